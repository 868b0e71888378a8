/*
 * Holds a row's TextView for reuse; both constructors ignore their arguments.
 */
package unnamed;

import android.widget.TextView;

final class ViewHolder5 {
    TextView textView;

    private ViewHolder5(CityListAdapter adapter) {
    }

    ViewHolder5(CityListAdapter adapter, byte ignored) {
        this(adapter);
    }
}
