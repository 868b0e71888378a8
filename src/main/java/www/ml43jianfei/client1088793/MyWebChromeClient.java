package www.ml43jianfei.client1088793;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Base of the app's chrome clients. Progress and titles go on to the client it wraps. The file
 * chooser of current WebViews (onShowFileChooser) is handed to the openFileChooser overloads the
 * subclasses implement, whose callback takes one Uri.
 */
public class MyWebChromeClient extends WebChromeClient {
	private WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (client != null) {
			client.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (client != null) {
			client.onReceivedTitle(view, title);
		}
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String[] types = fileChooserParams.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri value) {
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		}, types.length > 0 ? types[0] : "", fileChooserParams.isCaptureEnabled() ? "*" : "");
		return true;
	}
}
