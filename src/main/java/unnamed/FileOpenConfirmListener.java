/*
 * Confirms opening a chosen file: the result is RESULT_OK with the file path carried as the
 * intent's action string, and the browser activity finishes so that its caller receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class FileOpenConfirmListener implements DialogInterface.OnClickListener {

    private FileClickListener parent;

    private String path;

    FileOpenConfirmListener(FileClickListener p, String filepath) {
        this.parent = p;
        this.path = filepath;
    }

    public final void onClick(DialogInterface dialog, int which) {
        parent.fileList.activity.setResult(Activity.RESULT_OK, new Intent().setAction(path));
        parent.fileList.activity.finish();
    }

}
