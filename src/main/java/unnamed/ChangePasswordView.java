/*
 * Builds the change-password screen. It inflates the cpwd layout into itself, gives the old and
 * new password fields to a PasswordSubmitListener on the confirm button, and sets the activity's
 * title with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.ChangePasswordActivity;
import www.ml43jianfei.client1088793.R;

public final class ChangePasswordView extends RelativeLayout {

    /**
     * PasswordChangeTask and both toast runnables reach the activity's handler and preferences
     * through listener.view.activity.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity act, Context context) {
        super(context);

        activity = act;

        inflate(context, R.layout.cpwd, this);

        EditText oldpassword = (EditText) findViewById(R.id.oldpwd);
        EditText newpassword = (EditText) findViewById(R.id.newpwd);
        TextView confirmbtn = (TextView) findViewById(R.id.mpwdconfirm);

        confirmbtn.setOnClickListener(new PasswordSubmitListener(this, activity, oldpassword,
                newpassword));

        activity.setTitleAndList(getResources().getString(R.string.changepassword), null);
    }
}
