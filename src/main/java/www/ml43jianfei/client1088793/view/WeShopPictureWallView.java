/*
 * Shows all of an item's pictures in a vertical scrolling column, each as wide as the screen.
 * showPictures adds a ScrollView directly to the activity's mainContainer, not to this view. It
 * stacks one ImageView per picture inside that ScrollView and hands each image load to the
 * activity's resource manager.
 */
package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import unnamed.AddressApi;
import unnamed.ItemDetails;
import unnamed.ImageInfo;

import www.ml43jianfei.client1088793.BaseActivity;

public class WeShopPictureWallView extends LinearLayout
{
    private BaseActivity activity;

    public WeShopPictureWallView(Context context)
    {
        super(context);
    }

    public final void showPictures(
            BaseActivity activity,
            ItemDetails item)
    {

        this.activity = activity;

        List<ImageInfo> pictures = item.pictures;

        ScrollView scroller = new ScrollView(this.activity);

        // The same MATCH_PARENT params are used twice: for the scroller inside the container and
        // for the panel inside the scroller.
        android.widget.LinearLayout.LayoutParams scrollerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        activity.mainContainer.addView(scroller, scrollerParams);

        LinearLayout panel = new LinearLayout(this.activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(panel, scrollerParams);

        for (int i = 0; i < pictures.size(); i++)
        {
            ImageInfo picture = pictures.get(i);

            ImageView imageView = new ImageView(this.activity);
            // FIT_XY stretches the image to its box, and the params below already size that box to
            // the picture's ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The height keeps the picture's aspect ratio using truncating int arithmetic.
            // Example: screen width 1080 and an 800×600 picture give 1080 * 600 / 800 = 810. A
            // picture width of 0 throws ArithmeticException.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    activity.screenWidth, activity.screenWidth
                            * picture.height / picture.width);

            activity.resourceManager.display(this.activity, AddressApi
                    .getImageUrl(this.activity, picture.url,
                            this.activity.screenWidth, 0), imageView,
                    activity.screenWidth, 0, null, 0);

            panel.addView(imageView, imageParams);
        }

        // Passes null for both the title and the list.
        activity.setTitleAndList(null, null);

    }

}
