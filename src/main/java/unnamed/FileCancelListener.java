package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the "open this file?" dialog: closes it and stays in the list.
 */
final class FileCancelListener implements DialogInterface.OnClickListener {
    private FileClickListener fileListener;

    FileCancelListener(FileClickListener fileListener) {
        this.fileListener = fileListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
