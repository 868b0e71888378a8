/*
 * Callback that receives the parsed integer whenever RangeTextWatcher sees a numeric value in a
 * MyRange input.
 */
package unnamed;

public abstract interface ValueListener {
    public abstract void onValueChanged(int value);
}
