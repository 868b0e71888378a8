/*
 * A dialog click listener that takes no action; the login view passed to it is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopLoginView;

/**
 * 
 * 登录空监听器
 * 
 */
public final class LoginDialogNoopListener implements DialogInterface.OnClickListener {
	public LoginDialogNoopListener(WeShopLoginView paramWeShopLoginView) {
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
