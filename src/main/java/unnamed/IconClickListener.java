/*
 * Click handler for the loaded icon. When the task has items, it cancels the pending overlay hide,
 * hides the overlay at once and opens the first item as an ActionItem with no inner item.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.main;

final class IconClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        if (task.items.size() > 0)
        { 
            main.getHandler(task.activity).removeCallbacks(main.getHideOverlayRunnable(task.activity));
            main.getOverlayView(task.activity).setVisibility(View.GONE);

            ItemOpener.launch(task.activity, (ActionItem)task.items.get(0), null);
        }
    }

    
    IconClickListener(IconLoadTask iconloadtask)
    {
        task = iconloadtask;
    }
    
    private IconLoadTask task;
}
