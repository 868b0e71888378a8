/*
 * Handles the browser screen's back button. It steps back through the WebView history while there
 * is any; at the first page it instead asks whether to exit. The answer goes to
 * ExitConfirmListener or CancelListener, which reach the activity through this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.R;

public final class BackClickListener implements View.OnClickListener {

    /**
     * 当前窗口实例
     */
    final HtmlModeActivity activity;

    /**
     * 构造函数
     * 
     * @param activity 窗口实例
     */
    public BackClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Going back comes first, so the exit prompt only appears once there is no earlier page.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
                    .setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new ExitConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new CancelListener(this));
            builder.show();
        }
    }

}
