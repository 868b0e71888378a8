/*
 * Runnable that applies the loaded module page to the main activity: a non-zero background colour
 * is set on the content view, a non-empty background image is loaded through ImageLoadTask, and
 * the page is handed to the resource manager.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class ModulePageLoader implements Runnable {
	
	private main activity;
	
	public ModulePageLoader(main activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(main.getLoadData(activity).modulePage.bgColor != 0){
			main.getContentView(activity).setBackgroundColor(main.getLoadData(activity).modulePage.bgColor);
		}
		if(main.getLoadData(activity).modulePage.bgImage != null && main.getLoadData(activity).modulePage.bgImage.equals("") == false){
			new ImageLoadTask(activity, main.getContentView(activity), main.getLoadData(activity).modulePage.bgImage).execute();
		}
		AddressApi.log("addModulePage          1");
    	// The content, footer and category views appear, the splash and logo hide, and the
    	// activity becomes ready and unlocked, but only when addModulePage returns true.
    	if(main.getResourceManager(activity).addModulePage(main.getLoadData(activity).modulePage)){
			main.getContentView(activity).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
			activity.findViewById(R.id.logoview).setVisibility(View.GONE);
			
			activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
			main.setReady(true);
			main.setLocked(activity, false);
			
		}
	}

}
