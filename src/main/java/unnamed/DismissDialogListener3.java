/*
 * A dialog button listener that only dismisses the dialog; the history view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;

/**
 * 
 * 取消窗体监听器
 * 
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	public DismissDialogListener3(WeShopMessageHistroyListView histroyListView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 取消信息框
		dialog.dismiss();
	}
}
