package com.baidu.mapapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The map stand-in finds the marker under a tap; the location stand-in reports the set fix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaiduMapStandInTest {

	@Test
	public void aTapOnAMarkerReachesOnTapWithItsIndex() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MapView map = new MapView(activity);
		final ArrayList<Integer> tapped = new ArrayList<Integer>();
		Drawable marker = new ColorDrawable(Color.RED);
		marker.setBounds(0, 0, 20, 30);
		ItemizedOverlay overlay = new ItemizedOverlay(marker, map) {
			@Override
			protected boolean onTap(int index) {
				tapped.add(index);
				return true;
			}
		};
		map.getController().setZoom(14);
		map.getController().setCenter(new GeoPoint(39900000, 116400000));
		map.getOverlays().add(overlay);
		ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
		items.add(new OverlayItem(new GeoPoint(39900000, 116400000), "", ""));
		items.add(new OverlayItem(new GeoPoint(39910000, 116410000), "", ""));
		overlay.addItem(items);

		assertTrue(overlay.onTap(overlay.getItem(1).getPoint(), map));
		assertEquals(1, (int) tapped.get(0));
		// Far from both markers nothing is hit.
		assertFalse(overlay.onTap(new GeoPoint(39950000, 116450000), map));
		assertEquals(1, tapped.size());
	}

	@Test
	public void animateToMovesAndSendsItsMessage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MapView map = new MapView(activity);
		final ArrayList<Integer> done = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				done.add(msg.what);
			}
		};
		map.getController().animateTo(new GeoPoint(1, 2), handler.obtainMessage(1));
		ShadowLooper.idleMainLooper();
		assertEquals(1, (int) done.get(0));
	}

	@Test
	public void theClientReportsTheFixOfTheSetting() {
		System.setProperty("location_fix", "31.23,121.47,30");
		try {
			LocationClient client = new LocationClient(null);
			final ArrayList<BDLocation> fixes = new ArrayList<BDLocation>();
			client.registerLocationListener(new BDLocationListener() {
				public void onReceiveLocation(BDLocation location) {
					fixes.add(location);
				}

				public void onReceivePoi(BDLocation location) {
				}
			});
			assertEquals(1, client.requestLocation());
			client.start();
			assertEquals(0, client.requestLocation());
			ShadowLooper.idleMainLooper();
			assertEquals(1, fixes.size());
			assertEquals(31.23, fixes.get(0).getLatitude(), 1e-9);
			assertEquals(121.47, fixes.get(0).getLongitude(), 1e-9);
			assertEquals(30f, fixes.get(0).getRadius(), 0);
			assertEquals(0f, fixes.get(0).getDerect(), 0);
		} finally {
			System.clearProperty("location_fix");
		}
	}
}
