/*
 * Builds the user-info screen from the cuser layout and the login preferences: it shows the stored
 * username and password and wires the logout label to LogoutClickListener. When no login string is
 * stored, the label reads as a register action instead of logout.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.cuser, this);

        activity.setTitleAndList(getResources().getString(R.string.userinfo), null);
        String username = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        String password = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("password", "");

        TextView userinfo = ((TextView) findViewById(R.id.cusertxt));
        userinfo.setText(activity.getString(R.string.currentuser) + "：" + username);
        TextView userpassword = ((TextView) findViewById(R.id.cpswtxt));
        // An empty stored password is replaced by the messagestring7 text rather than shown blank.
        if ("".equals(password)) {
          password = activity.getString(R.string.messagestring7);
        }
        userpassword.setText(activity.getString(R.string.currentpassword) + "：" + password);
        
        TextView logout = (TextView) findViewById(R.id.userlogout);
        
        // Read once here; LogoutClickListener keeps this value to choose its dialog.
        String loginstr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginstr.equals("")) {
          logout.setText(getResources().getString(R.string.reg));
        }
        logout.setOnClickListener(new LogoutClickListener(this,activity,loginstr));
    }

}
