/*
 * Recomputes the total price text when the value changes. It reads the range view's current value
 * rather than the newValue argument, multiplies it by the page's price, and formats the result to
 * two decimals after the currency.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class PriceUpdateListener implements ValueListener {
	private WeShopDetailPageView view;
	public PriceUpdateListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onValueChanged(int newValue) {
		// Example: a value of 3 and a price of 9.5 give the currency followed by "28.50".
		WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getDetailData(view).itemInfo.price.currency
		+ String.format("%.2f", Double.valueOf(WeShopDetailPageView.getRangeView(view).getValue() * WeShopDetailPageView.getPrice(view))));
	}
}
