package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.view.WeShopLoginView;

/**
 * 
 * 登录监听器
 * 
 */
public final class LoginSecondOptionClickListener implements View.OnClickListener {
	private WeShopLoginView loginView;

	public LoginSecondOptionClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	/**
	 * A fresh ActionItem is built on every click, and snsLoginQqt is read at click time, so
	 * later changes to it are picked up.
	 */
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 20;
		localActionItem.mode = 10;
		localActionItem.sourceId = MyApplication.snsLoginQqt;
		ItemOpener.launch(WeShopLoginView.getActivity(loginView), localActionItem, null);
	}
}
