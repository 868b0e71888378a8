/*
 * Holds the five text views of a forum row. ListItemAdapter stores it in the row's tag so a reused
 * row skips lookups.
 */
package unnamed;

import android.widget.TextView;

final class ForumViewHolder
{
	// variables
	TextView title;
	TextView creator;
	TextView createTime;
	TextView pageView;
	TextView replyNumber;
	
	
	// construction
	private ForumViewHolder(ListItemAdapter adapter)
	{
	}
	
	ForumViewHolder(ListItemAdapter adapter, byte marker)
	{
		this(adapter);
	}
}
