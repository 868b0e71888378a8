/*
 * List adapter for the options screen, backed by a list of MenuItem2 entries. getView reuses rows
 * through an ItemViewHolder tag, sets the title and a position-based icon, and attaches a click
 * listener chosen by the entry's type. The listeners keep this adapter so they can reach the
 * activity.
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

import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;

public final class OptionAdapter extends BaseAdapter {
	/**
	 * Package-visible; the click listeners reach the activity through this field.
	 */
	final OptionListActivity activity;
	 ArrayList items;
	 private LayoutInflater inflater = null;


    public OptionAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        items = new ArrayList();
        activity = optionlistactivity;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The id is the entry's type number, not its position.
        return (long)((MenuItem2)items.get(i)).type;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        MenuItem2 menuitem = (MenuItem2)items.get(i);
        // A null entry leaves the passed view untouched and returns it.
        if(menuitem != null) {
            ItemViewHolder itemviewholder;
            // A recycled row keeps its holder, so findViewById runs only when a row is first
            // inflated.
            if(view != null && view.getTag() != null) {
                itemviewholder = (ItemViewHolder)view.getTag();
            } else {
            	itemviewholder = new ItemViewHolder(this);
                view = inflater.inflate(R.layout.option_item, null);
                itemviewholder.title = (TextView)view.findViewById(R.id.text);
                itemviewholder.icon = (ImageView)view.findViewById(R.id.image);
                view.setTag(itemviewholder);
            }
            itemviewholder.title.setText(menuitem.title);
            // The icon is looked up by position, not by type: position 2 uses the drawable named
            // icon_menu2.
            itemviewholder.icon.setImageResource(DensityUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i).toString()));
            // Types 1 to 6 pick scan, local settings, update, share, about and options. Any other
            // type sets no click listener here, so a recycled row keeps its previous one.
            switch(((MenuItem2)items.get(i)).type)
            {
            case 1:
            	view.setOnClickListener(new ScanClickListener(this));
                break;
            case 2:
            	view.setOnClickListener(new LocalSettingsClickListener(this));
                break;
            case 3:
            	view.setOnClickListener(new UpdateClickListener(this));
                break;
            case 4:
            	view.setOnClickListener(new ShareClickListener(this));
                break;
            case 5:
            	view.setOnClickListener(new AboutClickListener(this));
                break;
            case 6:
            	view.setOnClickListener(new OptionClickListener(this));
                break;
            default:
            	break;
            }
            // A new touch listener is set on every bind, so a recycled row always carries its
            // current position.
            view.setOnTouchListener(new ItemBackgroundTouchListener(this, i));
            activity.optionList.setBackgroundResource(R.drawable.roundliview_bg);
        }
        return view;
    }
}
