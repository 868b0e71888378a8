package unnamed;

import www.ml43jianfei.client1088793.view.ContentShowView;

// Runnable to handle any action after the content page has finished loading.
final class ContentShowDelayedTask implements Runnable {

    /**
     * Used only to reach the view the task loads into.
     */
    private HtmlPageLoadTask2 host;

    // Constructs a new runnable.
    ContentShowDelayedTask(HtmlPageLoadTask2 task) {
        this.host = task;
    }

    // Executes the runnable.
    @Override
    public final void run() {
        ContentShowView.onContentLoaded(host.view);
    }
}
