/*
 * Stand-in for Cordova's PluginManager (org.apache.cordova.api, Cordova 2.x; no registry serves that
 * build): the plugins of one DroidGap page, by service name.
 */
package org.apache.cordova.api;

import com.phonegap.api.Plugin;

import java.util.LinkedHashMap;

public class PluginManager {
	private CordovaInterface ctx;
	private LinkedHashMap<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

	public PluginManager(CordovaInterface ctx) {
		this.ctx = ctx;
	}

	/** Creates the plugin of class className and registers it under service. */
	public void addService(String service, String className) {
		try {
			Plugin plugin = (Plugin) Class.forName(className).newInstance();
			plugin.ctx = ctx;
			plugins.put(service, plugin);
		} catch (Exception e) {
			throw new IllegalArgumentException("plugin " + className, e);
		}
	}

	/** Offers a url to every plugin; true when one of them took it. */
	public boolean onOverrideUrlLoading(String url) {
		for (Plugin plugin : plugins.values()) {
			if (plugin.onOverrideUrlLoading(url)) {
				return true;
			}
		}
		return false;
	}
}
