/*
 * Asks the server once per run for content newer than the last seen id, and raises a notification
 * when any arrived. The run reads the vibrate flag and lastID from the app's shared preferences,
 * then requests NewCheck with ZID fixed at 0. It copies the reply into a NewContentInfo, saves the
 * new id, adds the count to CheckAlarmReceiver.newMessageCount and posts through the receiver's
 * notification manager. Every exception, including network and parse failures, is logged and
 * swallowed, so no step after the failing one runs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import www.ml43jianfei.client1088793.AlarmAlert;
import www.ml43jianfei.client1088793.CheckAlarmReceiver;
import www.ml43jianfei.client1088793.R;

/* 处理信息更新的线程 */
public final class NewContentCheckThread extends Thread {

    private CheckAlarmReceiver receiver;

    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver rec, Context context) {
        super();
        receiver = rec;
        this.context = context;
    }

    public final void run() {
        UpdateResponse response;
        String addr = "";
        // ZID is never changed from "0" in this method.
        String ZID = "0";
        String LastID = "0";
        try {
            // 记录检查更新日志
            AddressApi.log("CheckNewService", "Checking new content...");

            // 读取用户参数
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE);

            boolean bVibrate = sharedPreferences.getBoolean("vibrate", false);
            // The stored lastID defaults to "0" on a first run.
            LastID = sharedPreferences.getString("lastID", "0");

            Context app = context;
            addr = AppConfig.getServerUrl(app, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID="
                    + ZID + "&LastID=" + LastID + AppConfig.getLoginParams(app);

            // 解析结果JSON数据
            response = new UpdateResponse(NetClient.loadJson(app, addr, 0, false, true));

            NewContentInfo info = new NewContentInfo();
            info.newContent = (response.newContent);
            // This parse runs before the status check, so a non-numeric id throws
            // NumberFormatException and ends the run in the catch block.
            if (response.newLastId.equals("") == false)
                info.newLastId = Long.parseLong(response.newLastId);
            info.newContent = (response.newContent);
            info.zhuiType = response.zhuiType;
            info.zhuiId = response.zhuiId;
            AddressApi.log("CheckNewService", "OK,LastID:" + response.newLastId + ",newCount:" + response.newCount);

            // 处理校验结果
            if (response.statusInfo.success) {
                // 更新并保存LastID值
                if ((response.newLastId.equals("0") == false)
                        && response.newLastId.equals("") == false) {
                    LastID = response.newLastId;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("lastID", LastID);
                    editor.commit();
                }

                // 更新总的更新条数，并准备提示信息
                int newcount = response.newCount;

                AddressApi.log("CheckNewService", "OK,LastID:" + LastID + ",newCount:" + newcount);

                // 如果有更新则提示用户
                if (newcount != 0) {
                    // This static counter accumulates across runs and is not reset here.
                    CheckAlarmReceiver.newMessageCount += newcount;

                    // 构建通知
                    int icon = R.drawable.icon32x32;
                    CharSequence tickerText = context.getString(R.string.app_name);
                    // Used as the notification's timestamp.
                    long when = System.currentTimeMillis();

                    String contentTitle = context.getString(R.string.new_)
                            + context.getString(R.string.app_name)
                            + context.getString(R.string.message);
                    // The server's newContent becomes the notification body.
                    String contentText = response.newContent;

                    // These extras are delivered to AlarmAlert when the notification is tapped.
                    Intent notificationIntent = new Intent(context, AlarmAlert.class);
                    Bundle bundle = new Bundle();

                    bundle.putInt("SCID", info.scId);
                    bundle.putInt("SoftID", info.softId);
                    bundle.putLong("NewLastID", info.newLastId);
                    bundle.putString("NewContent", info.newContent);
                    bundle.putInt("ZhuiType", info.zhuiType);
                    bundle.putInt("ZhuiID", info.zhuiId);

                    notificationIntent.putExtras(bundle);

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras with this run's values.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText).setWhen(when)
                            .setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();

                    // Play default notification sound
                    notification.defaults |= Notification.DEFAULT_SOUND;

                    // Vibrate if vibrate is enabled
                    if (bVibrate)
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    // Auto-cancel removes the notification once the user taps it.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    // 发出通知
                    AddressApi.log("CheckNewService", "Ready notify:" + newcount);
                    // The id is fixed at 1, so each new notification replaces any one still
                    // showing.
                    receiver.notificationManager.notify(1, notification);
                }
            }

        } catch (Exception e) {
            // The error is logged with the error2 prefix, and the thread then ends.
            AddressApi.log("CheckNewService", "error2:" + e.getMessage());
        }
    }
}
