/*
 * Gives file list rows a pressed color while touched and restores their striped color afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.R;

/**
 * 设定按住列表条目时的显示样式
 */
final class RowTouchListener implements View.OnTouchListener {

    /**
     * 条目位置
     */
    private int position;

    /**
     * 构造函数
     * 
     * @param adapter
     *            目录代理类
     * @param position
     *            条目位置
     */
    RowTouchListener(FileListAdapter adapter, int position) {
        this.position = position;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Any event other than down or move, such as up or cancel, restores the stripe. Odd
            // positions get listcolor1 and even ones listcolor2, so position 3 gets listcolor1 and
            // position 4 gets listcolor2.
            if (position % 2 == 1) {
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
            } else {
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }

}
