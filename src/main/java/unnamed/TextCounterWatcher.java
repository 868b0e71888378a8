/*
 * Keeps a character counter beside the text input and limits the input to 140 characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class TextCounterWatcher implements TextWatcher {

    private ActionView view;

    private TextActionView holder;

    public TextCounterWatcher (ActionView view, TextActionView holder)
    {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // The counter shows the current length followed by the sendnum string, e.g. 12 typed
        // characters show 12 and then that text.
        holder.countText.setText(holder.textInput.getText().length() + this.view.getResources().getString(R.string.sendnum));
        // Above 140 characters the text is cut to its first 140 and the counter turns opaque red.
        // The setText call runs this watcher again, which rewrites the counter for the
        // 140-character text before the red is applied.
        if (holder.textInput.getText().length() > 140) {
            holder.textInput.setText(holder.textInput.getText().subSequence(0, 140));
            holder.countText.setTextColor(0xffff0000);
        } else {
            holder.countText.setTextColor(this.view.getResources().getColor(R.color.listsummarycolor));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (holder.textInput.getText().length() > 140) {
            Editable editable = holder.textInput.getText();
            editable.subSequence(0, 140);
        }
    }
}
