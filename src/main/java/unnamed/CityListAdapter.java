/*
 * Supplies rows for the city selection list from a given list of CityInfo entries. Row backgrounds
 * depend on how many levels are already chosen, read from the view's city index. Each bound row
 * gets new touch and click listeners tied to its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopSelectCityView;

/** Adapter for the city selection list. */
public final class CityListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor, which is used as given.
     */
    public ArrayList cities = new ArrayList();
    final WeShopSelectCityView view;

    public CityListAdapter(WeShopSelectCityView view,Context context,ArrayList cities)
    {
    	this.view = view;
    	this.cities = cities;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return cities.size();
    }
    @Override
    public final Object getItem(int location)
    {
    	return cities.get(location);
    }
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
    	CityInfo cityItem=(CityInfo)cities.get(position);

		View v = convertView;
    	if(cityItem!=null){
	        // Reinflates unless the recycled view carries a ViewHolder5 tag, so a view built for
	        // another row type is never reused.
	        if (convertView == null||convertView.getTag()==null||!(convertView.getTag() instanceof ViewHolder5)){
	            v = inflater.inflate(R.layout.shop_selectcity_item, null);
	            ViewHolder5 holder=new ViewHolder5(this, (byte) 0);
	            holder.textView = (TextView)v.findViewById(R.id.citytext);	          
	            v.setTag(holder);
	        }else{
	            v = convertView;
	        }
	        final ViewHolder5 holder=(ViewHolder5)v.getTag();
	        
	        if (!cityItem.name.equals("")){  
		        holder.textView.setText(cityItem.name);
	        }else{
		        holder.textView.setText("");
	        }
	        v.setOnTouchListener(new ItemTouchListener(this,position));	
	        // highlight the already selected levels
	        switch (WeShopSelectCityView.getCityIndex(view)) {
			// Index 1 marks row 0. Index 2 marks row 0 and row 1, with row 1 at lower opacity. Any
			// other index leaves every row in the base color. Each branch sets a background, so a
			// recycled row never keeps an old highlight.
			case 1:
				if(position == 0)
					v.setBackgroundResource(R.color.listcolor2);
				else
					v.setBackgroundResource(R.color.listcolor1);
				break;
			case 2:
				if(position == 0)
					v.setBackgroundResource(R.color.listcolor2);
				else if(position == 1){
					// same color at half opacity
					String str = WeShopSelectCityView.getActivity(view).getString(R.color.listcolor2);
					// The color string is expected as #AARRGGBB; replacing "#ff" drops the alpha
					// from ff to 7f, so "#ffa0b0c0" becomes "#7fa0b0c0". A string not starting
					// with "#ff" stays unchanged.
					str = str.replace("#ff", "#7f");
					v.setBackgroundColor(Color.parseColor(str));
				}	
				else
					v.setBackgroundResource(R.color.listcolor1);
				break;
			default:
				v.setBackgroundResource(R.color.listcolor1);
				break;
			}
	        
	        v.setOnClickListener(new CityClickListener(this,position));

    	}
        // For a null entry, convertView is returned as passed.
        return v;
    }
}
