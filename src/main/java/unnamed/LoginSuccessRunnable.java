/*
 * Shows the status message of a successful login result through the login view's showMessage,
 * reaching the view through the task's click listener, just as LoginFailureRunnable does.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopLoginView;

/**
 * 登录成功
 * 
 */
final class LoginSuccessRunnable implements Runnable {
	private LoginRunnable2 loginTask;

	private UserInfo loginResult;

	LoginSuccessRunnable(LoginRunnable2 loginTask2, UserInfo loginResult) {
		super();
		this.loginTask = loginTask2;
		this.loginResult = loginResult;
	}

	public final void run() {
		WeShopLoginView.showMessage(loginTask.clickListener.loginView, WeShopLoginView.getActivity(loginTask.clickListener.loginView), loginResult.statusInfo.message);
	}
}
