/*
 * Click handler for the second specification buttons on the product detail page. It keeps at most
 * one of them checked and stores its index as the sub-SKU index. It greys out first-spec buttons
 * whose combination with that index is missing. When a first spec is also chosen, it looks up that
 * combination to show its stock, cap the quantity range, and set the unit price, total and SKU id.
 * With no second spec chosen, it restores the base price, a range maximum of 99999 and SKU id -1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyBorderTextView;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class OneDimSpecClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public OneDimSpecClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  public final void onClick(View paramView)
  {
    int j;
    MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
    int i;
    int k;
    // Clicking the checked button clears the selection and stock text, then re-enables every
    // first-spec button, since no second spec restricts them any more.
    if (localMyBorderTextView.isChecked())
    {
      localMyBorderTextView.setChecked(false);
      WeShopDetailPageView.setSubSkuIndex(this.detailView, -1);
      WeShopDetailPageView.getStorageText(this.detailView).setText("");
      localMyBorderTextView.invalidate();
      MyBorderTextView[] arrayOfMyBorderTextView = WeShopDetailPageView.getFirstSpecViews(this.detailView);
      j = arrayOfMyBorderTextView.length;
      for (i = 0; i < j; i++)
        arrayOfMyBorderTextView[i].setEnabled(true);
    } else
      for (i = 0; i < WeShopDetailPageView.getSecondSpecViews(this.detailView).length; i++)
        if (paramView != WeShopDetailPageView.getSecondSpecViews(this.detailView)[i])
        {
          WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setChecked(false);
          WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].invalidate();
        }
        else
        {
          WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setChecked(true);
          WeShopDetailPageView.setSubSkuIndex(this.detailView, i);
          WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].invalidate();
        }
    // Combinations are a flat array with one row per first spec and one column per second spec.
    // Example: with 3 second specs, first spec 2 and second spec 1 sit at 2 * 3 + 1 = 7.
    if (WeShopDetailPageView.getSubSkuIndex(this.detailView) != -1)
    {
      // A null combination disables that first-spec button; any other enables it.
      for (i = 0; i < WeShopDetailPageView.getDetailData(this.detailView).itemInfo.skuValues.size(); i++)
        if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[(i * WeShopDetailPageView.getDetailData(this.detailView).itemInfo.subSkuValues.size() + WeShopDetailPageView.getSubSkuIndex(this.detailView))] == null)
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setEnabled(false);
        else
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setEnabled(true);
      // If no first spec is chosen yet, stock, price and SKU id are left as they were.
      if (WeShopDetailPageView.getSkuIndex(this.detailView) != -1)
      {
        // i is reused as the flat index of the chosen pair, so the price and SKU id below come
        // from the same combination as the stock.
        k = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[(i = WeShopDetailPageView.getSkuIndex(this.detailView) * WeShopDetailPageView.getDetailData(this.detailView).itemInfo.subSkuValues.size() + WeShopDetailPageView.getSubSkuIndex(this.detailView))].storage;
        TextView localTextView1 = WeShopDetailPageView.getStorageText(this.detailView);
        // The # placeholder in the shopstorage string is replaced by the stock count.
        String storageText = WeShopDetailPageView.getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(k));
        localTextView1.setText(storageText);
        // The quantity picker cannot go above this combination's stock.
        WeShopDetailPageView.getRangeView(this.detailView).setMax(k);
        WeShopDetailPageView localWeShopDetailPageView = this.detailView;
        double d = Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[i].price);
        WeShopDetailPageView.setPrice(localWeShopDetailPageView, d);
        TextView localTextView2 = WeShopDetailPageView.getTotalPriceText(this.detailView);
        // Example: a unit price of 12.5 and a quantity of 3 give the currency followed by 37.50.
        String totalText = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getValue()) });
        localTextView2.setText(totalText);
        long l = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[i].skuId;
        WeShopDetailPageView.setSkuId(this.detailView, l);
      }
    } else
    {
      // With no second spec chosen, the range goes back to 99999 and the item's base price
      // applies, and SKU id -1 marks an incomplete selection.
      WeShopDetailPageView.getRangeView(this.detailView).setMax(99999);
      WeShopDetailPageView.setPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.amount));
      WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getValue()) }));
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
    }
  }
}
