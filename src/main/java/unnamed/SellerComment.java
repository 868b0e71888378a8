/*
 * Holds the message typed for one seller, matched by sellerId; the text starts empty, so
 * SubmitOrderTask skips it until edited.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopOrderCartView;

public final class SellerComment {
	public int sellerId;
	String text;
	
	public SellerComment(WeShopOrderCartView orderCartView) {
		text = "";
	}
}
