package unnamed;

import www.ml43jianfei.client1088793.view.CShakeView;

public final class ShakeStartCallback implements LoadCallback
{
    private CShakeView view;
    
    public ShakeStartCallback(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void onLoad()
    {
        // Starts the shake detector each time the activity resumes.
        CShakeView.getShakeDetector(view).start();
    }
}
