/*
 * Turns the load data into visible views once StartupLoader has posted it, after the menu rows are
 * built. If there is neither HTML nor a module page, it shows the menu as a grid or a list.
 * Otherwise it shows the HTML in the web view, or else the module page. It then builds the bottom
 * category bar or hides it, and shows the footer when the menu was shown. Every path ends by
 * marking the app ready and unlocked.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

//used to update content views in main loop after new content is loaded
final class ContentViewUpdater implements Runnable {
	private StartupLoader loader;
	ContentViewUpdater(StartupLoader loader) {
		this.loader=loader;
	}
	public final void run() {
			
        boolean mainpage=false;//set once a web page or module page replaces the menu
        if (main.getLoadData(loader.activity).html.equals("")&&main.getLoadData(loader.activity).modulePage==null)
        {
        	// A layoutMode of 0 selects the grid, which binds only the image and text keys. Any
        	// other value uses the list layout, which also binds ItemComment. These keys match the
        	// maps StartupLoader writes into the grid data.
        	if (main.getLoadData(loader.activity).layoutMode==0)
        	{
            	MappedListAdapter arr_adapter = new MappedListAdapter(loader.activity, main.getGridData(loader.activity), R.layout.griditem,     
                        new String[] {"ItemImage", "ItemText"},     
                        new int[] {R.id.ItemImage, R.id.ItemText});  
            	main.getListView(loader.activity).setVisibility(View.GONE);
                main.getGridView(loader.activity).setVisibility(View.VISIBLE);        
                main.getGridView(loader.activity).setAdapter(arr_adapter); 
                main.getGridView(loader.activity).setOnItemClickListener(new MainItemClickListener(loader.activity));  
        	}
        	else
        	{
        		MappedListAdapter arr_adapter = new MappedListAdapter(loader.activity, main.getGridData(loader.activity), R.layout.mainlistitem,     
                        new String[] {"ItemImage", "ItemText", "ItemComment"},     
                        new int[] {R.id.listicon, R.id.title, R.id.summary});  
            	main.getGridView(loader.activity).setVisibility(View.GONE);
                main.getListView(loader.activity).setVisibility(View.VISIBLE);        
                main.getListView(loader.activity).setAdapter(arr_adapter); 
                main.getListView(loader.activity).setOnItemClickListener(new MainItemClickListener(loader.activity));                 		
        	}
            	            
	    } else {
	        ((TextView) loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
	    	// HTML takes precedence: if it is non-empty, the module page is ignored even when one
	    	// is set.
	    	if (!main.getLoadData(loader.activity).html.equals(""))
	        {
	            main.getWebView(loader.activity).loadDataWithBaseURL(AppConfig.getServerUrl(loader.activity,""), main.getLoadData(loader.activity).html, "text/html", "utf-8", "");//读入网页内容
	        }
	        else
	        {
	    	    // Reaching this point means the HTML is empty, so the outer test guarantees that
	    	    // modulePage is non-null. A bgColor of 0 counts as unset and keeps the current
	    	    // background.
	    	    if (main.getLoadData(loader.activity).modulePage.bgColor!=0)
	            	main.getContentView(loader.activity).setBackgroundColor(main.getLoadData(loader.activity).modulePage.bgColor);
			    if (main.getLoadData(loader.activity).modulePage.bgImage!=null&&!main.getLoadData(loader.activity).modulePage.bgImage.equals(""))
			    	(new ImageLoadTask(loader.activity,main.getContentView(loader.activity),main.getLoadData(loader.activity).modulePage.bgImage)).execute(new Object[0]);	
			    AddressApi.log("addModulePage           2");
			    // The splash, logo and footer are switched only when the resource manager accepts
			    // the page. If it rejects the page, the views stay as they are, but ready and
			    // unlocked are still set at the end.
			    if (main.getResourceManager(loader.activity).addModulePage(main.getLoadData(loader.activity).modulePage))
			   	{
		            main.getContentView(loader.activity).setVisibility(View.VISIBLE);
		            loader.activity.findViewById(R.id.splash).setVisibility(View.GONE);
		            
		            loader.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
				    
		    		loader.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
		    		loader.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);			   		    		
		            main.setReady(true);
		            main.setLocked(loader.activity, false);        		                              
			   	}				    		
	        }
		    // Set for both HTML and module pages, so the menu-only block further down is skipped.
		    mainpage=true;
	    }
	    if (main.getCategories(loader.activity).size()>0)
	    {
	    	// One column for each category and one for the option cell added below.
	    	main.getCategoryGrid(loader.activity).setNumColumns(main.getCategories(loader.activity).size() + 1);
	    	final DisplayMetrics dm = new DisplayMetrics(); 
	    	loader.activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 												
	    	int mWidth=0;
	    	// The column width depends on screen width. Up to 320 px gives 60, and up to 480 px
	    	// gives (width - 40) / 4, so 480 gives 110. Wider screens get 120.
	    	if ((dm.widthPixels)<=320)//低分辨率特殊处理
	    		mWidth=60;
	    	else if ((dm.widthPixels)<=480)//中分辨率特殊处理
	    		mWidth=(dm.widthPixels-40)/4;
	    	else
	    		mWidth=120;
			main.getCategoryGrid(loader.activity).setColumnWidth(mWidth); 	
	    	// Appends an empty ActionItem to the load data's actionItems; the adapter itself is
	    	// built from the categories list.
	    	main.getLoadData(loader.activity).actionItems.add(new ActionItem());
	    	main.getCategoryGrid(loader.activity).setAdapter(new BottomGridAdapter(loader.activity,loader.activity, main.getCategories(loader.activity))); 
	    	
	    	main.getCategoryGrid(loader.activity).setOnItemClickListener(new MainItemClickListener(loader.activity));	
	    } else {
	    	main.getCategoryGrid(loader.activity).setVisibility(View.GONE);
	    }
	    // Only the menu path runs this block, which applies the main background and shows the
	    // footer and category bar. The HTML path leaves them untouched.
	    if (!mainpage)
	    {
        	loader.activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
	   		loader.activity.findViewById(R.id.splash).setVisibility(View.GONE);			    		
	   		loader.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
	   		loader.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);			   		
	    }
	    // Runs on every path, so the activity is unlocked even when the module page was rejected.
	    main.setReady(true);
	    main.setLocked(loader.activity, false);
	}
}
