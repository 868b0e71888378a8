/*
 * Runs on a worker thread after a city row is tapped at level 0 or 1, and fetches the children of
 * the tapped city. If the status fails, it shows the server's message. If there are no children,
 * it shows a fixed error string. Otherwise it opens another picker screen one level deeper, for a
 * result. The view's shared selected-path list is appended to only for the duration of that launch
 * and trimmed back before the activity starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopSelectCityView;

final class CityLoadTask2 implements Runnable {
    /**
     * Supplies the adapter, its view and the tapped row position.
     */
    private CityClickListener clickHandler;

    CityLoadTask2(CityClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void run() {
        try {
            // The request uses the tapped row's cityId. Any exception from here on is caught
            // below, which dismisses the dialog and shows the generic error.
            CityListResult result = AddressApi.getCityList(WeShopSelectCityView.getActivity(this.clickHandler.owner.view), ((CityInfo)this.clickHandler.owner.cities.get(this.clickHandler.position)).cityId);
            // The dialogs are shown on the UI thread; this runs on a worker thread.
            if(!result.status.success) {
                WeShopSelectCityView.getActivity(this.clickHandler.owner.view).runOnUiThread(new Runnable() {
                    public void run() {
                        (new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.owner.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(result.status.message).setNeutralButton(R.string.close, new DialogDismissListener2(CityLoadTask2.this)).show();
                    }
                });
            } else if(result.hasCities) {
                WeShopSelectCityView.getCities(this.clickHandler.owner.view).add(this.clickHandler.owner.cities.get(this.clickHandler.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(this.clickHandler.owner.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                // Prepends the path, which now includes the tapped city, to the fetched children.
                // Example: path [c] and children [x, y] give [c, x, y].
                result.cities.addAll(0, WeShopSelectCityView.getCities(this.clickHandler.owner.view));
                bundle.putSerializable("cityListInfo", result);
                // The next screen is one level deeper, so level 1 here becomes 2.
                bundle.putInt("level", WeShopSelectCityView.getCityIndex(this.clickHandler.owner.view) + 1);
                // The clone keeps the bundled list unaffected by the removal on the next line.
                bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getCities(this.clickHandler.owner.view).clone());
                // Undoes the add above so the shared path keeps its former length; the tapped city
                // travels only in the extras.
                WeShopSelectCityView.getCities(this.clickHandler.owner.view).remove(WeShopSelectCityView.getCities(this.clickHandler.owner.view).size() - 1);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopSelectCityView.getActivity(this.clickHandler.owner.view).startActivityForResult(intent, 60234);
            } else {
                WeShopSelectCityView.getActivity(this.clickHandler.owner.view).runOnUiThread(new Runnable() {
                    public void run() {
                        (new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.owner.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.shoperror6).setNeutralButton(R.string.close, new DialogDismissListenerAlt(CityLoadTask2.this)).show();
                    }
                });
            }

            // Reached on every branch that does not throw, including the two dialog branches.
            WeShopSelectCityView.getProgressDialog(this.clickHandler.owner.view).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(this.clickHandler.owner.view).dismiss();
            e.printStackTrace();
            WeShopSelectCityView.getActivity(this.clickHandler.owner.view).runOnUiThread(new Runnable() {
                public void run() {
                    (new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.owner.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.shoperror6).setNeutralButton(R.string.close, null).show();
                }
            });
        }

    }
}
