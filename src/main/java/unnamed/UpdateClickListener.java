/*
 * Options-list click handler that runs an update check on a new background thread.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
	final OptionAdapter adapter;
    
	UpdateClickListener(OptionAdapter optionadapter)
    {
        adapter = optionadapter;
    }

	public final void onClick(View view)
    {
		// Each click starts its own thread, so repeated clicks run separate checks.
		UpdateCheckTask updatechecktask = new UpdateCheckTask(this);
        (new Thread(updatechecktask)).start();
    }

}
