/*
 * Opens the message button's link through ItemOpener with the bind task's activity. It is attached
 * only to an active message button.
 */
package unnamed;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
    private PersonDetailBindTask bindTask;
    private PersonButton info;

    MessageClickListener(PersonDetailBindTask bindTask, PersonButton info) {
        this.bindTask = bindTask;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.info.link, null);
    }
}
