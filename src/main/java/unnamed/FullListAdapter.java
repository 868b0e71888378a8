/*
 * Renders the CListFullView's full item list as rows inflated from listitemfull, reusing
 * convertView when the list recycles one. Every row gets an alternating background and a
 * FullListTouchListener that shows a press color. A FullEntry row acts as a load-more footer
 * handled by FullLoadMoreListener. Any other FullSection row loads its sub-list through
 * FullSubListClickListener and shows one action button, whose listener depends on how many actions
 * the section has. The row listeners reach back through the view and activity fields.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListFullView;

public final class FullListAdapter extends BaseAdapter
{

    /**
     * Reads the item list from the view once; when FullActionRemoveListener2 removes an item, it
     * builds a new adapter, so this read runs again.
     */
    FullListAdapter(CListFullView listView, BaseActivity baseActivity)
    {
        super();
        view = listView;
        items = CListFullView.getFullItems(listView);
        layoutRes = R.layout.listitemfull;
        activity = baseActivity;
        inflater = (LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id, so an item's id changes when items before it are
        // removed.
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        int layout = layoutRes;
        View row;
        // A recycled row keeps the state of its last item, so each branch below sets visibility
        // and listeners explicitly.
        if(convertView == null)
            row = inflater.inflate(layout, parent, false);
        else
            row = convertView;
        FullSection section = (FullSection)items.get(position);
        // A null entry returns the row untouched.
        if(section != null)
        {
            // Odd positions use listcolor1 and even ones listcolor2, so position 3 gets
            // listcolor1; FullListTouchListener restores the same color from the position it is
            // given.
            if(position % 2 == 1)
                row.setBackgroundColor(row.getResources().getColor(R.color.listcolor1));
            else
                row.setBackgroundColor(row.getResources().getColor(R.color.listcolor2));
            row.setOnTouchListener(new FullListTouchListener(this, position));
            // A FullEntry shows its title and loads more only while the list is not fully loaded.
            // Otherwise its title, button and click listener are cleared.
            if(section instanceof FullEntry)
            {
                if(!CListFullView.isLastPage(view))
                {
                    TextView titleView = (TextView)row.findViewById(R.id.title);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(section.title));
                    row.findViewById(R.id.summary).setVisibility(View.GONE);
                    row.findViewById(R.id.actionitems).setVisibility(View.GONE);
                    row.setOnClickListener(new FullLoadMoreListener(this));
                } else
                {
                    row.setOnClickListener(null);
                    row.findViewById(R.id.title).setVisibility(View.GONE);
                    row.findViewById(R.id.actionbtn).setVisibility(View.GONE);
                }
            } else
            {
                row.setClickable(true);
                row.setOnClickListener(new FullSubListClickListener(this, section));
                // Only FullLoadMoreListener turns the loading indicator on, on the footer row, so
                // a recycled footer must hide it here.
                row.findViewById(R.id.loading).setVisibility(View.GONE);
                // imageUrl must be non-null; an empty string clears the icon so a recycled row
                // does not keep the previous image.
                if(!section.imageUrl.equals(""))
                {
                    ImageView iconView = (ImageView)row.findViewById(R.id.listicon);
                    activity.resourceManager.display(activity, section.imageUrl, iconView, activity.iconBitmap, 0, 0, null, 0);
                } else
                {
                    ((ImageView)row.findViewById(R.id.listicon)).setImageDrawable(null);
                }
                TextView titleView = (TextView)row.findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(Html.fromHtml(section.title));
                row.findViewById(R.id.summary).setVisibility(View.GONE);
                row.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
                Button button = (Button)row.findViewById(R.id.actionbtn);
                // Two or more actions show a ">>" button that opens a chooser; exactly one shows
                // that action's title and runs it directly; none hides the button.
                if(section.actions.size() > 1)
                {
                    button.setVisibility(View.VISIBLE);
                    button.setText(">>");
                    button.setOnClickListener(new FullActionClickListener(this, section));
                } else
                if(section.actions.size() == 1)
                {
                    button.setVisibility(View.VISIBLE);
                    button.setText(section.actions.get(0).title);
                    button.setOnClickListener(new FullActionRemoveListener2(this, section));
                } else
                {
                    button.setVisibility(View.GONE);
                }
            }
        }
        return row;
    }

    /**
     * Package-visible so the row listeners can reach the activity and view.
     */
    ArrayList items;
    BaseActivity activity;
    final CListFullView view;
    private int layoutRes;
    private LayoutInflater inflater;
}
