/*
 * Pairs a label with its value text; the view argument is not kept.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class CartTextHolder {
	public String label;
	public String value;
	
	public CartTextHolder(WeShopOrderCartView view) {}
}
