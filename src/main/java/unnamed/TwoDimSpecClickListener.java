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

  /**
   * Handles a tap on a first spec option. Tapping the checked option clears it. Tapping another
   * checks that one and unchecks the rest. Availability, stock, price and SKU are then recomputed.
   */
  public final void onClick(View paramView)
  {
    MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
    int i;
    if (localMyBorderTextView.isChecked())
    {
      localMyBorderTextView.setChecked(false);
      WeShopDetailPageView.setFirstSpecIndex(this.detailView, -1);
      // Clearing also resets the SKU id and empties the stock text.
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
      WeShopDetailPageView.getStorageText(this.detailView).setText("");
      localMyBorderTextView.invalidate();
      // With no first spec chosen, every second spec can be picked again.
      if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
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
          WeShopDetailPageView.setFirstSpecIndex(this.detailView, i);
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].invalidate();
        }
    // A second spec is disabled when its combination with the chosen first spec is null.
    if (WeShopDetailPageView.getFirstSpecIndex(this.detailView) != -1)
    {
      // Combinations are stored row by row: first spec index times the second spec count plus the second spec index
      if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
        for (i = 0; i < WeShopDetailPageView.getDetail(this.detailView).skuInfo.secondSpecs.size(); i++)
          if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[(i + WeShopDetailPageView.getFirstSpecIndex(this.detailView) * WeShopDetailPageView.getDetail(this.detailView).skuInfo.secondSpecs.size())] == null)
            WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setEnabled(false);
          else
            WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].setEnabled(true);
      // Stock, price and SKU need a full choice: a second spec as well, unless the product has
      // none.
      if ((WeShopDetailPageView.getSecondSpecIndex(this.detailView) != -1) || (!WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku))
      {
        // Without a second spec each row holds a single combination
        int k;
        if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
          k = WeShopDetailPageView.getDetail(this.detailView).skuInfo.secondSpecs.size();
        else
          k = 1;
        int m;
        if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
          m = WeShopDetailPageView.getSecondSpecIndex(this.detailView);
        else
          m = 0;
        // Example: 4 second specs, first index 2 and second index 1 give combination 9. Without a
        // second spec the index equals the first index.
        i = k * WeShopDetailPageView.getFirstSpecIndex(this.detailView) + m;
        m = WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[i].storage;
        TextView localTextView1 = WeShopDetailPageView.getStorageText(this.detailView);
        String str1 = WeShopDetailPageView.getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(m));
        localTextView1.setText(str1);
        // The count picker is capped at the chosen combination's stock.
        WeShopDetailPageView.getCountPicker(this.detailView).setMax(m);
        if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
          m = WeShopDetailPageView.getSecondSpecIndex(this.detailView);
        else
          m = 0;
        WeShopDetailPageView localWeShopDetailPageView = this.detailView;
        // The price string is parsed here. The total is price times the picker's current value,
        // shown with two decimals after the default currency symbol.
        double d = Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[(m + WeShopDetailPageView.getFirstSpecIndex(this.detailView) * k)].price);
        WeShopDetailPageView.setPrice(localWeShopDetailPageView, d);
        TextView localTextView2 = WeShopDetailPageView.getTotalPriceText(this.detailView);
        String str2 = WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.currencySymbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getCountPicker(this.detailView).getValue()) });
        localTextView2.setText(str2);
        if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.hasSubSku)
          m = WeShopDetailPageView.getSecondSpecIndex(this.detailView);
        else
          m = 0;
        // This uses the same k and index as the reads above, so stock, price and SKU all come from
        // one combination.
        long l = WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[(m + WeShopDetailPageView.getFirstSpecIndex(this.detailView) * k)].skuId;
        WeShopDetailPageView.setSkuId(this.detailView, l);
      }
    }
    else
    {
      // With no first spec chosen, the cap falls back to 99999, the price to the default price,
      // and the SKU to -1.
      WeShopDetailPageView.getCountPicker(this.detailView).setMax(99999);
      WeShopDetailPageView.setPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.price));
      WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.currencySymbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getCountPicker(this.detailView).getValue()) }));
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
    }
  }
}
