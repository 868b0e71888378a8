/*
 * Opens the followStat link of the person shown in the header. PersonDetailBindTask attaches it to
 * the second stat group.
 */
package unnamed;

import android.view.View;

final class PersonGroupClickListener implements View.OnClickListener{
    private PersonDetailBindTask bindTask;
    private PersonInfo person;

    PersonGroupClickListener(PersonDetailBindTask bindTask, PersonInfo person) {
        this.bindTask = bindTask;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.person.followStat.link, null);
    }
}
