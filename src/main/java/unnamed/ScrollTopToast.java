/*
 * Scrolls the ContentShowView's WebView back to its top-left corner, then shows loadingstring3 as
 * a long toast. It reaches the view through the ContentWebViewClient passed in.
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

final class ScrollTopToast implements Runnable {
    private ContentWebViewClient owner;

    ScrollTopToast(ContentWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ContentShowView.getWebView(owner.view).scrollTo(0, 0);
        Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
    }
}
