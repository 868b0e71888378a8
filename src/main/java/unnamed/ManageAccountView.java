/*
 * Builds the account-management screen and sets its title to the account-management text. It shows
 * a single-column list of four labels, stored on the activity as optionList. Their order fixes the
 * positions that ManageAccountItemClickListener switches on.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.ManageAccountActivity;
import www.ml43jianfei.client1088793.R;

public final class ManageAccountView extends RelativeLayout {

    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        
        inflate(context, R.layout.option, this);
        this.activity.optionList = (ListView) findViewById(R.id.optionlist);
        // The divider height is given in pixels, so each separating line is one pixel thick.
        this.activity.optionList.setDividerHeight(1);
        this.activity.optionList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.changeusername), activity.getString(R.string.password), activity.getString(R.string.changeaccount), activity.getString(R.string.userinfo) }));
        this.activity.optionList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        
        activity.setTitleAndList(getResources().getString(R.string.accountmanagement), null);
    }

}
