/*
 * Stand-in for Cordova's PluginResult (org.apache.cordova.api, Cordova 2.x; no registry serves that
 * build): a plugin's answer, a status and a message.
 */
package org.apache.cordova.api;

public class PluginResult {
	private Status status;
	private String message;

	public enum Status {
		OK
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
