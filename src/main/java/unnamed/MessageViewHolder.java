/*
 * Holds the five child views of one message row, so that getView can rebind a recycled row without
 * repeating findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;

public final class MessageViewHolder 
{	
   ImageView avatar;
   TextView contactName;
   TextView unreadCount;
   TextView messageText;
   TextView dateText;
   
   MessageViewHolder(WeShopMessageLastListView listView)
   {
   }
}
