/*
 * Handles the cancel button on the owner's dialog by setting the owner's result code to 0, which
 * is Activity.RESULT_CANCELED, and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.PhoneGap;

/**
 * PhoneGap类对话框—取消按钮处理器
 */
public final class PayCancelListener implements DialogInterface.OnClickListener {
    /**
     * 对话框所属的活动窗口，用以设置返回结果
     */
    private PhoneGap owner;

    /**
     * 初始化对话框—取消按钮处理器
     *
     * @param owner 对话框所属的活动窗口
     */
    public PayCancelListener(PhoneGap owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.setResult(0);
    }
}
