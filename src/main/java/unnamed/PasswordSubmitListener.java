/*
 * Holds the two password fields and the view for PasswordChangeTask. Each click starts a new
 * thread running a fresh task, which keeps the network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import www.ml43jianfei.client1088793.ChangePasswordActivity;

/* 修改密码界面的提交按钮事件处理 */
final class PasswordSubmitListener implements View.OnClickListener {

    final ChangePasswordView view;

    final EditText newPwdField;

    final EditText oldPwdField;

    PasswordSubmitListener(ChangePasswordView v, ChangePasswordActivity act,
                           EditText old, EditText newpwd) {
        super();
        view = v;
        oldPwdField = old;
        newPwdField = newpwd;
    }

    public final void onClick(View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
