package www.ml43jianfei.client1088793;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * Picks a file from the device's folders (FileListView). Row 0 of the list goes up one folder;
 * choosing a file returns RESULT_OK with its path as the result intent's action.
 */
public class FileListActivity extends BaseActivity {

	public ListView catalogList;

	/**
	 * The folder shown, then the path of each entry in it, in list order.
	 */
	private ArrayList<String> files = new ArrayList<String>();

	public static ArrayList<String> getFiles(FileListActivity fileListActivity) {
		return fileListActivity.files;
	}

	/**
	 * Lists the entries of the folder at path, sorted by name; null entries (an unreadable folder)
	 * list nothing but the way up.
	 */
	public static void showFiles(FileListActivity fileListActivity, String path, File[] entries) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(path);
		if (entries != null) {
			Arrays.sort(entries);
			for (File entry : entries) {
				list.add(entry.getAbsolutePath());
			}
		}
		fileListActivity.files = list;
		fileListActivity.titleView.setText(path);
		fileListActivity.catalogList.setAdapter(new FileListAdapter(fileListActivity, fileListActivity, list));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainContainer.removeAllViews();
		mainContainer.addView(new FileListView(this, this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
