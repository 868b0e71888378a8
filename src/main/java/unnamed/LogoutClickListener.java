/*
 * Click handler for the user-info screen's logout label that picks a dialog by login state. A
 * non-empty login string brings a confirm dialog wired to LogoutConfirmListener and
 * CancelDialogListener. An empty one offers login, unautoreg and autoreg buttons, handled by
 * LoginNavigateListener, UnbindRegisterListener and AutoRegisterListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	/**
	 * Snapshot read from the login preferences when UserInfoView was built; it is not reread on
	 * click.
	 */
	private String loginstr;
	/**
	 * Package-visible so the dialog listeners can reach view.activity.
	 */
	final UserInfoView view;
    LogoutClickListener(UserInfoView view,UserInfoActivity activity, String loginstr) {
    	this.view=view;
        this.loginstr = loginstr;
    }

    public final void onClick(View v) {

        if (!loginstr.equals("")) {
            new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string
                  .warnstring8).setPositiveButton(
                  R.string.ensure,new LogoutConfirmListener(this)
            ).setNegativeButton(
                  R.string.cancel,new CancelDialogListener(this)).show();
        }else {
            new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon32x32).setTitle(R
                      .string.prompt).setMessage(view.activity.getString(R.string.FirstStr)).setPositiveButton(R.string.login
                      , new LoginNavigateListener(this)).setNeutralButton(R.string.unautoreg,new UnbindRegisterListener(this)).setNegativeButton(R.string.autoreg
                      , new AutoRegisterListener(this)).show();
          
        }
    }
}
