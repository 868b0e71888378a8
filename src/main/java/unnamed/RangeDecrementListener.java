/*
 * Minus-button handler for a MyRange quantity box. It lowers the number in the input by one, but
 * not below 1, and moves the cursor to the end of the text.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {
    private MyRange range;

    public RangeDecrementListener(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = Integer.parseInt(MyRange.getInput(
                    this.range).getText().toString());
            // Values of 1 or less are left unchanged. For example, 1 stays 1 and 0 stays 0, while
            // 5 becomes 4.
            if (i > 1) {
                MyRange.getInput(this.range).setText("" + (i - 1));
                MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
            }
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
