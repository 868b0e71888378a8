/*
 * Builds the chat history screen for one conversation, with a message list, a send box and a panel
 * for the current item. initView binds the views and hands this view to the send box controller,
 * the scroll listener and the activity's result and finish listeners. It then collects items and
 * sets the title. Paging state (current and total page, loading flag, page token, pending key)
 * lives in fields that other code reads and changes through the static accessors. collectItems
 * copies new attachments from messageData into messageItems and posts a refresh to the handler, so
 * the refresh runs later on that handler's looper.
 */
package www.ml43jianfei.client1088793.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ChatAttachment;
import unnamed.ChatMessageAdapter;
import unnamed.DismissDialogListener3;
import unnamed.HistoryController;
import unnamed.HistoryLoadTask;
import unnamed.HistoryRefreshRunnable;
import unnamed.MessageHistoryCloseListener;
import unnamed.MessageHistoryNoopClickListener;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryResultListener;
import unnamed.MessageHistoryScrollListener;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.component.MySendMessage;

/**
 * 聊天信息列表
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WeShopMessageHistroyListView extends LinearLayout {

    private BaseActivity activity;
    public ChatMessageAdapter callback;
    private MessageHistoryResult messageData; // 用户数据
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the view;
     * collectItems posts to it.
     */
    private Handler handler = new Handler();
    private ListView messageList; // 消息列表
    private MySendMessage sendMessageView; //发送消息
    /**
     * Paging starts at page 1 of 1; setCurrentPage, setTotalPages and getAndIncrementPage change
     * these values.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Changed only through setLoading and read through isLoading; this class never sets it itself.
     */
    private boolean loading = false; // 是否正在加载
    /**
     * Both start null and change only through setPageToken and setPendingKey.
     */
    private String pageToken, pendingKey;

    private DateFormat dateFormat; //时间
    /**
     * Created here and only handed out by getMessages; messageItems below grows only in
     * collectItems.
     */
    private ArrayList messages = new ArrayList(); // 消息数据列表
    private List messageItems = new ArrayList(); //消息聊天列表

    private ActionItem goodInfo;

    private LinearLayout menuLayout;
    private LinearLayout goodLayout;
    private ImageView currentGoodImage;
    private TextView currentTitle;
    private TextView currentPrice;

    private RelativeLayout slideUpLayout;
    private ImageView changeImage;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        // This pattern is exposed through getDateFormat.
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        inflate(context, R.layout.shop_message_list, this);
    }

    public final void initView(BaseActivity activity, MessageHistoryResult data, ActionItem goodInfo) {
        this.activity = activity;
        this.messageData = data;
        this.goodInfo = goodInfo;

        this.sendMessageView = (MySendMessage) this.findViewById(R.id.mySendMessage);

        // HistoryController receives this view as the send box's callback.
        this.sendMessageView.setOnSend(new HistoryController(this));

        this.messageList = (ListView) this.findViewById(R.id.lvMessage);

        this.findViewById(R.id.imgGood);
        this.findViewById(R.id.txtGoodInfo);
        this.findViewById(R.id.txtGoodPrice);

        this.messageList.setOnScrollListener(new MessageHistoryScrollListener(this));

        this.findViewById(R.id.txtGoodSku);
        this.findViewById(R.id.txtGoodFreight);

        this.menuLayout = (LinearLayout) this.findViewById(R.id.menuLayout);
        this.menuLayout.setOnClickListener(new MessageHistoryNoopClickListener(this));

        //点击的商品信息
        this.goodLayout = (LinearLayout) this.findViewById(R.id.goodLayout);
        this.currentGoodImage = (ImageView) this.findViewById(R.id.imgCurrentGood);
        this.currentTitle = (TextView) this.findViewById(R.id.txtCurrentTitle);
        this.currentPrice = (TextView) this.findViewById(R.id.txtCurrentPrice);

        this.slideUpLayout = (RelativeLayout) this.findViewById(R.id.slideUpLayout);
        this.changeImage = (ImageView) this.findViewById(R.id.imgchange);

        // Runs after every view is bound. It only posts the refresh, so when initView runs on the
        // handler's thread the refresh waits until initView returns.
        collectItems();

        this.activity.setTitleAndList(data.title, null);

        this.activity.setResultListener(new MessageHistoryResultListener(this));

        this.activity.setFinishListener(new MessageHistoryCloseListener(this));
    }

    /**
     * A field initialiser runs before the constructor body, so one HistoryLoadTask exists per
     * view. getRefreshTask always returns that same object, so it can be posted or removed by
     * identity.
     */
    private Runnable refreshTask = new HistoryLoadTask(this);

    private void collectItems() {
        // Without content, nothing is collected and no refresh is posted.
        if (this.messageData.content == null) {
            return;
        }

        if (this.messageData.items != null) {
            ChatAttachment item;
            for (Object o : this.messageData.items) {
                item = (ChatAttachment) o;
                // contains uses equals, so an item already collected, for example by an earlier
                // reloadItems call, is not added twice. A null items list adds nothing but still
                // posts the refresh.
                if (!this.messageItems.contains(item)) {
                    this.messageItems.add(item);
                }
            }
        }
        this.handler.post(new HistoryRefreshRunnable(this));
    }

    /**
     * Each static setter stores its argument in the view and returns it unchanged.
     */
    public static int setTotalPages(WeShopMessageHistroyListView view, int totalPages) {
        view.totalPages = totalPages;
        return totalPages;
    }

    public static MessageHistoryResult setMessageData(WeShopMessageHistroyListView view, MessageHistoryResult messageData) {
        view.messageData = messageData;
        return messageData;
    }

    public static String setPendingKey(WeShopMessageHistroyListView view, String pendingKey) {
        view.pendingKey = pendingKey;
        return pendingKey;
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
        return view.activity;
    }

    /**
     * The view argument goes only to the dismiss listener; the dialog is built on the given
     * context.
     */
    public static void showMessage(WeShopMessageHistroyListView view, Context context, String message) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setNeutralButton(R.string.close, new DismissDialogListener3(view))
                .show();
    }

    public static boolean setLoading(WeShopMessageHistroyListView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int setCurrentPage(WeShopMessageHistroyListView view, int currentPage) {
        view.currentPage = currentPage;
        return currentPage;
    }

    public static ActionItem getGoodInfo(WeShopMessageHistroyListView view) {
        return view.goodInfo;
    }

    public static String setPageToken(WeShopMessageHistroyListView view, String pageToken) {
        view.pageToken = pageToken;
        return pageToken;
    }

    public static MySendMessage getSendMessageView(WeShopMessageHistroyListView view) {
        return view.sendMessageView;
    }

    public static Handler getMainHandler(WeShopMessageHistroyListView view) {
        return view.handler;
    }

    public static String getPendingKey(WeShopMessageHistroyListView view) {
        return view.pendingKey;
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
        return view.dateFormat;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView view) {
        return view.messages;
    }

    public static ListView getMessageList(WeShopMessageHistroyListView view) {
        return view.messageList;
    }

    public static int getCurrentPage(WeShopMessageHistroyListView view) {
        return view.currentPage;
    }

    public static int getTotalPages(WeShopMessageHistroyListView view) {
        return view.totalPages;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view) {
        return view.loading;
    }

    /**
     * 返回当前页码后再加一
     */
    public static int getAndIncrementPage(WeShopMessageHistroyListView view) {
        // Post-increment: with currentPage 1 it returns 1 and leaves 2 for the next call.
        return view.currentPage++;
    }

    public static Runnable getRefreshTask(WeShopMessageHistroyListView view) {
        return view.refreshTask;
    }

    public static MessageHistoryResult getMessageData(WeShopMessageHistroyListView view) {
        return view.messageData;
    }

    /**
     * Reruns collectItems on the current messageData, so after setMessageData only unseen items
     * are appended, and a refresh is posted whenever content is non-null.
     */
    public static void reloadItems(WeShopMessageHistroyListView view) {
        view.collectItems();
    }

    public static String getPageToken(WeShopMessageHistroyListView view) {
        return view.pageToken;
    }

    public static List getMessageItems(WeShopMessageHistroyListView view) {
        return view.messageItems;
    }

    public static ImageView getCurrentGoodImage(WeShopMessageHistroyListView view) {
        return view.currentGoodImage;
    }

    public static TextView getCurrentTitle(WeShopMessageHistroyListView view) {
        return view.currentTitle;
    }

    public static TextView getCurrentPrice(WeShopMessageHistroyListView view) {
        return view.currentPrice;
    }

    public static LinearLayout getGoodLayout(WeShopMessageHistroyListView view) {
        return view.goodLayout;
    }

    public static ImageView getChangeImage(WeShopMessageHistroyListView view) {
        return view.changeImage;
    }

    public static RelativeLayout getSlideUpLayout(WeShopMessageHistroyListView view) {
        return view.slideUpLayout;
    }

}
