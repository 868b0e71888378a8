/*
 * Handles a tap on an article row by picking one of the item's action items and opening it through
 * ItemOpener with the adapter's context. Items with no actions ignore the tap.
 */
package unnamed;

import android.view.View;

final class ArticleClickListener implements View.OnClickListener {
    private ArticleListAdapter adapter;
    private ContentItem item;
    
    ArticleClickListener(ArticleListAdapter adapter, ContentItem item){
    	this.adapter = adapter;
    	this.item = item;
    }

    public final void onClick(View v) {
    	if(item.items == null || item.items.size()<=0){
    		return;
    	}
    	
    	// The first action is the fallback, and the loop takes the first one flagged default. For
    	// example, flags [false, true, true] pick index 1.
    	ActionItem defaultItem = item.items.get(0);
    	
    	for(int i=0; i<item.items.size(); i++){
    		if(item.items.get(i).isDefault){
    			defaultItem = item.items.get(i);
    			break;
    		}
    	}

    	// With several actions an InnerItem wrapping the whole ContentItem goes along; a single
    	// action opens with no InnerItem.
    	if(item.items.size()>1){
        	InnerItem innerItem = new InnerItem(true, null, item);
            ItemOpener.launchFromContext(adapter.context, defaultItem, innerItem);
    	}else if(item.items.size() == 1){
    		if(defaultItem != null){
    			ItemOpener.launchFromContext(adapter.context, defaultItem, (InnerItem) null);
    		}
    	}
    }
}
