/*
 * Fetches a page for a ContentShowView through AddressApi.getHtmlPageInfo and stores the result on
 * the view. The loading flag keeps runs from overlapping: while it is set, run does nothing.
 * Before the fetch it reads NoOptimize and NightMode from the view's preferences. After the fetch
 * the flag string goes back to "0" and the progress dialog is dismissed. A failed status goes to
 * showError; success posts ContentShowDelayedTask to the main handler and clears loading. An
 * exception clears loading, dismisses the dialog and posts ContentShowErrorDialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

public final class HtmlPageLoadTask2 implements Runnable {

    final ContentShowView view;

    public HtmlPageLoadTask2(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        try {

            if (!ContentShowView.isLoading(view))
            {
            	
            	//当前使用的屏幕宽度：
            	
            	AddressApi.log("ZhuiDebug", "screenwidth" + ContentShowView.getScreenWidth(view) + ":");

                ContentShowView.setLoading(view, true);
                // Only load mode 1 starts a new StringBuilder; any other mode keeps the builder
                // already on the view.
                if (ContentShowView.getLoadMode(view) == 1)
                {
                    ContentShowView.setHtmlBuilder(view, new StringBuilder());// 分配内存
                }
                // A missing key reads as 0.
                int noOptimize = ContentShowView.getPreferences(view).getInt("NoOptimize", 0);
                
                //读取“夜晚模式开关设置”
                
                ContentShowView.setNightMode(view,ContentShowView.getPreferences(view).getBoolean("NightMode",false));

                // The last argument is true only for the flag string "1"; "1".equals also yields
                // false for a null flag instead of throwing.
                ContentShowView.setResult(view, AddressApi.getHtmlPageInfo(ContentShowView.getActivity(view),
                        ContentShowView.getAction(view).zoneId, ContentShowView.getAction(view).actionId,
                        ContentShowView.getAction(view).sourceId,
                        ContentShowView.getExtra(view), ContentShowView.getLoadMode(view),
                        noOptimize, ContentShowView.getStartParam(view),
                        ContentShowView.getFlag(view), ContentShowView.getScreenWidth(view), ContentShowView.getAction(view), ("1".equals(ContentShowView.getFlag(view)))));

                // Reset right after the fetch, so a flag of "1" affects one request: the next run
                // passes "0" and false.
                ContentShowView.setFlag(view, "0");
                
                ContentShowView.getProgressDialog(view).dismiss();

                AddressApi.log("ZhuiDebug", "EndLoadingHtml");

                    if (!ContentShowView.getResult(view).statusInfo.success) {
                        ContentShowView.getProgressDialog(view).dismiss();
                        StatusInfo error = ContentShowView.getResult(view).statusInfo;
                        view.showError(ContentShowView.getActivity(view), error);
                    }
                    else
                    {
                         // Loading is cleared after the post, so a new run may start once
                         // ContentShowDelayedTask is queued.
                         ContentShowView.getMainHandler(view).post(new ContentShowDelayedTask(this));
                    	
                         ContentShowView.setLoading(view, false);
                    }

            }
            
            
        } catch (Exception ex) {

            ex.printStackTrace();            
            ContentShowView.setLoading(view, false);
            ContentShowView.getProgressDialog(view).dismiss();
            ContentShowView.getMainHandler(view).post(new ContentShowErrorDialog(this , ex));

        }
    }
}
