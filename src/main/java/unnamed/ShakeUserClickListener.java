/*
 * Click on the user panel, set by ShakeUiUpdater for item type 18: launches the first action of
 * whatever item the CShakeView holds when clicked.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CShakeView;

final class ShakeUserClickListener implements View.OnClickListener
{
    private ShakeUiUpdater updater;
    
    ShakeUserClickListener(ShakeUiUpdater updater) {
        this.updater = updater;
    }
    
    @Override
    public final void onClick(View v)
    {
        ItemOpener.launch(CShakeView.getActivity(updater.view),
                CShakeView.getCurrentItem(updater.view).actions.get(0),
                null);
    }
}
