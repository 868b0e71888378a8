/*
 * Menu bar action that brings the user back to the main activity, started from the adapter's
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.main;

final class BackHomeClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    BackHomeClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
        // hands the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

}
