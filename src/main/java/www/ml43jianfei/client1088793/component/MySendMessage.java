/*
 * Inflates the message bar's layout into itself and wires the send button to a
 * SendMessageClickListener built on this view. The static getters expose the send listener, the
 * input method manager and the input field to that helper. setOnSend attaches the
 * HistoryController, and getMessage and setMessage read or replace the typed text.
 */
package www.ml43jianfei.client1088793.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.HistoryController;
import unnamed.SendMessageClickListener;
import www.ml43jianfei.client1088793.R;

/**
 * The message bar of a conversation: the text field and its send button. The button hands the
 * sending to the send listener and then closes the soft keyboard.
 */
public class MySendMessage extends LinearLayout {
	private EditText input;
	private TextView sendButton;
	/**
	 * Null until setOnSend is called; getSendListener returns whatever is set, including null.
	 */
	private HistoryController sendListener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context) {
		super(context);
		init(context);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// The child views exist only after this inflate, so the lookups must follow it. A missing
		// id leaves its field null, and the setOnClickListener call below then throws.
		inflate(context, R.layout.my_send_message, this);
		input = (EditText) findViewById(R.id.mysendmessage_input);
		sendButton = (TextView) findViewById(R.id.mysendmessage_send);
		// Fetched once here so getInputMethodManager can return it without a Context.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		sendButton.setOnClickListener(new SendMessageClickListener(this));
	}

	public static HistoryController getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static View getInputView(MySendMessage view) {
		return view.input;
	}

	public void setOnSend(HistoryController listener) {
		this.sendListener = listener;
	}

	/**
	 * Returns the text as typed, untrimmed; an empty field gives an empty string.
	 */
	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}
}
