/*
 * Send-button handler for MySendMessage. When a send listener is set, it calls that listener's
 * loadHistory and then hides the soft keyboard using the input view's window token. Without a
 * listener, the click does nothing.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
    private MySendMessage message;

    public SendMessageClickListener(MySendMessage message) {
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        if (MySendMessage.getSendListener(this.message) != null) {
            MySendMessage.getSendListener(this.message).loadHistory();
            MySendMessage.getInputMethodManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
        }
    }
}
