/*
 * Opens the fansStat link of the person shown in the header. PersonDetailBindTask attaches it to
 * the first stat group.
 */
package unnamed;

import android.view.View;

final class PersonInfoClickListener implements View.OnClickListener {
    private PersonDetailBindTask bindTask;
    private PersonInfo person;

    PersonInfoClickListener(PersonDetailBindTask bindTask, PersonInfo person) {
        this.bindTask = bindTask;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.person.fansStat.link, null);
    }
}
