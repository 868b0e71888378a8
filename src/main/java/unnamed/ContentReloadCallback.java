/*
 * Reload callback that tells the WebView held by a ContentShowView to reload its current content;
 * nothing else on the view is touched.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentReloadCallback implements ReloadCallback
{  
    private ContentShowView view;
    
    public ContentReloadCallback(ContentShowView view) {
        this.view = view;
    }
    
    @Override
    public final void onReload(){
        ContentShowView.getWebView(view).reload();
    }
}
