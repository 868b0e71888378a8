/*
 * Starts the detail page's background load: users not flagged as weshop users get a
 * LoginCheckTask, others a CartCountTask, each given the page's activity, handler and cart count
 * text view. On API 11 and later both tasks run on one static pool shared by every loader
 * instance.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

final public class DetailPageLoader implements LoadCallback {
   private static final ThreadPoolExecutor TASK_POOL = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
   private WeShopDetailPageView detailView;

   public DetailPageLoader(WeShopDetailPageView view) {
      this.detailView = view;
   }

   @Override
   public final void onLoad() {
      // The flag is read on each load, so a change between loads switches which task runs.
      if(!MyApplication.isWeshopUser) {
         LoginCheckTask loginTask = new LoginCheckTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getCartCountText(this.detailView));
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and later, all calls share one pool. Its queue is unbounded, so the
            // pool never grows past its 3 core threads. Older releases use plain execute().
            loginTask.executeOnExecutor(TASK_POOL);
         } else {
            loginTask.execute();
         }
      } else {
         CartCountTask cartTask = new CartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getHandler(this.detailView), WeShopDetailPageView.getCartCountText(this.detailView));
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            cartTask.executeOnExecutor(TASK_POOL);
         } else {
            cartTask.execute();
         }
      }
   }
}
