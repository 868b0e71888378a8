/*
 * On click, opens ImageViewDialogActivity from the action view's activity and passes the item's
 * source id as the "SourceID" extra. The item is fixed at construction, so each image needs its
 * own listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.ImageViewDialogActivity;
import www.ml43jianfei.client1088793.view.ActionView;

public final class OpenImageListener implements View.OnClickListener {

    private ActionView view;

    private ActionItem2 item;

    public OpenImageListener (ActionView view, ActionItem2 item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(this.view),
                ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
