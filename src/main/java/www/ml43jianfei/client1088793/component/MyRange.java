package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;
import unnamed.ValueListener;
import www.ml43jianfei.client1088793.R;

/**
 * The quantity picker: a count between 1 and the maximum, changed with the minus and plus buttons
 * or typed into the field. Every change of the typed number is reported to the value listener.
 */
public class MyRange extends LinearLayout {
	private EditText input;
	private TextView decrementButton;
	private TextView incrementButton;
	private ValueListener valueListener;
	/**
	 * 99999 is also the most the field can hold (five digits).
	 */
	private int maxValue = 99999;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		inflate(context, R.layout.my_range, this);
		input = (EditText) findViewById(R.id.myrange_input);
		decrementButton = (TextView) findViewById(R.id.myrange_decrement);
		incrementButton = (TextView) findViewById(R.id.myrange_increment);
		decrementButton.setOnClickListener(new RangeDecrementListener(this));
		incrementButton.setOnClickListener(new RangeIncrementListener(this));
		input.addTextChangedListener(new RangeTextWatcher(this));
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static ValueListener getValueListener(MyRange range) {
		return range.valueListener;
	}

	public void setOnChange(ValueListener listener) {
		this.valueListener = listener;
	}

	public void setCount(int count) {
		input.setText(String.valueOf(count));
	}

	/**
	 * A count above the new maximum is brought down to it.
	 */
	public void setMax(int max) {
		this.maxValue = max;
		if (getValue() > max) {
			input.setText(String.valueOf(max));
		}
	}

	/**
	 * The typed count; 0 while the field holds no number.
	 */
	public int getValue() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * A range that is not editable takes no typing; its buttons still change the count.
	 */
	public void setEditable(boolean editable) {
		input.setFocusable(editable);
		input.setFocusableInTouchMode(editable);
		input.setCursorVisible(editable);
	}
}
