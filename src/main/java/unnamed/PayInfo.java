/*
 * Pairs a payment option's name with its type number.
 */
package unnamed;

import www.ml43jianfei.client1088793.PaylistActivity;

public final class PayInfo {
	String name;
	int type;
	
	public PayInfo(PaylistActivity activity, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
