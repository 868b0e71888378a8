/*
 * Item-click handler for a CListGalleryView. It looks up the tapped item in the gallery's item
 * list, picks its first action marked default or else its first action, and launches that action
 * through ItemOpener with the gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryItemClickListener2
    implements android.widget.AdapterView.OnItemClickListener
{

    public GalleryItemClickListener2(CListGalleryView galleryView)
    {
        view = galleryView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id)
    {
        if(CListGalleryView.getItems(view).size() <= 0)
            return;
        // Positions at or past the list size are ignored, so with 5 items a tap at position 5 does
        // nothing.
        if(CListGalleryView.getItems(view).size() > position)
        {
            BaseItem item = (BaseItem)CListGalleryView.getItems(view).get(position);
            // A null or empty action list leaves the tap without effect.
            if(item.actions != null && item.actions.size() > 0)
            {
                ActionItem action = item.actions.get(0);
                for(int j = 0; j < item.actions.size(); j++)
                    if(item.actions.get(j).isDefault)
                    {
                        action = item.actions.get(j);
                        break;
                    }

                if(action != null)
                    ItemOpener.launch(CListGalleryView.getActivity(view), action, null);
            }
            return;
        }
    }

    private CListGalleryView view;
}
