/*
 * Plus-button handler for a MyRange quantity box. It raises the number in the input by one while
 * the number is below both 99999 and the range's maximum, then moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {
    private MyRange range;

    public RangeIncrementListener(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The text is parsed afresh for each check and for the increment. For example, with a
            // maximum of 10, a value of 9 becomes 10 and 10 stays 10.
            if ((Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < 99999)
                    && (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < MyRange.getMaxValue(this.range))) {
                MyRange.getInput(this.range).setText("" + (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) + 1));
            }
            // The cursor moves to the end even when the value did not change.
            MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
            if (MyRange.getValueListener(this.range) != null) {
                MyRange.getValueListener(this.range);
                Integer.parseInt(MyRange.getInput(this.range).getText().toString());
            }
        } catch (NumberFormatException e) {
            // Text that does not parse as an int, such as an empty box, is reset to 1, with the
            // cursor moved to the end.
            MyRange.getInput(this.range).setText("1");
            MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
        }
    }
}
