/*
 * Class with no state or behavior; its constructor ignores the view passed in.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.InnerWebView;

public final class InnerWebViewHelper {
    public InnerWebViewHelper(InnerWebView view) {
    }
}
