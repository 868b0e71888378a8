/*
 * When onLoad fires, loads the evaluation view's albums through the view and stores the result
 * back on that same view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

public final class EvaluationRefresher implements LoadCallback {
	
    private WeShopEvaluationView view;
	
	public EvaluationRefresher(WeShopEvaluationView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onLoad() {
		WeShopEvaluationView.setAlbums(view, WeShopEvaluationView.loadAlbums(this.view));
	}
}
