package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

/**
 * Opens a grid section by reloading the grid from that section's URL.
 */
final class GridItemClickListener2 implements View.OnClickListener
{
	// variables
	private GridImageAdapter outer;
	private FullSection item;
	
	
	// construction
	GridItemClickListener2(GridImageAdapter gridAdapter, FullSection section)
	{
		outer = gridAdapter;
		item = section;
	}
	
	
	// implements View.OnClickListener
	public final void onClick(View view)
	{
		// Goes back to page 1 with the section's id and marks a refresh. The progress dialog is
		// shown before the load starts on its own thread.
		CListGridImgTxtView.setPage(outer.gridView, 1);
		CListGridImgTxtView.setSourceId(outer.gridView, item.id);
		CListGridImgTxtView.setRefresh(outer.gridView, true);
		CListGridImgTxtView.getProgressDialog(outer.gridView).show();
		
		new Thread(CListGridImgTxtView.getLoadTask(outer.gridView)).start();
	}
}
