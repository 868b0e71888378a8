/*
 * Routes an ActionItem to the screen, task or system intent its type calls for. launch and
 * launchWithParams use mode 1, so activities open for result with code 60234, while
 * launchFromContext uses mode 0. dispatchAction first checks modulePageId, then sends types 1 to 3
 * and most shop and message types to loader tasks. Other types build an intent that is sent at the
 * end. Type 4 is sent to ActionRequestThread instead, and worker threads return to the UI through
 * the shared handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.ImageViewerActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.PaylistActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.WeShopArgueActivity;

public final class ItemOpener {
	/**
	 * Created when the class first loads, so posted runnables run on the looper of that thread;
	 * worker code posts its UI work through it.
	 */
	static Handler handler = new Handler();

	/**
	 * requestCode here is a mode, not an Android request code: 0 calls startActivity, 1 calls
	 * startActivityForResult with 60234, and the value is also passed as the mode of the load
	 * tasks. actionParam is extra text appended to action.actionParam.
	 */
	private static void dispatchAction(Context context, ActionItem action, String actionParam, int requestCode, InnerItem innerItem) {
		// A positive modulePageId overrides actionType entirely.
		if (action.modulePageId > 0) {
			new ModulePageLoadTask(context, action, actionParam, requestCode, innerItem, null, null).execute(new Void[0]);
			return;
		}
		// Types 1 to 3 start loader tasks that build their own screens; ActionExecuteTask gets
		// share type 0 and requestCode as its mode.
		switch (action.actionType) {
			case 1:
				new ListLoadTask(context, action, actionParam, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 2:
				new HtmlPageLoadTask(context, action, actionParam, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 3:
				new ActionExecuteTask(context, action, actionParam, 0, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
		}
		// The remaining types either build an intent that is sent below or start a task and return
		// early; addItem marks intents that get the item and id extras.
		Intent intent = null;
		boolean addItem = false;
		switch (action.actionType) {
			case 10:
				intent = new Intent(context, BaseActivity.class);
				addItem = true;
				break;
			case 11:
				intent = new Intent(context, ImageViewerActivity.class);
				addItem = true;
				break;
			case 14: {
				// Opens the launcher activity of an installed package, or BaseActivity when it is not installed
				String packageName = action.actionParam.replace("&PackageID=", "");
				Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
				launcherIntent.addCategory("android.intent.category.LAUNCHER");
				AddressApi.log("CheckNewService", packageName);
				// Lists every launcher activity and takes the first whose package matches;
				// packageName is actionParam with each "&PackageID=" removed, e.g.
				// "&PackageID=com.example.app" gives "com.example.app".
				List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(launcherIntent, 0);
				String className = "";
				for (int i = 0; i < activities.size(); i++) {
					AddressApi.log("CheckNewService", activities.get(i).activityInfo.packageName);
					if (activities.get(i).activityInfo.packageName.equals(packageName)) {
						className = activities.get(i).activityInfo.name;
						break;
					}
				}
				if (className.equals("")) {
					intent = new Intent(context, BaseActivity.class);
					addItem = true;
					break;
				}
				// An installed app is started by its explicit component, without item extras, and
				// gets the fixed flags below.
				intent = new Intent();
				intent.setClassName(packageName, className);
				addItem = false;
				break;
			}
			case 15: {
				intent = new Intent(context, PaylistActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", action);
				intent.putExtras(bundle);
				addItem = true;
				break;
			}
			case 100:
				// action.sourceId is appended to "tel:" unchanged, and DIAL only fills in the
				// dialer.
				intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + action.sourceId));
				break;
			case 101:
			case 102:
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(action.sourceId));
				break;
			case 103: {
				intent = new Intent(context, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", action);
				intent.putExtras(bundle);
				addItem = true;
				break;
			}
			case 104:
			case 105:
				// The share runs when wxApi is null or the app is installed; only a non-null API
				// that reports no install shows the alert. Type 105 passes true as the last task
				// argument.
				if (!(MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())) {
					showResultAlert((Activity) context, context.getString(R.string.msg_share_installwx), null);
					return;
				} else {
					new WeChatShareTask(action.imageUrl, action.sourceId, action.description, action.title, action.actionType == 105).execute(new String[0]);
					return;
				}
			case 202:
				new WeShopItemLoadTask(context, action, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 210:
				new ReceiverAddressLoadTask(context, action, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 220:
				new CommentListLoadTask(context, action, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 230:
				new OrderSubmitTask(context, action, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 231:
				new PayLaunchTask(context, action).execute();
				return;
			case 232:
				new MyOrderLoadTask(context, action, requestCode, innerItem, null, null).execute();
				return;
			case 233:
				new LogisticInfoTask(context, action, requestCode, innerItem, null, null).execute();
				return;
			case 234:
				// Always started for result with code 60235, whatever requestCode is, without
				// InnerItem or the no-history flag.
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ActionItem", action);
				((Activity) context).startActivityForResult(intent, 60235);
				return;
			case 235:
				new OrderCloseTask(context, action).execute();
				return;
			case 237:
				new SendGoodsTask(context, action).execute();
				return;
			case 238:
				// Order detail ignores the given requestCode and innerItem and passes 0 and null
				// instead.
				new OrderDetailLoadTask(context, action, 0, null, null, null).execute();
				return;
			case 240:
				new MessageHistoryLoadTask(context, action, requestCode, innerItem, null, null).execute();
				return;
			case 241:
				new MessageLastLoadTask(context, action, requestCode, innerItem, null, null).execute();
				return;
			case 244:
			case 245:
				intent = new Intent(context, WeShopArgueActivity.class);
				intent.putExtra("ActionItem", action);
				break;
			case 250:
				new ShopCartTask(context, action, requestCode, innerItem, null, null).execute();
				return;
			case 200008:
				new OrderCartConfirmTask(context, action, requestCode, innerItem, null, null).execute(new Void[0]);
				return;
			case 16:
			default:
				break;
		}
		// Type 16, unlisted types and every case that returned early leave intent null, so nothing
		// is started here.
		if (intent != null) {
			intent.putExtra("InnerItem", innerItem);
			if (addItem) {
				// The copy carries the combined parameter, while the ActionParam extra keeps the
				// original, e.g. "&A=1" plus "&B=2" gives an item with "&A=1&B=2" but ActionParam
				// "&A=1".
				ActionItem newAction = action.copy();
				newAction.actionParam = action.actionParam + actionParam;
				intent.putExtra("ActionItem", newAction);
				intent.putExtra("ZID", action.zoneId);
				intent.putExtra("ActionID", action.actionId);
				intent.putExtra("SourceID", action.sourceId);
				intent.putExtra("ActionParam", action.actionParam);
				// Without newWindow, FLAG_ACTIVITY_NO_HISTORY keeps the opened
				// screen off the back stack.
				if (!action.newWindow) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
			} else {
				intent.setFlags(10239);
			}
			// Any requestCode other than 0 or 1 builds the intent but starts nothing.
			if (requestCode == 0) {
				context.startActivity(intent);
			} else if (requestCode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		}
	}

	/**
	 * Passes no extra parameter and no files and goes through launchWithParams, so type 4 still
	 * runs on a worker thread.
	 */
	public static int launch(Activity activity, ActionItem action, InnerItem innerItem) {
		return launchWithParams(activity, action, "", null, innerItem);
	}

	/**
	 * Type 4 gets no special handling on this path; it reaches the default branch and starts
	 * nothing unless modulePageId is set.
	 */
	public static int launchFromContext(Context context, ActionItem action, InnerItem innerItem) {
		dispatchAction(context, action, "", 0, innerItem);
		return 0;
	}

	/**
	 * Type 4 shows a spinner and hands the param, files and item to ActionRequestThread; every
	 * other type is dispatched in mode 1. The return value is always 0.
	 */
	public static int launchWithParams(Activity activity, ActionItem action, String param, UploadFile[] fileList, InnerItem innerItem) {
		if (action.actionType != 4) {
			dispatchAction(activity, action, param, 1, innerItem);
		} else if (action.actionType == 4) {
			ProgressDialog progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(activity.getString(R.string.loadingstring1));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			new ActionRequestThread(fileList, activity, action, param, innerItem, progressDialog).start();
		}
		return 0;
	}

	/**
	 * Builds one row for each action title plus a trailing cancel row, so row i maps back to
	 * actionList index i; exceptions while creating or showing the dialog are swallowed.
	 */
	public static void showChoices(Activity activity, ArrayList actionList, InnerItem innerItem) {
		CharSequence[] items = new CharSequence[(actionList.size() + 1)];
		for (int i = 0; i < actionList.size(); i++) {
			items[i] = ((ActionItem) actionList.get(i)).title;
		}
		items[items.length - 1] = activity.getString(R.string.cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.selectaction));
		builder.setItems(items, new ActionChoiceListener(items, activity, actionList, innerItem));
		try {
			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
		}
	}

	public static void shareItem(Activity activity, long aid) {
		// The id becomes the AIID query value, and the returned item opens with no InnerItem.
		new ShareItemLoadTask(activity).execute(Long.valueOf(aid));
	}

	public static void shareText(Activity activity, String template, String actionTarget) {
		// Arguments go in the order actionTarget, template, to match the indices ShareTextTask
		// reads.
		new ShareTextTask(activity).execute(actionTarget, template);
	}

	/**
	 * Can be called from worker threads because the dialog is built later, inside the posted
	 * runnable; a null status gives a plain message dialog.
	 */
	static void showResultAlert(Activity activity, String msg, StatusInfo status) {
		handler.post(new ShowResultRunnable(status, activity, msg));
	}
}
