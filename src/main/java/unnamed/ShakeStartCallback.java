package unnamed;

import www.ml43jianfei.client1088793.view.CShakeView;

public final class ShakeStartCallback implements RefreshCallback
{
    private CShakeView view;
    
    public ShakeStartCallback(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        // Starts the shake detector each time the view refreshes.
        CShakeView.getShakeDetector(view).start();
    }
}
