package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import www.ml43jianfei.client1088793.R;

final class AboutClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that AccountManageClickListener can reach the activity through this
	 * reference.
	 */
	final OptionAdapter adapter;

	AboutClickListener(OptionAdapter optionadapter) {
		this.adapter = optionadapter;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Falls back to an empty string when nothing is stored under username in the login
		// preferences, so the first line then shows only its label and separator.
		String nm = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString(
				"username", "");
		AlertDialog.Builder Dlg = new AlertDialog.Builder(
				this.adapter.activity).setIcon(R.drawable.icon32x32).setTitle(
				R.string.about).setMessage(
				(((((((((((((String.valueOf(
						String.valueOf(adapter.activity.getString(R.string.currentaccount))) + "："
						+ nm + "\n")
						+ this.adapter.activity
								.getString(R.string.currentversion))
						+ "："
						+ this.adapter.activity
								.getString(R.string.softversionshow) + "\n")
						+ this.adapter.activity
								.getString(R.string.publishedtime))
						+ "："
						+ this.adapter.activity
								.getString(R.string.softupdatetime) + "\n")
						+ adapter.activity
								.getString(R.string.websiteaddress)) + "："
						+ this.adapter.activity.getString(R.string.WebSite) + "\n")
						+ this.adapter.activity
								.getString(R.string.developby))
						+ "："
						+ this.adapter.activity // 开发者:
						.getString(R.string.DevelopName) + "\n")
						+ this.adapter.activity.getString(R.string.copyrightby))
						+ "："
						+ this.adapter.activity
								.getString(R.string.CopyRight)))))
				.setNegativeButton(R.string.ensure, // 确定
						new AboutDismissListener(this));
		// Without this button the dialog has only the confirm button.
		if (!adapter.activity.hideAccount){// 如果为false，显示 账户管理
			 Dlg.setPositiveButton(R.string.accountmanagement, // 账户管理
					new AccountManageClickListener(this));
		}
		
		Dlg.show();
	}
}
