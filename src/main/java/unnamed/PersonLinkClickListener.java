/*
 * Opens the group list's moreLink through ItemOpener. It is attached to the "more" view only when
 * that link is non-null.
 */
package unnamed;

import android.view.View;

final class PersonLinkClickListener implements View.OnClickListener{
    private PersonDetailBindTask bindTask;
    private PersonGroup info;

    PersonLinkClickListener(PersonDetailBindTask bindTask, PersonGroup info) {
        this.bindTask = bindTask;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.info.moreLink, null);
    }
}
