package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import www.ml43jianfei.client1088793.MyApplication;

/**
 * Shares a web page through WeChat (MyApplication.wxApi): to a chat, or to the timeline when
 * timeline is true. The picture at imageUrl, if it can be fetched, becomes a 100 x 100 thumbnail.
 */
public final class WeChatShareTask extends AsyncTask<String, Void, Boolean> {
	private String imageUrl;
	private String url;
	private String description;
	private String title;
	private boolean timeline;

	public WeChatShareTask(String imageUrl, String url, String description, String title, boolean timeline) {
		this.imageUrl = imageUrl;
		this.url = url;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	@Override
	protected final Boolean doInBackground(String... params) {
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
		message.title = title;
		message.description = description;
		if (imageUrl != null && imageUrl.startsWith("http")) {
			try {
				Bitmap picture = NetClient.fetchBitmap(MyApplication.instance, imageUrl);
				if (picture != null) {
					message.setThumbImage(Bitmap.createScaledBitmap(picture, 100, 100, true));
				}
			} catch (Exception e) {
				// The page is shared without a thumbnail.
				e.printStackTrace();
			}
		}
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		request.transaction = "webpage" + System.currentTimeMillis();
		request.message = message;
		request.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return MyApplication.wxApi.sendReq(request);
	}
}
