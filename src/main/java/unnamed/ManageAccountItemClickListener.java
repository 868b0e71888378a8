/*
 * Opens the screen for a tapped account-management row. Row positions follow the label order in
 * ManageAccountView: 0 changes the username, 1 the password, 2 opens login and 3 shows user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.ChangePasswordActivity;
import www.ml43jianfei.client1088793.ChangeUsernameActivity;
import www.ml43jianfei.client1088793.LoginActivity;
import www.ml43jianfei.client1088793.ManageAccountActivity;
import www.ml43jianfei.client1088793.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

    private ManageAccountView view;

    ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
        this.view = view;
    }

    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Intent intent = new Intent();
        // If rows are added to or reordered in ManageAccountView, these cases have to change with
        // them.
        switch (position) {
        case 0:
            intent.setClass(view.activity, ChangeUsernameActivity.class);
            break;

        case 1:
            intent.setClass(view.activity, ChangePasswordActivity.class);
            break;

        case 2:
            intent.setClass(view.activity, LoginActivity.class);
            break;

        case 3:
            intent.setClass(view.activity, UserInfoActivity.class);
            break;

        default:
            break;
        }
        // Every screen launched from here gets the "isExtends" extra set to true.
        intent.putExtra("isExtends", true);
        view.activity.startActivity(intent);
    }

}
