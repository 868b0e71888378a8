/*
 * Dialog choice handler for a CListGridImgTxtView. After dismissing the view's progress dialog, it
 * maps the chosen index onto the status info's actions: it launches that action through
 * ItemOpener, or, at the index just past them, starts the view's load task on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class GridItemSelectListener
    implements android.content.DialogInterface.OnClickListener
{

    public GridItemSelectListener(CListGridImgTxtView gridView, StatusInfo statusInfo, Context context, CharSequence choices[])
    {
        view = gridView;
        page = statusInfo;
        this.context = context;
        items = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The dialog is dismissed before any choice is handled. With 3 actions, indexes 0 to 2
        // launch an action and 3 starts a load. The context is cast to Activity, so it must be
        // one.
        CListGridImgTxtView.getProgressDialog(view).dismiss();
        // The load-more index (equal to the action count) only starts a load while refreshDisabled is
        // false.
        if(which < page.actions.size())
            ItemOpener.launch((Activity) context, page.actions.get(which), null);
        else
        if(which == page.actions.size() && !page.refreshDisabled)
        {
            (new Thread(CListGridImgTxtView.getLoadTask(view))).start();
        } else
        {
            CharSequence choices[] = items;
        }
    }

    private CListGridImgTxtView view;
    private StatusInfo page;
    private Context context;
    private CharSequence items[];
}
