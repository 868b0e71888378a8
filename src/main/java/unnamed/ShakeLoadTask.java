/*
 * Marks the CShakeView as loading, fetches items through DataLoader.loadItems from the view's
 * request URL at its image size, and stores the result. On success the first item becomes current
 * and the view's update task is posted; a failure or exception calls onLoadFailed.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CShakeView;

public final class ShakeLoadTask implements Runnable
{
    private CShakeView view;
    
    public ShakeLoadTask(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        try
        {
            CShakeView.setLoading(view, true);
            
            CShakeView.setResult(view, DataLoader.loadItems(CShakeView.getActivity(view), CShakeView.getRequestUrl(view), "", 0, CShakeView.getImageSize(view), false));
            
            if(CShakeView.getResult(view).statusInfo.success)
            {
                // Only the first list item is used, cast to BaseItem.
                CShakeView.setCurrentItem(view, (BaseItem) CShakeView.getResult(view).listItems.get(0));
                CShakeView.getHandler(view).post(CShakeView.getUpdateTask(view));
            }
            else
            {
                view.onLoadFailed();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            view.onLoadFailed();
        }
    }
}
