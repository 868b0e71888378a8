/*
 * Refresh callback that passes the ContentShowView's stored result to its activity's showHtmlInfo,
 * whatever result the view holds when it is called.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class ContentLoadCallback implements RefreshCallback
{
    private ContentShowView view;
    
    public ContentLoadCallback(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(){
        ContentShowView.getActivity(view).showHtmlInfo(ContentShowView.getResult(view));
    }
}
