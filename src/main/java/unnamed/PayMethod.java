/*
 * Pairs a payment option's display name with its numeric type; the adapter and the click listener
 * read both fields.
 */
package unnamed;

import www.ml43jianfei.client1088793.WeShopPayActivity;

public final class PayMethod {
    String name;
    int type;
    public PayMethod(WeShopPayActivity activity, String name, int type) {
        this.name = name;
        this.type = type;
    }
}
