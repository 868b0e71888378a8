/*
 * Container view for the options screen. It inflates the option layout into itself and stores the
 * list in the activity's optionList field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;

public final class OptionListView extends RelativeLayout {
	
	public OptionListView(OptionListActivity paramOptionListActivity, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.option, this, true);
        // The field is assigned before buildOptions runs, and OptionAdapter.getView later reads
        // the same field.
        paramOptionListActivity.optionList = ((ListView)findViewById(R.id.optionlist));
        paramOptionListActivity.optionList.setDividerHeight(1);
        OptionListActivity.buildOptions(paramOptionListActivity);
    }
	
}
