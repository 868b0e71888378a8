/*
 * Runnable that shows freshly loaded module data, either as HTML in the web view or in the native
 * content layout, and reports completion through onLoadFinished in both cases.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {

    private ModulePageView view;

    public ModulePageContentUpdater(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        // orgHtml must be non-null. A non-empty string is shown in the web view, and an empty one
        // selects the native layout.
        if (!ModulePageView.getModuleData(this.view).orgHtml.equals("")) {
            ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The HTML is loaded with the URL from AppConfig.getServerUrl as its base, so relative
            // links in it resolve against that URL.
            ModulePageView.getWebView(this.view).loadDataWithBaseURL(
                    AppConfig.getServerUrl(ModulePageView.getActivity(this.view), ""),
                    ModulePageView.getModuleData(this.view).orgHtml, "text/html",
                    "utf-8", "");
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);
            // A bgColor of 0 leaves the layout's current background untouched.
            if (ModulePageView.getModuleData(this.view).bgColor != 0) {
                ModulePageView.getContentLayout(this.view)
                        .setBackgroundColor(ModulePageView.getModuleData(this.view).bgColor);
            }

            // A null or empty bgImage means no image; otherwise it is handed to ImageLoadTask
            // together with the content layout.
            if (ModulePageView.getModuleData(this.view).bgImage != null
                    && !ModulePageView.getModuleData(this.view).bgImage.equals("")) {
                (new ImageLoadTask(ModulePageView.getActivity(this.view),
                        ModulePageView.getContentLayout(this.view),
                        ModulePageView.getModuleData(this.view).bgImage))
                        .execute(new Object[0]);
            }

            ModulePageView.getModuleAdapter(this.view).setModule(ModulePageView.getModuleData(this.view));
            // The loading flag is cleared here only for the native layout; on the web view path
            // ModulePageWebViewClient.onPageFinished clears it.
            ModulePageView.setLoading(this.view, false);
        }

        ModulePageView.onLoadFinished(this.view);

    }
}
