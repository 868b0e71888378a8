/*
 * Handles a tap on one row of the city picker, comparing the row position with the current level
 * index. Rows below the index close the screen, and row 0 at level 2 also sets result code 10001.
 * A row at or past the index has two outcomes. At levels 0 and 1 it starts CityLoadTask2 on a new
 * thread. At level 2 or above it appends the city to the view's selected path and returns that
 * path as "preCity" with result 10000.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopSelectCityView;

/**
 * Bound to one row; position indexes the owning adapter's cities list.
 */
final class CityClickListener implements View.OnClickListener {
    final CityListAdapter owner;
    final int position;

    CityClickListener(CityListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Shown for every tap and dismissed when this method returns, even on the branch that only
        // starts the worker thread.
        WeShopSelectCityView.getProgressDialog(this.owner.view).show();
        // Example: at index 2, rows 0 and 1 fall below it, so row 1 just finishes and row 0
        // finishes with 10001. Rows 2 and up return the path.
        if(this.position >= WeShopSelectCityView.getCityIndex(this.owner.view)) {
            if(WeShopSelectCityView.getCityIndex(this.owner.view) < 2) {
                (new Thread(new CityLoadTask2(this))).start();
            } else {
                WeShopSelectCityView.getCities(this.owner.view).add(this.owner.cities.get(this.position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getCities(this.owner.view));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(this.owner.view).setResult(10000, intent);
                WeShopSelectCityView.getActivity(this.owner.view).finish();
            }
        } else if(this.position == 1) {
            WeShopSelectCityView.getActivity(this.owner.view).finish();
        } else if(this.position == 0) {
            if(WeShopSelectCityView.getCityIndex(this.owner.view) == 2) {
                WeShopSelectCityView.getActivity(this.owner.view).setResult(10001);
            }

            WeShopSelectCityView.getActivity(this.owner.view).finish();
        }

        WeShopSelectCityView.getProgressDialog(this.owner.view).dismiss();
    }
}
