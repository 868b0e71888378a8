/*
 * Feeds the activity's payItems list into a list view. Each row shows a drawable chosen by the
 * method's type, plus the method's name. Clicking a row runs PayMethodClickListener for that
 * position. The adapter holds the same list object as the activity, so changes to it appear once
 * the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopPayActivity;

public final class PayMethodAdapter extends BaseAdapter {
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
    final WeShopPayActivity activity;
    
    public PayMethodAdapter(WeShopPayActivity activity, Context context) {
        this.activity = activity;
        items = activity.payItems;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no row view is
        // reused.
        View view = inflater.inflate(R.layout.paylistitem, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.listicon);
        TextView textLabel = (TextView) view.findViewById(R.id.name);
        // Example: a method of type 2 shows the drawable named "paylogo_2" from this package's
        // resources.
        imageView.setImageResource(activity.getResources().getIdentifier(
                "paylogo_" + ((PayMethod) items.get(position)).type, "drawable", activity.getPackageName()));
        textLabel.setText(((PayMethod) items.get(position)).name);
        view.setOnClickListener(new PayMethodClickListener(this, position));
        return view;
    }
}
