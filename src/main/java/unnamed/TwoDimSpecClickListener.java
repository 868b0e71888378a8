/*
 * Click handler for the first specification buttons on the product detail page, the counterpart of
 * OneDimSpecClickListener. It keeps at most one first spec checked and stores its index as the SKU
 * index. When the item has a second spec, it greys out second-spec buttons whose combination with
 * the chosen first spec is missing. Once a full selection exists, or the item has no second spec,
 * it reads that combination's stock, price and SKU id into the page. With no first spec chosen, it
 * resets to the base price, a range maximum of 99999 and SKU id -1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyBorderTextView;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class TwoDimSpecClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public TwoDimSpecClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  public final void onClick(View paramView)
  {
    MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
    int i;
    // Unchecking clears the SKU index, SKU id and stock text, and frees every second-spec button
    // when the item has a second spec.
    if (localMyBorderTextView.isChecked())
    {
      localMyBorderTextView.setChecked(false);
      WeShopDetailPageView.setSkuIndex(this.detailView, -1);
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
      WeShopDetailPageView.getStorageText(this.detailView).setText("");
      localMyBorderTextView.invalidate();
      if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
      {
        MyBorderTextView[] arrayOfMyBorderTextView = WeShopDetailPageView.getSecondSpecViews(this.detailView);
        int j = arrayOfMyBorderTextView.length;
        for (i = 0; i < j; i++)
          arrayOfMyBorderTextView[i].setEnabled(true);
      }
    } else
      for (i = 0; i < WeShopDetailPageView.getFirstSpecViews(this.detailView).length; i++)
        if (paramView != WeShopDetailPageView.getFirstSpecViews(this.detailView)[i])
        {
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setChecked(false);
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].invalidate();
        }
        else
        {
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setChecked(true);
          WeShopDetailPageView.setSkuIndex(this.detailView, i);
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].invalidate();
        }
    if (WeShopDetailPageView.getSkuIndex(this.detailView) != -1)
    {
      // Combinations are stored row by row: first spec index times the second spec count plus the second spec index
      if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
        for (i = 0; i < WeShopDetailPageView.getDetailData(this.detailView).itemInfo.subSkuValues.size(); i++)
          if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[(i + WeShopDetailPageView.getSkuIndex(this.detailView) * WeShopDetailPageView.getDetailData(this.detailView).itemInfo.subSkuValues.size())] == null)
            WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setEnabled(false);
          else
            WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setEnabled(true);
      // A selection is complete when both indexes are set or, for items without a second spec,
      // when the first is set. Otherwise stock, price and SKU id stay as they were until a second
      // spec is picked.
      if ((WeShopDetailPageView.getSubSkuIndex(this.detailView) != -1) || (!WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku))
      {
        // Without a second spec each row holds a single combination
        int k;
        if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
          k = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.subSkuValues.size();
        else
          k = 1;
        int m;
        if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
          m = WeShopDetailPageView.getSubSkuIndex(this.detailView);
        else
          m = 0;
        // Example: with 4 second specs, first spec 1 and second spec 2 give 4 * 1 + 2 = 6. Without
        // a second spec, first spec 1 gives 1 * 1 + 0 = 1.
        i = k * WeShopDetailPageView.getSkuIndex(this.detailView) + m;
        // m is reused: here it holds the stock, then it is reset to the second-spec index before
        // each later lookup, so the price and SKU id read the same combination as index i.
        m = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[i].storage;
        TextView localTextView1 = WeShopDetailPageView.getStorageText(this.detailView);
        String storageText = WeShopDetailPageView.getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(m));
        localTextView1.setText(storageText);
        // The quantity range is capped at this combination's stock.
        WeShopDetailPageView.getRangeView(this.detailView).setMax(m);
        if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
          m = WeShopDetailPageView.getSubSkuIndex(this.detailView);
        else
          m = 0;
        WeShopDetailPageView localWeShopDetailPageView = this.detailView;
        double d = Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[(m + WeShopDetailPageView.getSkuIndex(this.detailView) * k)].price);
        WeShopDetailPageView.setPrice(localWeShopDetailPageView, d);
        TextView localTextView2 = WeShopDetailPageView.getTotalPriceText(this.detailView);
        // The total is the unit price times the range's current value with two decimals; for
        // example, 9.9 * 2 gives 19.80 after the currency.
        String totalText = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getValue()) });
        localTextView2.setText(totalText);
        if (WeShopDetailPageView.getDetailData(this.detailView).itemInfo.hasSubSku)
          m = WeShopDetailPageView.getSubSkuIndex(this.detailView);
        else
          m = 0;
        long l = WeShopDetailPageView.getDetailData(this.detailView).itemInfo.combinations[(m + WeShopDetailPageView.getSkuIndex(this.detailView) * k)].skuId;
        WeShopDetailPageView.setSkuId(this.detailView, l);
      }
    }
    else
    {
      // With no first spec chosen, the item's base price applies to the current quantity.
      WeShopDetailPageView.getRangeView(this.detailView).setMax(99999);
      WeShopDetailPageView.setPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.amount));
      WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetailData(this.detailView).itemInfo.price.currency + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getRangeView(this.detailView).getValue()) }));
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
    }
  }
}
