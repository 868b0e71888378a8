package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.ContentShowView;

// Listener to finish the activity when the user clicks
// on the close button of the error dialog.
final class ContentShowErrorCloseListener implements DialogInterface.OnClickListener {

    private ContentShowErrorDialog dialog;

    ContentShowErrorCloseListener(ContentShowErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The activity is reached through the dialog's host task, so the dialog must keep that
        // reference.
        ContentShowView.getActivity(this.dialog.host.view).finish();
    }
}
