/*
 * Inflates the text-action layout into this LinearLayout and keeps its image, send button, text
 * input and character-count views as public fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class TextActionView extends LinearLayout {

    public ImageView image;

    public Button sendButton;

    public EditText textInput;

    public TextView countText;

    public TextActionView(ActionView view, Context context) {
        super(context);
        // Inflation must come first, because the findViewById lookups below search this view's
        // children and return null before they exist.
        inflate(context, R.layout.action_model_1, this);
        image = (ImageView) findViewById(R.id.action_model_img);
        sendButton = (Button) findViewById(R.id.action_model_send);
        textInput = (EditText) findViewById(R.id.action_model_text);
        countText = (TextView) findViewById(R.id.action_model_textnum);
    }

}
