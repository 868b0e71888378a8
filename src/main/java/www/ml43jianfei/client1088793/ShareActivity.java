/*
 * Presents a touch-dismissable grid of share targets and holds the share state that other classes
 * read. onCreate registers the activity, fills shareItems with ShareItem entries, binds them
 * through ShareGridAdapter and hands clicks to ShareItemClickListener. It then copies the title,
 * image URL, description and ActionItem from the intent. The static accessors let those helpers
 * set the progress dialog, the sharing flag and the ActionData request and read the share text,
 * while showMessage opens a prompt whose close button goes to ShareDialogListener.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareItemClickListener;
import unnamed.ShareDialogListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ActionItem;
import unnamed.ActionData;

public class ShareActivity extends Activity {
	
	private List shareItems;
	private GridView gridView;
	private ActionItem actionItem;

	private ProgressDialog progressDialog;
	/**
	 * Set through setSharing and read through isSharing; nothing else in this class changes it
	 * after construction.
	 */
	private boolean sharing = false;
	/**
	 * Created while the activity is constructed, so it is bound to the looper of the constructing
	 * thread.
	 */
	private Handler handler = new Handler();
	private ActionData shareRequest;
	
	private String shareTitle, shareDescription, imageUrl;
	public static ProgressDialog setProgressDialog(ShareActivity shareActivity, ProgressDialog progressDialog1) {shareActivity.progressDialog = progressDialog1; return progressDialog1;}
	public static ActionData setShareRequest(ShareActivity shareActivity, ActionData shareRequest1) {shareActivity.shareRequest = shareRequest1; return shareRequest1;}
	public static List getShareItems(ShareActivity shareActivity) {return shareActivity.shareItems;}
	public static void showMessage(ShareActivity shareActivity, Context context, String message)
	{
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(message)
		.setNegativeButton(R.string.close, new ShareDialogListener(shareActivity))
		.show();
	}
	public static boolean setSharing(ShareActivity shareActivity, boolean sharing1) {shareActivity.sharing = sharing1; return sharing1;}
	public static ProgressDialog getProgressDialog(ShareActivity shareActivity) {return shareActivity.progressDialog;}
	public static boolean isSharing(ShareActivity shareActivity) {return shareActivity.sharing;}
	public static ActionItem getActionItem(ShareActivity shareActivity) {return shareActivity.actionItem;}
	public static String getShareTitle(ShareActivity shareActivity) {return shareActivity.shareTitle;}
	public static String getImageUrl(ShareActivity shareActivity) {return shareActivity.imageUrl;}
	public static String getShareDescription(ShareActivity shareActivity) {return shareActivity.shareDescription;}
	public static ActionData getShareRequest(ShareActivity shareActivity) {return shareActivity.shareRequest;}
	public static Handler getHandler(ShareActivity shareActivity) {return shareActivity.handler;}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);

		setContentView(R.layout.share);
		
		gridView = (GridView)findViewById(R.id.shareGridView);
		shareItems = new ArrayList();
		// Items 1 and 2 are added only when MyApplication.wxApi is set; without it the grid has
		// two cells, whose positions 0 and 1 carry ids 3 and 4.
		if (MyApplication.wxApi != null) {
			ShareItem weixin = new ShareItem(this, R.drawable.button_icon_weixin, getString(R.string.weixin), 1);
			shareItems.add(weixin);
			ShareItem pyq = new ShareItem(this, R.drawable.button_icon_pyq, getString(R.string.pyq), 2);
			shareItems.add(pyq);
		}
		ShareItem sina = new ShareItem(this, R.drawable.button_icon_sina_weibo, getString(R.string.sinaweibo), 3);
		shareItems.add(sina);
		ShareItem tencent = new ShareItem(this, R.drawable.button_icon_tecent_weibo, getString(R.string.tecentweibo), 4);
		shareItems.add(tencent);
		ShareGridAdapter shareAdapter = new ShareGridAdapter(this, this, shareItems);
		gridView.setAdapter(shareAdapter);
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
		
		// The intent must carry extras. A missing Title, ImageURL or Description key becomes an
		// empty string, so an absent key yields "" rather than null.
		Bundle holds = this.getIntent().getExtras();
		if (holds.containsKey("Title")) shareTitle = holds.getString("Title");
		else shareTitle = "";
		if (holds.containsKey("ImageURL")) imageUrl = holds.getString("ImageURL");
		else imageUrl = "";
		if (holds.containsKey("Description")) shareDescription = holds.getString("Description");
		else shareDescription = "";
		actionItem = (ActionItem)this.getIntent().getSerializableExtra("ActionItem");
		
		
	}
	
	/**
	 * Activity receives only touches that no child view consumed, such as taps outside the grid;
	 * lifting the finger there finishes the activity, and every event is reported as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP){
			finish();
		}
		return true;
	}

}
