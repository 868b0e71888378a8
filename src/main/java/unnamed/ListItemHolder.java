/*
 * Groups the arrow, icon, name and price views of one list row; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

public final class ListItemHolder
{
  ImageView arrowView;
  ImageView icon;
  TextView nameView;
  TextView priceView;

  ListItemHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }
}
