/*
 * Gives an article row press feedback. ACTION_DOWN paints the pressed color, and any later action
 * other than a move resets the background the way getView styles it. It returns false, so the
 * event is not consumed and the row's click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import www.ml43jianfei.client1088793.component.ModulePageLayout;

final class ArticleTouchListener implements View.OnTouchListener {
    private ArticleListAdapter adapter;
    private int position;
    
    ArticleTouchListener(ArticleListAdapter adapter, int position){
    	this.adapter = adapter;
    	this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    www.ml43jianfei.client1088793.R.color.navitempressColor));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // A nonzero bgColorType first resets to the unpressed color. Then applyItemStyle and
            // the alternating colors for types 8 and 9 repeat getView's styling, using the
            // position captured at bind time.
            if (adapter.style.bgColorType != 0) {
                v.setBackgroundColor(v.getResources().getColor(
                                www.ml43jianfei.client1088793.R.color.navitemunpressColor));
            }
            
            ModulePageLayout.applyItemStyle(adapter.pageLayout, v, adapter.style.bgColorType);
            if(adapter.style.bgColorType > 7){
            	if(adapter.style.bgColorType== 8){
	            	if(position%2==0){
	            		v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).evenRowColor);
	            	}else{
	            		v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).oddRowColor);
	            	}
            	}else if(adapter.style.bgColorType==9){
	            	if(position%2==0){
	            		v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).altEvenRowColor);
	            	}else{
	            		v.setBackgroundColor(ModulePageLayout.getColors(adapter.pageLayout).altOddRowColor);
	            	}
            	}
            }
        }
        return false;
    }
}
