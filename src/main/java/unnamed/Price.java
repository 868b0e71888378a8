package unnamed;

import java.io.Serializable;

/**
 * A money value of a server reply: the amount as numeric text ("12.50") and the currency sign
 * shown before it. Views add amounts up with Double.parseDouble(amount).
 */
public final class Price implements Serializable {
    private static final long serialVersionUID = 1L;
    public String amount = "";
    public String currency = "";

    public Price(ApiJson resource) throws ApiException {
        if (resource != null) {
            amount = resource.has("Amount") ? resource.getString("Amount") : "";
            currency = resource.has("Currency") ? resource.getString("Currency") : "";
        }
    }

    /**
     * The currency sign followed by the amount with two decimals, e.g. "¥12.50" for "12.5".
     * An amount that is not a number is shown as given, and an empty one gives "".
     */
    public String format() {
        if (amount == null || amount.equals("")) {
            return "";
        }
        try {
            return currency + String.format("%.2f", Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return currency + amount;
        }
    }
}
