/*
 * Handles the exit confirm button by marking the owner's result as OK, asking the application
 * instance to clean up, and then ending the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.PhoneGap;

/**
 * 程序退出确认按钮处理器
 */
public final class ExitConfirmListener3 implements DialogInterface.OnClickListener {
    /**
     * 所属页面
     */
    private PhoneGap owner;

    /**
     * 初始化程序退出确认按钮处理器
     *
     * @param owner 所属页面
     */
    public ExitConfirmListener3(PhoneGap owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        owner.setResult(Activity.RESULT_OK);
        MyApplication.instance.cleanUp();
        // System.exit ends the whole process right after cleanUp, so no later code on the owner
        // activity runs.
        System.exit(0);
    }
}
