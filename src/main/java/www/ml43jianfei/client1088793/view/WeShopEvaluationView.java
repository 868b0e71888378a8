/*
 * Builds the screen for writing an evaluation with attached photos. initView binds the inflated
 * layout, seeds the upload list with one preset item and hands this view to listener objects for
 * text changes, photo picks, activity results, loading and submitting. Code outside the class
 * reaches the private state through the static accessors at the bottom, which take the view as
 * their first argument; each setter returns the value it stores. Two MediaStore queries support
 * this: one resolves a single image id to its file path, and one groups the device's JPEG and PNG
 * images into albums that each start with a placeholder entry. initView must run before the
 * accessors are used, since every widget field stays null until then.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumData;
import unnamed.AlbumItem;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationCharCountWatcher;
import unnamed.EvaluationDialogDismissListener;
import unnamed.EvaluationPhotoClickListener;
import unnamed.EvaluationRefresher;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PhotoPickResultHandler;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * 晒货评论
 */
public class WeShopEvaluationView extends LinearLayout {

    private BaseActivity activity;
    private String targetId;

    private EditText input; // 评论内容
    private TextView leftCountText; // 剩余字数
    private ImageView selectImage; // 选择图片
    private GridView uploadGrid; // 上传的图片
    private TextView publishButton; // 发布

    /**
     * Field initialisers run after the LinearLayout super constructor returns, so getContext()
     * already holds the constructor's context here.
     */
    private InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view; getMainHandler exposes it.
     */
    private Handler handler = new Handler();
    /**
     * Null until setAlbums stores a list, for example the result of loadAlbums.
     */
    private List albums; // 用户所有的相册
    private EvaluationAdapter uploadData;
    /**
     * Replaced wholesale by setSelectedImages; initView starts it with a single preset item.
     */
    private ArrayList selectedImages;
    /**
     * Starts empty and is reachable only through getExtraList.
     */
    private ArrayList extraList = new ArrayList();

    public WeShopEvaluationView(Context context) {
        super(context);
        inflate(context, R.layout.shop_evaluation, this);
    }

    public final void initView(final BaseActivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;

        this.input = (EditText) this.findViewById(R.id.txtInput);
        this.leftCountText = (TextView) this.findViewById(R.id.txtLeftCount);
        this.selectImage = (ImageView) this.findViewById(R.id.imgSelect);
        this.publishButton = (TextView) this.findViewById(R.id.btnPublish);
        this.uploadGrid = (GridView) this.findViewById(R.id.gvUpload);

        // The "#" placeholder in shopleftcount is replaced with 140, the count shown before any
        // text is typed.
        this.leftCountText.setText(activity.getString(R.string.shopleftcount).replace("#",
                String.valueOf(140)));

        this.selectedImages = new ArrayList();

        // 上传列表中预置一项
        AlbumItem item = new AlbumItem();
        // The preset item gets type 3 and no other field set here.
        item.type = 3;
        selectedImages.add(item);

        // EvaluationRefresher, EvaluationPhotoClickListener, PhotoPickResultHandler and
        // EvaluationSubmitClickListener each receive this view, and the public static accessors
        // give them its fields.
        this.activity.setLoadListener(new EvaluationRefresher(this));

        // 评论内容输入框输入改变触发的动作
        this.input.addTextChangedListener(new EvaluationCharCountWatcher(this));

        // 选择添加照片按钮
        this.selectImage.setOnClickListener(new EvaluationPhotoClickListener(this));

        this.activity.setActivityResultListener(new PhotoPickResultHandler(this));

        // 发布按钮事件处理
        this.publishButton.setOnClickListener(new EvaluationSubmitClickListener(this));

        this.activity.setTitleAndList(activity.getString(R.string.sendcomment), null);
    }

