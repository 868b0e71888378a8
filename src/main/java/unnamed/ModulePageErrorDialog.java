/*
 * Runnable that shows a module page load error as an alert with the exception's message. Retry
 * reloads through ModulePageErrorRetryListener and the close-app button finishes the activity;
 * both listeners reach the page view through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {

    final ModulePageLoadTask2 task;

    private Exception error;

    ModulePageErrorDialog(ModulePageLoadTask2 task, Exception e) {
        this.task = task;
        error = e;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModulePageView.getActivity(task.view)).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(this.error.getMessage())
                .setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this))
                .setNegativeButton(R.string.closeapp, new ModulePageErrorCloseListener(this));
        builder.show();
    }
}
