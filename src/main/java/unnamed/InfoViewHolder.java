/*
 * Holds an info row's title, summary and time views, stored in the row tag for reuse.
 */
package unnamed;

import android.widget.TextView;

final class InfoViewHolder
{
	// variables
	TextView title;
	TextView summary;
	TextView createTime;
	
	
	// construction
	private InfoViewHolder(ListItemAdapter adapter)
	{
	}
	
	InfoViewHolder(ListItemAdapter adapter, byte marker)
	{
		this(adapter);
	}
}
