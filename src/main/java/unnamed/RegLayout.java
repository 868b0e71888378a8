/*
 * Inflates the user registration layout into itself, finds the name, password, phone and email
 * fields, and wires the submit view to a RegSubmitListener that holds them. It also sets the
 * activity title to the register-new-user string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.RegActivity;

public final class RegLayout extends RelativeLayout {
    final RegActivity activity;

    public RegLayout(RegActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.userreg, this);

        EditText userName = (EditText) findViewById(R.id.regname);
        EditText passWord = (EditText) findViewById(R.id.regpassword);
        EditText userPhone = (EditText) findViewById(R.id.regphone);
        EditText userEmail = (EditText) findViewById(R.id.regmail);

        TextView reg = (TextView) findViewById(R.id.reg);

        // The listener gets the EditText views rather than their text, so it reads what was typed
        // at the moment of the tap.
        reg.setOnClickListener(new RegSubmitListener(this, activity, userName, passWord, userPhone, userEmail));
        activity.setTitleAndList(getResources().getString(R.string.regnewuser), null);
    }
}
