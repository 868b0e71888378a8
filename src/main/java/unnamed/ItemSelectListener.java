package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ActionView;

/**
 * Opens the first item of the response captured at construction, together with the extras the
 * view's text post gives.
 */
public final class ItemSelectListener implements View.OnClickListener {

    private ActionView view;

    private ActionData response;

    public ItemSelectListener (ActionView view, ActionData response)
    {
        this.view = view;
        this.response = response;
    }

    @Override
    public final void onClick(View v) {
        // An empty items list throws IndexOutOfBoundsException on click.
        ActionView.openItem(this.view, ActionView.getActivity(this.view), response.items.get(0),
                ActionView.getExtras(this.view));
    }
}
