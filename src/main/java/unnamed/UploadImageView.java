/*
 * Inflates the image-upload layout into this LinearLayout and exposes its upload and select areas,
 * preview image and delete button as public fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ActionView;

public final class UploadImageView extends LinearLayout {

    public RelativeLayout uploadLayout;

    public RelativeLayout selectLayout;

    public ImageView showImage;

    public Button deleteButton;

    public UploadImageView(ActionView view, Context context) {
        super(context);
        // Inflation must come first, so that the findViewById calls below can find these children
        // of this view.
        inflate(context, R.layout.action_uploadimg, this);
        uploadLayout = (RelativeLayout) findViewById(R.id.uploadimglayout);
        selectLayout = (RelativeLayout) findViewById(R.id.selectimglayout);
        showImage = (ImageView) findViewById(R.id.showimg);
        deleteButton = (Button) findViewById(R.id.delete);
    }
}
