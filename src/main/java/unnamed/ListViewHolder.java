/*
 * Holds the views of a common-layout row, including its single action button, stored in the row
 * tag for reuse.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ListViewHolder
{
	// variables
	TextView title;
	ImageView icon;
	TextView addDate;
	Button actionButton;
	TextView summary;
	
	
	// construction
	private ListViewHolder(ListItemAdapter adapter)
	{
	}
	
	ListViewHolder(ListItemAdapter adapter, byte marker)
	{
		this(adapter);
	}
}
