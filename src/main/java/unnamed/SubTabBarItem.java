/*
 * A single sub tab bar button. It inflates subtabbar_item into itself and exposes the selection
 * marker and the name label as public fields for callers to update.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/* 子标签栏的按钮控件 */
public final class SubTabBarItem extends LinearLayout {

    public View selectView;
    public TextView nameView;

    public SubTabBarItem(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.subtabbar_item, this);

        selectView = findViewById(R.id.tabselect);
        nameView = (TextView) findViewById(R.id.tabname);
    }
}
