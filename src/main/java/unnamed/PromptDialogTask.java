/*
 * Shows an alert dialog from the CShakeView's activity with the icon32x32 icon, the prompt title,
 * the messagestring8 text and a close button whose listener does nothing further. Any exception
 * while building or showing the dialog is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CShakeView;

public final class PromptDialogTask implements Runnable
{
    private CShakeView view;
    
    public PromptDialogTask(CShakeView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        try{
            new AlertDialog.Builder(CShakeView.getActivity(view))
            .setIcon(R.drawable.icon32x32)
            .setTitle(R.string.prompt)
            .setMessage(R.string.messagestring8)
            .setNegativeButton(R.string.close,
                    new CloseDialogListener2(this))
                    .show();
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
