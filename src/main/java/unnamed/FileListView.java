/*
 * Builds the file browser screen from the catalog layout and hands its list view to the activity
 * as catalogList. It then calls setTitleAndList with no title or list, and starts browsing at the
 * root directory "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;

import www.ml43jianfei.client1088793.FileListActivity;
import www.ml43jianfei.client1088793.R;

final public class FileListView extends RelativeLayout {

    public FileListView(FileListActivity activity, Context context) {
        super(context);

        inflate(context, R.layout.catalog, this);
        activity.catalogList = (ListView) findViewById(R.id.catalist);
        activity.setTitleAndList(null, null);
        FileListActivity.showFiles(activity, "/", (new File("/")).listFiles());
    }

}
