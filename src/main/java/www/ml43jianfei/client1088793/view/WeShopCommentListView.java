/*
 * Shows a paged list of comments with an input box and a reply button. init wires the reply button
 * and the list's scroll listener to helper objects that receive this view, reads the paging from
 * commentInfo and posts CommentListLoader to the handler to fill the list. The page state (page,
 * pageCount, loading) and the reply fields (selectedPosition, itemId, parentId, targetId) are
 * private and exposed only through the static accessors.
 */
package www.ml43jianfei.client1088793.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentDialogDismissListener;
import unnamed.Comment;
import unnamed.CommentListLoader;
import unnamed.CommentListScrollListener;
import unnamed.CommentLoadTask;
import unnamed.CommentSubmitClickListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

//评论视图
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Looked up once in the constructor from the system input service and handed out through
     * getInputMethodManager.
     */
    private InputMethodManager inputMethodManager;

    private EditText commentInput;
    private TextView replyButton;

    private ListView commentList;
    private CommentAdapter adapter;
    private Comment commentInfo;
    private ActionItem requestParams;

    private Handler handler = new Handler();
    /**
     * Starts false and changes only through setLoading.
     */
    private boolean loading = false;

    /**
     * Created once per view during field initialization, with this view as its argument. This
     * class never posts it itself; it is handed out through getRefreshTask.
     */
    private Runnable refreshTask = new CommentLoadTask(this);

    /**
     * Both start at 1 until updatePaging copies the real values from pageInfo.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Starts at -1 and changes only through setSelectedPosition.
     */
    private int selectedPosition = -1;
    private long itemId;
    private long parentId;
    private String targetId;
    /**
     * Starts empty, and getComments hands out this same list object.
     */
    private ArrayList comments = new ArrayList();

    public WeShopCommentListView(Context context){
        super(context);
        // Inflating here lets init find the input box, the reply button and the list by id.
        LayoutInflater.from(context).inflate(R.layout.shop_commentlist, this);
        inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * commentInfo and commentInfo.pageInfo must be non-null, because updatePaging reads them
     * immediately.
     */
    public final void init(BaseActivity activity,ActionItem requestParams,Comment commentInfo) {
        this.activity = activity;
        this.requestParams = requestParams;
        this.commentInfo = commentInfo;
        this.commentInput = (EditText) findViewById(R.id.txtComment);
        this.replyButton = (TextView) findViewById(R.id.reComment);
        this.replyButton.setOnClickListener(new CommentSubmitClickListener(this, requestParams));
        this.commentList = (ListView) findViewById(R.id.lvComment);
        this.commentList.setOnScrollListener(new CommentListScrollListener(this));
        // This runs after the list and its scroll listener exist. When init runs on the handler's
        // own thread, the loader it posts runs only after init returns, so the title below is set
        // first.
        updatePaging();
        this.activity.setTitleAndList(commentInfo.title,null);
    }

    //提示对话框
    public void showMessageDialog(Context context, String msg) {
        // The single close button's listener receives this view.
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setNeutralButton(R.string.close, new CommentDialogDismissListener(this))
                .show();
    }

    private void updatePaging() {
        // Copies totalPages and currentPage. For example, currentPage 1 with totalPages 3 sets
        // page 1 and pageCount 3. A null pageInfo throws here.
        this.pageCount = this.commentInfo.pageInfo.totalPages;
        this.page = this.commentInfo.pageInfo.currentPage;
        // The list update is posted instead of run directly, so it runs on the handler's looper
        // thread.
        handler.post(new CommentListLoader(this));
    }

    /**
     * The static accessors take the view as an argument, and the setters return the value they
     * store.
     */
    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static ActionItem getRequestParams(WeShopCommentListView view) {
        return view.requestParams;
    }

    public static Comment getCommentInfo(WeShopCommentListView view) {
        return view.commentInfo;
    }

    public static Comment setCommentInfo(WeShopCommentListView view, Comment commentInfo) {
        view.commentInfo = commentInfo;
        return commentInfo;
    }

    public static Handler getHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static Runnable getRefreshTask(WeShopCommentListView view) {
        return view.refreshTask;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return view.inputMethodManager;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static ListView getCommentList(WeShopCommentListView view) {
        return view.commentList;
    }

    public static CommentAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static CommentAdapter setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.adapter = adapter;
        return adapter;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static boolean isLoading(WeShopCommentListView view) {
        return view.loading;
    }

    public static boolean setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int getPage(WeShopCommentListView view) {
        return view.page;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    /**
     * Returns the current page and then increments it, so with page 2 it returns 2 and page
     * becomes 3. Nothing here checks the result against pageCount.
     */
    public static int nextPage(WeShopCommentListView view) {
        return view.page++;
    }

    public static int getSelectedPosition(WeShopCommentListView view) {
        return view.selectedPosition;
    }

    public static int setSelectedPosition(WeShopCommentListView view, int selectedPosition) {
        view.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    public static long getItemId(WeShopCommentListView view) {
        return view.itemId;
    }

    public static long setItemId(WeShopCommentListView view, long itemId) {
        view.itemId = itemId;
        return itemId;
    }

    public static long getParentId(WeShopCommentListView view) {
        return view.parentId;
    }

    public static long setParentId(WeShopCommentListView view, long parentId) {
        view.parentId = parentId;
        return parentId;
    }

    public static String getTargetId(WeShopCommentListView view) {
        return view.targetId;
    }

    public static String setTargetId(WeShopCommentListView view, String targetId) {
        view.targetId = targetId;
        return targetId;
    }

    /**
     * Re-reads the paging of commentInfo, which CommentLoadTask may have replaced, and posts the
     * list update.
     */
    public static void refresh(WeShopCommentListView view) {
        view.updatePaging();
    }
}
