/*
 * Holds the password and new-name fields and the view for UsernameChangeTask. Each click starts a
 * new thread running a fresh task, which keeps the network request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import www.ml43jianfei.client1088793.ChangeUsernameActivity;

/* 修改用户姓名对话框的提交按钮事件处理 */
final class UsernameSubmitListener implements View.OnClickListener {

    final ChangeUsernameView view;

    final EditText pwdField;

    final EditText nameField;

    UsernameSubmitListener(ChangeUsernameView v, ChangeUsernameActivity act, EditText pwd,
                           EditText newcname) {
        super();
        view = v;
        pwdField = pwd;
        nameField = newcname;
    }

    public final void onClick(View v) {
        new Thread(new UsernameChangeTask(this)).start();
    }
}
