/*
 * Holds the child views of one goods row so OrderDetailAdapter can fill them without looking each
 * one up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder2
{
  TextView count;
  TextView button1;
  TextView button2;
  TextView desc;
  ImageView goodsImage;
  TextView price;
  TextView statusName;
  TextView skuName;

  GoodsViewHolder2(OrderDetailAdapter adapter) {}
}
