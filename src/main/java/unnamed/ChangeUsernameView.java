/*
 * Builds the change-name screen. It inflates the cname layout into itself, gives the password
 * field (id cpwd) and the new-name field to a UsernameSubmitListener on the confirm button, and
 * sets the activity title with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.ChangeUsernameActivity;
import www.ml43jianfei.client1088793.R;

/* 修改用户姓名的交互界面 */
public final class ChangeUsernameView extends RelativeLayout {

    /**
     * UsernameChangeTask and both toast runnables read this through listener.view.activity.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity act, Context context) {
        super(context);

        activity = act;

        inflate(context, R.layout.cname, this);

        EditText old = (EditText) findViewById(R.id.cpwd);
        EditText newname = (EditText) findViewById(R.id.newname);
        TextView confirmbtn = (TextView) findViewById(R.id.mnameconfirm);

        confirmbtn.setOnClickListener(new UsernameSubmitListener(this, activity, old, newname));

        activity.setTitleAndList(getResources().getString(R.string.changeusername), null);
    }
}
