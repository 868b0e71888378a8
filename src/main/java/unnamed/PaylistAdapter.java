/*
 * Adapts the payment method list, sharing the activity's payItems list object rather than a copy.
 * Each row shows the icon and name of a PayInfo and gets a PayItemClickListener bound to its
 * position.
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

import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;

public final class PaylistAdapter extends BaseAdapter {
    final PaylistActivity activity;
    /**
     * 系统的上下文对象
     */
    Context context;

    /**
     * 支付类型列表
     */
    ArrayList items;

    /**
     * 列表项布局装载器
     */
    private LayoutInflater inflater;

    public PaylistAdapter(PaylistActivity activity, Context context) {
        this.activity = activity;
        this.items = activity.payItems;
        this.context = context;

        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        // Each call inflates a fresh row and ignores convertView, so no row is recycled.
        View view = inflater.inflate(R.layout.paylistitem, null);
        ImageView img = (ImageView) view.findViewById(R.id.listicon);
        TextView txt = (TextView) view.findViewById(R.id.name);
        // The icon is found by name, so type 2 looks up the drawable named paylogo_2. If no such
        // drawable exists, getIdentifier returns 0.
        img.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayInfo)items.get(position)).type, "drawable", activity.getPackageName()));
        txt.setText(((PayInfo)items.get(position)).name);
        // Each row gets its own listener holding its position, and the item is read again from
        // items at click time.
        view.setOnClickListener(new PayItemClickListener(this, position));
        return view;
    }
}
