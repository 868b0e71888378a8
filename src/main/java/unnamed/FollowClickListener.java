/*
 * Opens the follow button's link through ItemOpener, using the activity held by the bind task that
 * created this listener.
 */
package unnamed;

import android.view.View;

final class FollowClickListener implements View.OnClickListener {
    private PersonDetailBindTask bindTask;
    private PersonButton follow;

    FollowClickListener(PersonDetailBindTask bindTask, PersonButton follow) {
        this.bindTask = bindTask;
        this.follow = follow;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.follow.link, null);
    }
}
