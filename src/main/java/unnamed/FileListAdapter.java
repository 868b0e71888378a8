/*
 * Feeds a file browser list. The adapter counts and returns entries from its list of path strings,
 * and getView fills each row as either a back entry at position 0 or a folder or file with its
 * name, modification time and size. File details come from the File at the same index of
 * FileListActivity.getFiles(activity), so that list and the adapter's list must line up by
 * position. Each row gets a touch listener and a click listener keyed by its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import www.ml43jianfei.client1088793.FileListActivity;
import www.ml43jianfei.client1088793.R;

/* 文件列表的数据适配器 */
public final class FileListAdapter extends BaseAdapter {

    /**
     * getView needs this to reach the activity's file list.
     */
    final FileListActivity activity;

    /* 数据源 */
    private ArrayList files;

    /* item布局编号 */
    private int layoutId;

    /* 布局填充器 */
    private LayoutInflater inflater;

    public FileListAdapter(FileListActivity act, Context context, ArrayList files) {
        super();

        activity = act;
        this.files = files;
        layoutId = R.layout.listitem;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Row ids are the positions themselves.
     */
    public final int getCount() {
        return files.size();
    }

    public final Object getItem(int position) {
        return files.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled, so each branch sets the icon, the title and the summary visibility
     * itself; otherwise a reused row would keep the previous entry's state.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View result;
        TextView title, summary;
        String str;

        // 选取布局资源
        result = convertView;
        int itemlayout = layoutId;

        // 载入布局
        if (result == null) {
            // The row is inflated with attachToRoot false, so the list view, not this call, adds
            // it to parent.
            result = inflater.inflate(itemlayout, parent, false);
        }

        // 刷新布局数据
        str = (String) files.get(position);
        // A null entry leaves the view as it was inflated or recycled, with no data or listeners
        // set.
        if (str != null) {
            // 隔行换色
            if ((position % 2) == 1)
                result.setBackgroundColor(result.getResources().getColor(
                        R.color.listcolor1));
            else
                result.setBackgroundColor(result.getResources().getColor(
                        R.color.listcolor2));

            // 添加触摸效果
            result.setOnTouchListener(new RowTouchListener(this, position));

            // 刷新字段
            title = (TextView) result.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            // Position 0 is always shown as the back entry, whatever string it holds.
            if (position > 0) {
                File fileObj = new File(FileListActivity.getFiles(activity).get(position));
                if (fileObj.isDirectory()) {
                    ((ImageView) result.findViewById(R.id.listicon)).setImageDrawable(result
                            .getResources().getDrawable(R.drawable.icon_dir));
                    result.findViewById(R.id.summary).setVisibility(View.GONE);
                } else {
                    ((ImageView) result.findViewById(R.id.listicon)).setImageDrawable(result
                            .getResources().getDrawable(R.drawable.icon_file));
                    summary = (TextView) result.findViewById(R.id.summary);
                    Date date = new Date(fileObj.lastModified());

                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int iYear = c.get(Calendar.YEAR);
                    int iMonth = c.get(Calendar.MONTH) + 1; // Calendar的月份从0开始
                    int iDay = c.get(Calendar.DATE);
                    int iHour = c.get(Calendar.HOUR_OF_DAY);
                    int iMinute = c.get(Calendar.MINUTE);
                    // Gives year-month-day hour:minute in local time, with two-digit fields and
                    // the month shifted to 1-12.
                    str = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", iYear, iMonth,
                            iDay, iHour, iMinute);
                    StringBuilder sb = new StringBuilder(str).append("    ");

                    long len = fileObj.length();
                    // Sizes use integer division and are truncated: 1023 gives 1023 bytes, 1536
                    // gives 1KB, and 5000000 gives 4MB.
                    if (len < 1024) {
                        sb.append(String.format("%d字节", len));
                    } else if ((len >= 1024) && (len < 1048576)) {
                        sb.append(String.format("%dKB", len / 1024));
                    } else if (len >= 1048576) {
                        sb.append(String.format("%dMB", len / 1024 / 1024));
                    }
                    summary.setText(sb.toString());
                    summary.setVisibility(View.VISIBLE);
                }
                title.setText(fileObj.getName());
            } else {
                ((ImageView) result.findViewById(R.id.listicon)).setImageDrawable(result
                        .getResources().getDrawable(R.drawable.icon_dirback));
                title.setText(R.string.prev);
                result.findViewById(R.id.summary).setVisibility(View.GONE);
            }

            // Every row gets at least two title lines and has its actionitems area hidden.
            title.setMinLines(2);
            result.findViewById(R.id.actionitems).setVisibility(View.GONE);

            // 设置事件处理器
            result.setOnClickListener(new FileClickListener(this, position));
        }

        return result;
    }
}
