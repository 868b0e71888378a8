/*
 * Text watcher that keeps a MyRange input to at most five characters and at most the range's
 * maximum. After each change, it reports the parsed number to the range's value listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import www.ml43jianfei.client1088793.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        this.range = range;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            if (MyRange.getValueListener(this.range) != null) {
                // Runs after every change, including the watcher's own setText calls. Empty or
                // non-numeric text is skipped without notifying the listener.
                MyRange.getValueListener(this.range).onValueChanged(Integer.parseInt(
                        MyRange.getInput(this.range).getText().toString()));
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Longer text is cut to its first five characters. setText re-enters this watcher, so the
        // shortened text is then checked against the maximum.
        if (text.length() > 5) {
            MyRange.getInput(this.range).setText(text.subSequence(0, 5));
            return;
        }
        // Values above the maximum are replaced by it. For example, 250 with a maximum of 200
        // becomes 200.
        if ((text.length() != 0) && (Integer.parseInt(text.toString()) > MyRange.getMaxValue(this.range)))
            MyRange.getInput(this.range).setText("" + MyRange.getMaxValue(this.range));
        // The cursor goes to the end of the text after every change that is not cut to length.
        MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }
}
