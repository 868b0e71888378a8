/*
 * Loads the ContentShowView's HTML string into its WebView through loadDataWithBaseURL, as
 * text/html in utf-8 with empty base and history URLs. Network images are blocked on the WebView
 * first, and any exception ends the run without a trace.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class HtmlDataLoadTask implements Runnable {
    
    private ContentShowView view;

    public HtmlDataLoadTask(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        try {
            ContentShowView.getWebView(view).getSettings().setBlockNetworkImage(true);
            AddressApi.log("ZhuiDebug", "ReadyLoadData");
            ContentShowView.getWebView(view).loadDataWithBaseURL("", ContentShowView.getHtml(view),
                    "text/html", "utf-8", "");
            AddressApi.log("ZhuiDebug", "StartLoadData");

        } catch (Exception ex) {
        }
    }
}