    /**
     * 获取指定ID的图片的路径地址
     */
    private String queryImagePath(String id) {
        // Returns the DATA column of the image whose _ID equals id. It returns null when the query
        // throws, yields no cursor or matches no row, and it closes any cursor it obtains.
        Uri curren_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = this.activity.getContentResolver();

        // _data：是图片在sdcard的路径
        String[] query_fields = new String[]{MediaStore.Images.Media.DATA};

        // id is concatenated into the selection with no selection arguments, so it is expected to
        // be a numeric string; for id "42" the selection reads _id = 42.
        String queryCondition = MediaStore.Images.Media._ID + " = " + id;

        Cursor cursor = null;
        try {
            cursor = cr.query(curren_uri, query_fields, queryCondition, null, null);
        } catch (Exception e) {
            // A failed query is only logged; cursor stays null and the method returns null.
            e.printStackTrace();
        }
        String thumnail = null;
        if (cursor != null && cursor.moveToFirst()) {
            thumnail = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        if (cursor != null) {
            cursor.close();
        }
        return thumnail;
    }

    /**
     * 获取所有相册
     */
    private List queryAlbums() {
        // Each album carries parallel imageIds and selectedStates lists whose index 0 is a
        // placeholder (id 0, not selected). A real image at index i of imageIds therefore has its
        // selection flag at index i of selectedStates.
        List result = new ArrayList();

        Uri curren_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = this.activity.getContentResolver();

        // bucket_display_name:图片属于哪个文件夹
        String[] query_fields = new String[]{"distinct bucket_display_name"};

        // Only JPEG and PNG rows are counted, and the distinct projection yields one row per
        // folder name, ordered by file path.
        String queryCondition = "mime_type=? or mime_type=?";
        String[] queryStirngs = new String[]{"image/jpeg", "image/png"};

        Cursor cursor = null;
        try {
            // If this query throws, the exception is printed and an empty list is returned.
            cursor = cr.query(curren_uri, query_fields, queryCondition, queryStirngs, "_data asc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    AlbumData album = new AlbumData();
                    album.title = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // The outer cursor already exists, so reassigning these locals affects only
                    // the per-album thumbnail query.
                    curren_uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
                    query_fields = new String[]{"_id", "kind", "_data", "image_id"};
                    // The subquery keeps thumbnails whose image lies in the current folder, passed
                    // as the selection argument; the highest image ids come first.
                    queryCondition = "image_id in (select _id from images where bucket_display_name=?)";
                    Cursor subCursor = null;

                    try {
                        subCursor = cr.query(curren_uri, query_fields, queryCondition,
                                new String[]{album.title}, "image_id desc");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (subCursor != null) {
                        // The lists are created only when the thumbnail query returns a cursor.
                        album.imageIds = new ArrayList(); // 相册下的所有照片
                        album.selectedStates = new ArrayList(); // 标记照片是否选中

                        // 第一项为占位项
                        album.imageIds.add(0);
                        album.selectedStates.add(false);

                        if (subCursor.moveToFirst()) {
                            do {
                                int id = subCursor.getInt(subCursor.getColumnIndex("image_id"));
                                int kind = subCursor
                                        .getInt(subCursor
                                                .getColumnIndex(MediaStore.Images.Thumbnails.KIND));
                                // Only thumbnail rows whose kind equals 1 add an id and an
                                // unselected flag.
                                if (kind == 1) {
                                    album.imageIds.add(id);
                                    album.selectedStates.add(false);
                                }
                            } while (subCursor.moveToNext());
                        }
                        subCursor.close();
                    }
                    // The folder named Camera is inserted at index 0 even when it holds only the
                    // placeholder. Any other folder is appended only with at least one real image:
                    // imageIds [0, 17] is kept and [0] is dropped.
                    if (album.title.equals("Camera")) {
                        result.add(0, album);
                    } else {
                        if (album.imageIds.size() > 1) // 除占位项外还有图片
                        {
                            result.add(album);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * These static wrappers let code outside the class run the private queries and read or replace
     * private fields; each setter returns its argument unchanged.
     */
    public static String getImagePath(WeShopEvaluationView view, String id) {
        return view.queryImagePath(id);
    }

    public static ArrayList setSelectedImages(WeShopEvaluationView view, ArrayList selectedImages) {
        view.selectedImages = selectedImages;
        return selectedImages;
    }

    public static List loadAlbums(WeShopEvaluationView view) {
        return view.queryAlbums();
    }

    public static List setAlbums(WeShopEvaluationView view, List albums) {
        view.albums = albums;
        return albums;
    }

    public static EvaluationAdapter setUploadData(WeShopEvaluationView view, EvaluationAdapter uploadData) {
        view.uploadData = uploadData;
        return uploadData;
    }

    /**
     * The view argument goes only to the dismiss listener; the dialog is built on the given
     * context.
     */
    public static void showMessage(WeShopEvaluationView view, Context context, String message) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setNeutralButton(R.string.close, new EvaluationDialogDismissListener(view))
                .show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static TextView getLeftCountText(WeShopEvaluationView view) {
        return view.leftCountText;
    }

    public static List getAlbums(WeShopEvaluationView view) {
        return view.albums;
    }

    public static ArrayList getSelectedImages(WeShopEvaluationView view) {
        return view.selectedImages;
    }

    public static Handler getMainHandler(WeShopEvaluationView view) {
        return view.handler;
    }

    public static ImageView getSelectImage(WeShopEvaluationView view) {
        return view.selectImage;
    }

    public static GridView getUploadGrid(WeShopEvaluationView view) {
        return view.uploadGrid;
    }

    public static EvaluationAdapter getUploadData(WeShopEvaluationView view) {
        return view.uploadData;
    }

    public static TextView getPublishButton(WeShopEvaluationView view) {
        return view.publishButton;
    }

    public static EditText getInput(WeShopEvaluationView view) {
        return view.input;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        return view.inputMethodManager;
    }

    /**
     * 除最后一项外，所有图片的进度都为100时返回true
     */
    public static boolean allUploaded(WeShopEvaluationView view) {
        // Returns true when uploadData or its item list is null, or when every item except the
        // last has progress 100. The bound size()-1 skips the last item, and the loop runs zero
        // times for zero or one items. For progresses [100, 100, 0] the result is true; for [100,
        // 40, 0] it is false.
        if (view.uploadData != null && view.uploadData.getItems() != null) {
            for (int i = 0; i < view.uploadData.getItems().size() - 1; i++) {
                if (view.uploadData.getItemAt(i).progress != 100) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ArrayList getExtraList(WeShopEvaluationView view) {
        return view.extraList;
    }

    public static String getTargetId(WeShopEvaluationView view) {
        return view.targetId;
    }

}
