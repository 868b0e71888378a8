/*
 * Destroy callback that stops the CShakeView's shake detector, which ShakeStartCallback starts on
 * load.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CShakeView;

public final class ShakeStopCallback implements DestroyCallback
{  
    private CShakeView view;
    
    public ShakeStopCallback(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void onDestroy()
    {
        CShakeView.getShakeDetector(view).stop();
    }
}
