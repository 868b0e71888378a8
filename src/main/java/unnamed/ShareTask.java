/*
 * Claims the activity's sharing flag and builds a GET URL from the action item, title, share type,
 * image URL and description. It loads the JSON reply into an ActionData stored on the activity. On
 * success it opens BaseActivity with that reply and finishes the share screen. On a failed status
 * or an exception it dismisses the progress dialog, clears the flag and posts a message to the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.ShareActivity;

final class ShareTask implements Runnable {
    final ShareItemClickListener listener;
    private int position;

    ShareTask(ShareItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            boolean start;
            // The sharing flag is checked and set under one lock, so only one task goes ahead
            // while a share is in flight. A task from a second tap finds the flag set and exits
            // without touching the dialog. The lock is the class object, so it is shared by tasks
            // for every activity.
            synchronized (ShareTask.class) {
                start = !ShareActivity.isSharing(listener.activity);
                if (start) {
                    ShareActivity.setSharing(listener.activity, true);
                }
            }
            if (start) {
                ShareActivity activity = listener.activity;
                Context context = listener.activity.getBaseContext();
                String actionParams = ShareActivity.getActionItem(listener.activity).toParamString();
                String title = ShareActivity.getShareTitle(listener.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).shareType;
                String imageUrl = ShareActivity.getImageUrl(listener.activity);
                String description = ShareActivity.getShareDescription(listener.activity);
                // The action item, title, image URL and description are URL-encoded, and sharetype is the
                // numeric type of the tapped item.
                String url = AppConfig.getServerUrl(context, "") + "/content/share2aiidnew." + AppConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(actionParams) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + AppConfig.getCommonParams(context);

                // The reply is stored on the activity, where ShareStatusRunnable reads its status
                // message.
                ShareActivity.setShareRequest(activity, new ActionData(NetClient.loadJson(context, url, 0, true, false)));
                if (ShareActivity.getShareRequest(listener.activity).status.success) {

                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareRequest(listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).shareType);
                    listener.activity.startActivity(intent);
                    ShareActivity.getProgressDialog(listener.activity).dismiss();
                    // On success the sharing flag is left set as the activity finishes.
                    listener.activity.finish();
                } else {
                    // On a failed status the dialog is dismissed, the flag is cleared, and the
                    // server's message is shown through the activity handler.
                    ShareActivity.getProgressDialog(listener.activity).dismiss();
                    ShareActivity.setSharing(listener.activity, false);
                    ShareActivity.getHandler(listener.activity).post(new ShareStatusRunnable(this));
                }
            }

        } catch (Exception e) {
            // Any exception from building the URL, the request or the start of the next screen
            // lands here. The flag is cleared so a later tap can try again.
            ShareActivity.getProgressDialog(listener.activity).dismiss();
            ShareActivity.setSharing(listener.activity, false);
            // The handler runs ShareErrorRunnable on its own thread to show the exception's
            // message.
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }

    }
}
