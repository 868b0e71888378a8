/*
 * Handles a click on one row of the file browser. Row 0 moves up to the parent directory of the
 * path stored at index 0, and a directory row lists that directory. A plain file row asks for
 * confirmation first; FileOpenConfirmListener then returns its path, or FileCancelListener handles
 * the refusal.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

import www.ml43jianfei.client1088793.FileListActivity;
import www.ml43jianfei.client1088793.R;

final class FileClickListener implements View.OnClickListener {

    final FileListAdapter fileList;

    /**
     * 目录位置
     */
    private int position;

    /**
     * 构造函数
     * 
     * @param adapter 目录代理
     * @param position 位置
     */
    FileClickListener(FileListAdapter adapter, int position) {
        this.fileList = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        int p = position;
        // A position past the end of the current file list is ignored, which keeps the get calls
        // below in range if the list shrank after this listener was made.
        if (FileListActivity.getFiles(fileList.activity).size() > position) {
            if (position == 0) {
                File file = new File(FileListActivity.getFiles(fileList.activity).get(p));
                // At the filesystem root getParent is null, so clicking row 0 there does nothing.
                if (file.getParent() != null) {
                    FileListActivity.showFiles(fileList.activity, file.getParent(), file.getParentFile().listFiles());
                }
            } else {
                File file = new File(FileListActivity.getFiles(fileList.activity).get(p));
                if (file.isDirectory()) {
                    FileListActivity.showFiles(fileList.activity, file.getAbsolutePath(), file.listFiles());
                } else {
                    final String path = FileListActivity.getFiles(fileList.activity).get(p);
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext()).setIcon(R.drawable.icon32x32)
                            .setTitle(R.string.prompt).setMessage(R.string.warnstring4).setPositiveButton(R.string.ensure, new FileOpenConfirmListener(this, path))
                            .setNegativeButton(R.string.cancel, new FileCancelListener(this));
                    builder.show();
                }
            }
        }
    }

}
