/*
 * Inflates the checkbox action layout into this LinearLayout and exposes the checkbox it contains.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {

    public CheckBox checkBox;

    public CheckBoxItemView (ActionView view, Context context)
    {
        super(context);
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById call below can find the checkbox.
        inflate(context, R.layout.action_checkbox, this);
        checkBox = (CheckBox) findViewById(R.id.action_checkbox);
    }
}
