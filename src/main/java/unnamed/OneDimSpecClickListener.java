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

  /**
   * Handles second spec options the same way the first spec handler does: toggle the choice, then
   * recompute from the combinations.
   */
  public final void onClick(View paramView)
  {
    int j;
    MyBorderTextView localMyBorderTextView = (MyBorderTextView)paramView;
    int i;
    int k;
    if (localMyBorderTextView.isChecked())
    {
      localMyBorderTextView.setChecked(false);
      WeShopDetailPageView.setSecondSpecIndex(this.detailView, -1);
      WeShopDetailPageView.getStorageText(this.detailView).setText("");
      localMyBorderTextView.invalidate();
      // With no second spec chosen, every first spec can be picked again.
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
          WeShopDetailPageView.setSecondSpecIndex(this.detailView, i);
          WeShopDetailPageView.getSecondSpecViews(this.detailView)[i].invalidate();
        }
    if (WeShopDetailPageView.getSecondSpecIndex(this.detailView) != -1)
    {
      // A first spec is disabled when its combination with the chosen second spec is null. The
      // index is first index times second spec count plus second index.
      for (i = 0; i < WeShopDetailPageView.getDetail(this.detailView).skuInfo.firstSpecs.size(); i++)
        if (WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[(i * WeShopDetailPageView.getDetail(this.detailView).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(this.detailView))] == null)
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setEnabled(false);
        else
          WeShopDetailPageView.getFirstSpecViews(this.detailView)[i].setEnabled(true);
      // Stock, price and SKU change only when a first spec is also chosen. Otherwise they keep
      // their earlier values.
      if (WeShopDetailPageView.getFirstSpecIndex(this.detailView) != -1)
      {
        // Example: 3 second specs, first index 1 and second index 2 give combination 5. i keeps
        // that index for the price and SKU reads.
        k = WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[(i = WeShopDetailPageView.getFirstSpecIndex(this.detailView) * WeShopDetailPageView.getDetail(this.detailView).skuInfo.secondSpecs.size() + WeShopDetailPageView.getSecondSpecIndex(this.detailView))].storage;
        TextView localTextView1 = WeShopDetailPageView.getStorageText(this.detailView);
        String str1 = WeShopDetailPageView.getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(k));
        localTextView1.setText(str1);
        // The count picker is capped at the chosen combination's stock.
        WeShopDetailPageView.getCountPicker(this.detailView).setMax(k);
        WeShopDetailPageView localWeShopDetailPageView = this.detailView;
        double d = Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[i].price);
        WeShopDetailPageView.setPrice(localWeShopDetailPageView, d);
        TextView localTextView2 = WeShopDetailPageView.getTotalPriceText(this.detailView);
        String str2 = WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.currencySymbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getCountPicker(this.detailView).getValue()) });
        localTextView2.setText(str2);
        long l = WeShopDetailPageView.getDetail(this.detailView).skuInfo.combinations[i].skuId;
        WeShopDetailPageView.setSkuId(this.detailView, l);
      }
    } else
    {
      // Once the second spec is cleared, the default price, cap 99999 and SKU -1 apply even if a
      // first spec is still checked.
      WeShopDetailPageView.getCountPicker(this.detailView).setMax(99999);
      WeShopDetailPageView.setPrice(this.detailView, Double.parseDouble(WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.price));
      WeShopDetailPageView.getTotalPriceText(this.detailView).setText(WeShopDetailPageView.getDetail(this.detailView).skuInfo.defaultPrice.currencySymbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getPrice(this.detailView) * WeShopDetailPageView.getCountPicker(this.detailView).getValue()) }));
      WeShopDetailPageView.setSkuId(this.detailView, -1L);
    }
  }
}
