package org.apache.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.phonegap.api.Plugin;
import com.phonegap.api.PluginResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DroidGap stand-in loads its page and offers url loads to the registered plugins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DroidGapStandInTest {
	static final ArrayList<String> offered = new ArrayList<String>();
	static Plugin created;

	public static class Page extends DroidGap {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			super.init();
			appView.pluginManager.addService("Taker", TakingPlugin.class.getName());
			super.loadUrl("file:///android_asset/www/index.html");
		}
	}

	public static class TakingPlugin extends Plugin {
		public TakingPlugin() {
			created = this;
		}

		@Override
		public PluginResult execute(String action, JSONArray data, String callbackId) {
			return new PluginResult(PluginResult.Status.OK, "");
		}

		@Override
		public boolean onOverrideUrlLoading(String url) {
			offered.add(url);
			return url.startsWith("app:");
		}
	}

	@Test
	public void urlLoadsGoToThePluginsFirst() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		assertEquals("file:///android_asset/www/index.html", shadowOf(page.appView).getLastLoadedUrl());
		assertSame(page, created.ctx.getContext());
		assertTrue(shadowOf(page.appView).getWebViewClient().shouldOverrideUrlLoading(page.appView, "app:actiongroup:3"));
		assertFalse(shadowOf(page.appView).getWebViewClient().shouldOverrideUrlLoading(page.appView, "file:///android_asset/www/b.html"));
		assertEquals(2, offered.size());
	}
}
