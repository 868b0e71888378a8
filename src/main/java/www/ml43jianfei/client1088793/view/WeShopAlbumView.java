/*
 * Shows the photos of one device album in a grid, with the already picked photos in a strip whose
 * width grows with their count and a counter out of 9. init takes the album data and the earlier
 * selections, then wires the activity's title-bar buttons, the confirm area and the
 * activity-result hook to listener objects that receive this view. It also marks the album slots
 * whose id matches a selected item. queryAlbum reads MediaStore thumbnail rows for one bucket into
 * the parallel imageIds and selectedStates lists. The static methods at the end expose the private
 * fields and methods, which is how code that holds only the view reaches its state.
 */
package www.ml43jianfei.client1088793.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.AlbumAdapter2;
import unnamed.AlbumData;
import unnamed.AlbumItem;
import unnamed.AlbumResultListener;
import unnamed.CancelSelectListener;
import unnamed.ConfirmSelectListener;
import unnamed.SelectAlbumListener;
import unnamed.SelectedPicAdapter;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MyGridView;

//照片视图
public class WeShopAlbumView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Defaults to an empty list, but init stores the caller's list itself rather than a new one,
     * so changes made through getSelectedList reach whoever passed it in.
     */
    private ArrayList selectedList = new ArrayList();
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the view, and work posted to it runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Both animations are built once in init by createCycleAnimation and handed out through the
     * static getters; this class never starts them itself.
     */
    private Animation outAnimation;
    private Animation inAnimation;
    private AlbumData albumData;
    /**
     * init does not set this, so it stays null until setBucketName writes it.
     */
    private String bucketName;
    /**
     * Copied from albumData.title in init and passed to the activity as the title.
     */
    private String albumTitle;

    private ProgressDialog progressDialog;

    private AlbumAdapter2 albumAdapter;
    private SelectedPicAdapter selectedAdapter;

    private TextView countText;
    private RelativeLayout ensureLayout;
    private GridView selectedGridView;
    private MyGridView gridView;

    public WeShopAlbumView(Context context){
        super(context);
        // Inflating into this view in the constructor is what lets the findViewById calls in init
        // find the grid, strip, counter and confirm area.
        LayoutInflater.from(context).inflate(R.layout.shop_album_list, this);
    }

    /**
     * Expects albumData.imageIds and albumData.selectedStates to be non-null lists of equal
     * length. Both adapters must exist before updateSelection runs, because it notifies
     * albumAdapter.
     */
    public final void init(BaseActivity activity,AlbumData albumData,ArrayList selectedList){
        this.activity = activity;
        // A null argument becomes a fresh list, so the size arithmetic below never sees null.
        if (selectedList == null) {
            this.selectedList = new ArrayList();
        } else {
            this.selectedList = selectedList;
        }
        this.albumData = albumData;
        this.albumTitle = this.albumData.title;
        gridView = (MyGridView) findViewById(R.id.gvPic);
        selectedGridView = (GridView) findViewById(R.id.gvSelectedPic);
        ensureLayout = (RelativeLayout) findViewById(R.id.btnEnsure);
        countText = (TextView) findViewById(R.id.piccnt);

        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(this.activity.getString(R.string.loadingstring6));
        // Back and a touch outside the dialog both dismiss it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        this.activity.leftButton.setImageResource(R.drawable.icon_albumcover);
        this.activity.menuButton.setImageResource(R.drawable.icon_album_close);
        // Gives a horizontal shake of 4 px each way over 500 ms with 5 cycles; the out animation
        // is a smaller vertical wobble of 2 px, 300 ms and 2 cycles.
        this.inAnimation = createCycleAnimation(true, 4, 500, 5);
        this.outAnimation = createCycleAnimation(false, 2, 300, 2);
        // The counter leaves out the last entry of the selection list. A list of 4 entries shows
        // 3/9, and an empty or one-entry list shows 0/9 because of the max with 0.
        this.countText.setText(Math.max(0, this.selectedList.size() - 1) + "/9");
        this.albumAdapter = new AlbumAdapter2(this);
        gridView.setAdapter(this.albumAdapter);
        this.selectedAdapter = new SelectedPicAdapter(this);
        selectedGridView.setAdapter(this.selectedAdapter);
        updateSelection(this.albumData, this.selectedList);
        // Uses the same count as the counter, so the selected strip gets one 64 dp column per
        // counted picture.
        setColumns(Math.max(0, this.selectedList.size() - 1));
        this.activity.mainContainer.setTouchable(false);
        this.activity.leftButton.setVisibility(View.VISIBLE);
        this.activity.leftButton.setOnClickListener(new SelectAlbumListener(this));
        this.activity.menuButton.setOnClickListener(new CancelSelectListener(this));
        this.ensureLayout.setOnClickListener(new ConfirmSelectListener(this));
        this.activity.setActivityResultListener(new AlbumResultListener(this));

        this.activity.setTitleAndList(this.albumTitle,null);
    }

    //查询相册
    private AlbumData queryAlbum(String bucketName) {
        // Returns an AlbumData with null imageIds and selectedStates if the query throws or returns
        // no cursor.
        AlbumData albumData = new AlbumData();
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.KIND,
                MediaStore.Images.Thumbnails.DATA,
                MediaStore.Images.Thumbnails.IMAGE_ID
        };
        // The subquery keeps only thumbnails of images whose bucket_display_name equals the bound
        // argument, so the bucket name goes through the ? placeholder rather than into the SQL
        // text.
        String selection = MediaStore.Images.Thumbnails.IMAGE_ID
                + " in (select " + MediaStore.Images.ImageColumns._ID
                + " from images where bucket_display_name=?)";
        Cursor cur = null;
        try {
            // Sorting on IMAGE_ID descending puts higher image ids first in imageIds, after the
            // placeholder slot 0.
            cur = activity.getContentResolver().query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    projection, selection, new String[]{String.valueOf(bucketName)},
                    MediaStore.Images.Thumbnails.IMAGE_ID + " desc");
        } catch (Exception ex) {
            // The exception is printed and swallowed, which leaves cur null.
            ex.printStackTrace();
        }
        // Slot 0 of imageIds holds 0 and is not a photo. imageIds and selectedStates are always
        // appended in pairs so indexes stay aligned.
        if (cur != null) {
            albumData.imageIds = new ArrayList();
            albumData.selectedStates = new ArrayList();

            albumData.imageIds.add(0);
            albumData.selectedStates.add(false);

            if (cur.moveToFirst()) {
                int photoId;

                do {
                    photoId = cur.getInt(cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                    int kind = cur.getInt(cur.getColumnIndex(MediaStore.Images.Thumbnails.KIND));
                    // Only MINI_KIND rows are kept, so an image is added once for each mini
                    // thumbnail row it has. An image that has only thumbnails of other kinds does
                    // not appear.
                    if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
                        albumData.imageIds.add(photoId);
                        albumData.selectedStates.add(false);
                    }
                } while (cur.moveToNext());
            }
            // Reached only when the query returned a cursor, after all rows have been read.
            cur.close();
        }
        return albumData;
    }
    /**
     * Item ids are compared as decimal strings, so the item id must be the plain number text, such as
     * "42". Every album slot is scanned for each selected entry.
     */
    private void updateSelection(AlbumData albumData, ArrayList selectedList) {
        // The loop stops one short of the end, matching the counter in init, so the last entry of
        // selectedList is never matched. Flags are only set to true and never cleared, so calling
        // this again with a smaller list leaves the earlier flags on.
        for (int i = 0; i < selectedList.size() - 1; ++i) {
            for (int j = 0; j < albumData.imageIds.size(); ++j) {
                // Prefixing "" turns the Integer id into its decimal text. For example, image id
                // 42 becomes "42" and matches an AlbumItem whose id is "42".
                if (("" + albumData.imageIds.get(j)).equals(((AlbumItem)selectedList.get(i)).id)) {
                    albumData.selectedStates.set(j, true);
                }
            }
        }
        this.albumAdapter.notifyDataSetChanged();
    }

    private void setColumns(int cnt) {
        // Converts dp to pixels with the display density. At density 2.0 and cnt 3, each column is
        // 128 px and the strip is 384 px wide. A cnt of 0 gives a zero-width strip with zero
        // columns.
        float scale = this.activity.displayMetrics.density;
        int offset = (int)(64 * scale);
        int width = (int)(cnt * 64 * scale);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.MATCH_PARENT);
        selectedGridView.setLayoutParams(param);
        selectedGridView.setColumnWidth(offset);
        // NO_STRETCH keeps every column at exactly offset pixels, so cnt columns fill the computed
        // width exactly.
        selectedGridView.setStretchMode(GridView.NO_STRETCH);
        selectedGridView.setNumColumns(cnt);
    }
    /**
     * Builds a translation that swings between -value and value pixels on one axis.
     * CycleInterpolator repeats the motion cycle times within duration milliseconds, giving a
     * shake rather than a one-way slide.
     */
    private static Animation createCycleAnimation(boolean isHorizontal, int value, int duration, int cycle) {
        Animation animation;
        if (isHorizontal) {
            animation = new TranslateAnimation(value * -1, value, 0, 0);
        } else {
            animation = new TranslateAnimation(0, 0, value * -1, value);
        }
        CycleInterpolator interpolator = new CycleInterpolator(cycle);
        animation.setInterpolator(interpolator);
        animation.setDuration(duration);
        return animation;
    }
    //读二进制流
    //readstream函数中的tmpSize需要自己设定，目前定义的为：3500000。
    public static byte[] readStream(InputStream inputStream, int tmpSize)
            throws IOException {
        // Reads the whole stream in 4096-byte chunks into a ByteBuffer of tmpSize bytes, then
        // copies exactly the bytes read into a new array. A stream longer than tmpSize makes put
        // throw BufferOverflowException, and an empty stream returns a zero-length array.
        byte[] buffer = new byte[4096];
        byte[] tmpByte;
        int len = 0;
        int total = 0;
        ByteBuffer tmpBuffer = ByteBuffer.allocate(tmpSize);
        while ((len = inputStream.read(buffer)) != -1) {
            tmpBuffer.put(buffer, 0, len);
            total += len;
        }
        // Closed here, after the last read, so the caller must not read from it again.
        inputStream.close();
        tmpByte = new byte[total];
        // flip sets the limit to the bytes written and the position to 0, so get copies from the
        // start.
        tmpBuffer.flip();
        tmpBuffer.get(tmpByte, 0, total);
        return tmpByte;
    }

    /**
     * The static accessors take the view as an argument. The setters return the value they store.
     */
    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopAlbumView view) {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(WeShopAlbumView view) {
        return view.progressDialog;
    }

    public static AlbumData getAlbumData(WeShopAlbumView view) {
        return view.albumData;
    }

    public static AlbumData setAlbumData(WeShopAlbumView view, AlbumData albumData) {
        view.albumData = albumData;
        return albumData;
    }

    public static String getAlbumTitle(WeShopAlbumView view) {
        return view.albumTitle;
    }

    public static String getBucketName(WeShopAlbumView view) {
        return view.bucketName;
    }

    public static String setBucketName(WeShopAlbumView view, String bucketName) {
        view.bucketName = bucketName;
        return bucketName;
    }

    public static ArrayList getSelectedList(WeShopAlbumView view) {
        return view.selectedList;
    }

    public static AlbumAdapter2 getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static SelectedPicAdapter getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static RelativeLayout getEnsureLayout(WeShopAlbumView view) {
        return view.ensureLayout;
    }

    public static Animation getInAnimation(WeShopAlbumView view) {
        return view.inAnimation;
    }

    public static Animation getOutAnimation(WeShopAlbumView view) {
        return view.outAnimation;
    }

    /**
     * Only runs the query and does not store the result; a caller that wants it shown passes it to
     * setAlbumData.
     */
    public static AlbumData loadAlbum(WeShopAlbumView view, String bucketName) {
        return view.queryAlbum(bucketName);
    }

    /**
     * This also calls albumAdapter.notifyDataSetChanged, so it must run after init has created the
     * adapter, and on the thread that owns the grid.
     */
    public static void updateSelection(WeShopAlbumView view, AlbumData albumData, ArrayList selectedList) {
        view.updateSelection(albumData, selectedList);
    }

    /**
     * The cnt given here sets both the strip width and the column count, as described at
     * setColumns.
     */
    public static void applyColumns(WeShopAlbumView view, int cnt) {
        view.setColumns(cnt);
    }
}
