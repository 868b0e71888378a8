/*
 * Stand-in for the Baidu map SDK's LocationData (com.baidu.mapapi.map), which no registry serves:
 * the fix shown by MyLocationOverlay.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	/** Radius of the fix in metres. */
	public float accuracy;
	/** Heading in degrees. */
	public float direction;
}
