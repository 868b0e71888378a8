/*
 * Handles the registration submit by reading and trimming all four fields. It drops the click if
 * the name or password is empty and otherwise starts a RegRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import www.ml43jianfei.client1088793.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    final RegLayout layout;
    private EditText userName;
    private EditText passWord;
    private EditText userPhone;
    private EditText userEmail;

    RegSubmitListener(RegLayout layout, RegActivity activity, EditText userName, EditText passWord, EditText userPhone, EditText userEmail) {
        this.layout = layout;
        this.userName = userName;
        this.passWord = passWord;
        this.userPhone = userPhone;
        this.userEmail = userEmail;
    }

    @Override
    public final void onClick(View view) {
        String sUsername = userName.getText().toString().trim();
        String sPassword = passWord.getText().toString().trim();
        String sPhone = userPhone.getText().toString().trim();
        String sEmail = userEmail.getText().toString().trim();

        // After trimming, a name or password of only spaces counts as empty, and the click is
        // ignored without any message.
        if (sUsername == null || sPassword == null || sUsername.equals("") || sPassword.equals("")) {
            return;
        }
        // Each valid tap starts a separate thread, so repeated taps send repeated requests.
        new Thread(new RegRequestTask(this, sUsername, sPassword, sPhone, sEmail)).start();
    }

}
