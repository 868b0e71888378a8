/*
 * Adapter that turns the CListView's section list into list rows, one FullSection per position,
 * with new rows inflated from the listitem layout. Rows are recycled, so each bind resets the
 * background and the visibility of the parts it uses. A TitleItem row is the paging row. Before
 * the last page it shows its title and fetches the next page on click; on the last page it shows
 * only the loading indicator. Any other item shows an optional icon, an optional title and an
 * action button, and a click on that row reloads the list from page 1 for that item's id.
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
import www.ml43jianfei.client1088793.view.CListView;

public final class CListAdapter extends BaseAdapter {
    /**
     * The CListView whose sections, paging state and load task the listeners reach through this
     * field.
     */
    final CListView view;
    private int layoutRes;
    private LayoutInflater inflater;
    /**
     * Raw list read by getCount, getItem and getView; getView casts each element to FullSection,
     * so any other element type throws ClassCastException.
     */
    ArrayList items;
    /**
     * Used here for the image manager and icon bitmap, and handed to ItemOpener by the action
     * listeners.
     */
    BaseActivity activity;

    /**
     * Keeps the list returned by CListView.getSections at construction. getCount and getItem read
     * that list.
     */
    CListAdapter(CListView view , BaseActivity activity) {
        this.view = view;
        items = CListView.getSections(view);
        layoutRes = R.layout.listitem;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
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
        // The position doubles as the id, so ids shift when an earlier item is removed.
        return position;
    }
    
    @Override
    public final View getView(int position , View convertView , ViewGroup parent) {
        View row = convertView;
        int layoutColumnID;
        layoutColumnID = layoutRes;

        if (row == null) {
            // attachToRoot is false: the parent supplies layout params, and the ListView adds the
            // returned row itself.
            row = inflater.inflate(layoutColumnID, parent , false);
        }

        final FullSection item = (FullSection) items.get(position);

        // A null element leaves the row as it came, recycled content included.
        if (item != null) {
            
            // Replaced on every bind; it tints the row while pressed and never consumes the touch,
            // so the click listeners set below still fire.
            row.setOnTouchListener(new ListItemTouchListener(this));
            final TextView titleView;
            // Clears a pressed tint that a row recycled mid-touch could still carry.
            row.setBackgroundColor(row.getResources().getColor(R.color.listcolor1));
            
            //If the item is a TitleItem:
            if (item instanceof TitleItem) {

                // A recycled section row brings its icon along; the paging row shows none.
                row.findViewById(R.id.listicon).setVisibility(View.GONE);
                // On the last page the TitleItem row is the loading row of that page's fetch, so no
                // next-page click is set.
                if (!CListView.isLastPage(view)) {

                    titleView = (TextView) row.findViewById(R.id.title);
                                                                               
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(item.title));
                    titleView.setMinLines(2);
                    // Summary and action area are hidden because a recycled ordinary row would
                    // still show them.
                    row.findViewById(R.id.summary).setVisibility(View.GONE);
                    row.findViewById(R.id.actionitems).setVisibility(View.GONE);                                                           
                    // TitleClickListener turns this row into the loading row and starts the
                    // next-page fetch.
                    row.setOnClickListener(new TitleClickListener(this));
                } else {
                    // As TitleClickListener left it: only the loading indicator, and a recycled
                    // section row keeps neither its title nor its click.
                    row.findViewById(R.id.title).setVisibility(View.GONE);
                    row.findViewById(R.id.actionitems).setVisibility(View.GONE);
                    row.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                    row.setOnClickListener(null);
                }
            }
            
            //If the item is not a TitleItem:
            else {

                row.setClickable(true);

                // Row click: page 1, sourceId set to this item's id, then a full reload on a new
                // thread.
                row.setOnClickListener(new ItemClickListener4(this, item));
                // Hides the indicator that a recycled paging row may have shown.
                row.findViewById(R.id.loading).setVisibility(View.GONE);
                                

                // show icon for ordinary items:
                ImageView icon = (ImageView) row.findViewById(R.id.listicon);

                if(!item.imageUrl.equals(""))
                {
                    icon.setVisibility(View.VISIBLE);
                    // Minimum size is 60 by 60 in pixels, the unit that setMinimumWidth and
                    // setMinimumHeight take.
                    icon.setMinimumWidth(60);
                    icon.setMinimumHeight(60);
                    // AddressApi.getImageUrl builds the URL with 0 for both size arguments, and
                    // the activity's resourceManager puts the image into the icon view.
                    activity.resourceManager.display(activity , AddressApi.getImageUrl(activity, item.imageUrl, 0 , 0), icon, activity.iconBitmap, 0, 0, null, 0);
                }
                else
                {
                    icon.setVisibility(View.GONE);
                }

                titleView = (TextView) row.findViewById(R.id.title);
                
                // An empty title hides the view instead of leaving two blank lines from
                // setMinLines(2).
                if (!item.title.equals("")) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(item.title));
                    titleView.setMinLines(2);
                }
                else
                {
                    titleView.setVisibility(View.GONE);
                }
                
                row.findViewById(R.id.summary).setVisibility(View.GONE);    
                                    
                //Deal with ActionItems:
                
                row.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
                Button actBtn = (Button) row.findViewById(R.id.actionbtn);
                
                //More than one action:
                if(item.actions.size() > 1)
                {
                    actBtn.setVisibility(View.VISIBLE);
                    actBtn.setText(">>");
                    // For example, three actions give a ">>" button that lists all three through
                    // ItemOpener.showChoices.
                    actBtn.setOnClickListener(new ItemActionListener(this, item));
                }
                //Only one action:
                else if(item.actions.size() == 1)
                {
                    actBtn.setVisibility(View.VISIBLE);
                    actBtn.setText(item.actions.get(0).title);
                    // The button carries the action's own title and launches that action directly
                    // on click.
                    actBtn.setOnClickListener(new ItemSingleActionListener(this, item));
                }
                //Nothing in the action part:
                else
                {
                    actBtn.setVisibility(View.GONE);
                }              
            }
        }

        return row;
    }
}
