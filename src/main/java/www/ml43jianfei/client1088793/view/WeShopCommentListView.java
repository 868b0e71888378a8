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
import unnamed.CommentInfo;
import unnamed.CommentListLoader;
import unnamed.CommentListScrollListener;
import unnamed.CommentLoadTask;
import unnamed.CommentSubmitClickListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

//评论视图
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    private InputMethodManager inputMethodManager;

    private EditText commentInput;
    private TextView replyButton;

    private ListView commentList;
    private CommentAdapter adapter;
    private CommentInfo commentInfo;
    private ActionItem requestParams;

    private Handler handler = new Handler();
    private boolean loading = false;

    /**
     * One task instance is created per view and reused for every refresh post.
     */
    private Runnable refreshTask = new CommentLoadTask(this);

    private int page = 1;
    private int pageCount = 1;
    private int selectedPosition = -1;
    private long itemId;
    private long parentId;
    private String targetId;
    private ArrayList comments = new ArrayList();

    public WeShopCommentListView(Context context){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shop_commentlist, this);
        // Fetched once here and kept for the view's lifetime.
        inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * commentInfo and commentInfo.paging must be non-null, because updatePaging reads them
     * immediately.
     */
    public final void init(BaseActivity activity,ActionItem requestParams,CommentInfo commentInfo) {
        this.activity = activity;
        this.requestParams = requestParams;
        this.commentInfo = commentInfo;
        this.commentInput = (EditText) findViewById(R.id.txtComment);
        this.replyButton = (TextView) findViewById(R.id.reComment);
        // The submit listener receives the same requestParams used to open this list.
        this.replyButton.setOnClickListener(new CommentSubmitClickListener(this, requestParams));
        this.commentList = (ListView) findViewById(R.id.lvComment);
        this.commentList.setOnScrollListener(new CommentListScrollListener(this));
        updatePaging();
        this.activity.setTitleAndList(commentInfo.title,null);
    }

    //提示对话框
    public void showMessageDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setNeutralButton(R.string.close, new CommentDialogDismissListener(this))
                .show();
    }

    private void updatePaging() {
        // Paging is taken from the server response and overrides the defaults of 1.
        this.pageCount = this.commentInfo.paging.pageCount;
        this.page = this.commentInfo.paging.page;
        // Posted rather than run directly, so the list loads after init returns.
        handler.post(new CommentListLoader(this));
    }
}
