/*
 * Shows a list of cities to choose from. bindCities stores the activity, the chosen index and the
 * caller's list, and prepares a spinner dialog. It fills the ListView with a CityListAdapter built
 * from cityListResult.cities, not from the cities argument. It then registers a result handler and
 * takes the title from cityListResult.
 */
package www.ml43jianfei.client1088793.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.CityListAdapter;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

public class WeShopSelectCityView extends LinearLayout
{
    private BaseActivity activity;
    private ListView     cityListView;

    private ProgressDialog  progressDialog;

    /**
     * Stored exactly as passed to bindCities, so it may be null. Listeners read it through
     * getCities.
     */
    private ArrayList    cities;

    /**
     * The index passed to bindCities, exposed to listeners through getCityIndex.
     */
    private int          cityIndex;

    private CityListAdapter cityAdapter;

    // Accessors used by the listeners of this view

    public static BaseActivity getActivity(WeShopSelectCityView view)
    {
        return view.activity;
    }

    public static int getCityIndex(WeShopSelectCityView view)
    {
        return view.cityIndex;
    }

    public static ProgressDialog getProgressDialog(WeShopSelectCityView view)
    {
        return view.progressDialog;
    }

    public static ArrayList getCities(WeShopSelectCityView view)
    {
        return view.cities;
    }

    public WeShopSelectCityView(Context context)
    {
        super(context);
        inflate(context, R.layout.shop_selectcity, this);
    }

    public final void bindCities(
            BaseActivity activity,
            CityListResult cityListResult,
            int cityIndex,
            ArrayList cities)
    {
        this.activity = activity;
        this.cityIndex = cityIndex;
        this.cities = cities;

        // Built on the activity's context, so it must come after this.activity is assigned.
        progressDialog = new ProgressDialog(this.activity);

        progressDialog.setCancelable(false);

        progressDialog.setMessage(this.activity
                .getText(R.string.loadingstring1));

        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (cities == null)
        {
            new ArrayList();
        }

        cityListView = (ListView) findViewById(R.id.citylist);

        // Converts 1 dp to pixels for the screen density, so the divider has the same physical
        // thickness on any screen.
        cityListView.setDividerHeight(DensityUtil.dipToPx(this.activity, 1.0F));

        // The adapter receives this view along with the activity and the city list.
        cityAdapter = new CityListAdapter(this, this.activity,
                cityListResult.cities);

        cityListView.setAdapter(cityAdapter);

        // Results returning to the activity go to CitySelectResultHandler.
        this.activity.setActivityResultListener(new CitySelectResultHandler(
                this));

        this.activity.setTitleAndList(cityListResult.title, null);

    }

}
