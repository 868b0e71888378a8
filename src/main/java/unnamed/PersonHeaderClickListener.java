/*
 * Opens the weiboStat link of the person shown in the header. PersonDetailBindTask attaches it to
 * the third stat group.
 */
package unnamed;

import android.view.View;

final class PersonHeaderClickListener implements View.OnClickListener{
    private PersonDetailBindTask bindTask;
    private PersonInfo person;

    PersonHeaderClickListener(PersonDetailBindTask bindTask, PersonInfo person) {
        this.bindTask = bindTask;
        this.person = person;
    }

    @Override
    public final void onClick(View view) {
        ItemOpener.launchFromContext(bindTask.activity, this.person.weiboStat.link, null);
    }
}
