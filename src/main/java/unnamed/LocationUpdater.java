package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import www.ml43jianfei.client1088793.main;

/**
*	Location updater class, reloads app when new location info is available
* 	Implements LocationListener
* @see      LocationListener
*/

public final class LocationUpdater implements LocationListener {
	private main activity;
	
	/** 
     * Constructs location updater
     * @param	main	    original main activity
     */	
	public LocationUpdater(main main) {
		activity=main;
	}
	
	/** 
     * Performs action if location changed
     * @param	location	    new location information
     */	
	public final void onLocationChanged(Location location) {
		// Store the fix first; the location string built below reads it back through
		// main.getLocation.
		main.setLocation(activity, location);			
	    // Update location	
	    AppConfig.locationString=main.getLocation(activity).getLatitude()+","+main.getLocation(activity).getLongitude();
	    // Loading starts only while no load data exists yet; later fixes just refresh
	    // AppConfig.locationString.
	    if (main.getLoadData(activity)==null)
	    {
		    AddressApi.log("locationManager.removeUpdates");
		    // Only a network provider fix stops updates; fixes from other providers leave this
		    // listener registered.
		    if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
		    	main.getLocationManager(activity).removeUpdates(this);				
		    // When no load is in progress, lock and run the load runnable on a new thread, not on
		    // this callback.
		    if (main.isContentLoading(activity)==false)
		    {
		    	AddressApi.log("loadContent 3");			    	
		    	main.setLocked(activity, true);
		        (new Thread(main.getLoadRunnable(activity))).start();	
		    }
	    }
	}

    /** 
     * Handles the updating status of the location service
     * @param	provider	    location provider name
     * @param	status  		update status
     * @param	extras   		extra provider parameters
     */
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// Status changes are only logged; they never start a load or change the update
		// registration.
		switch (status) {
			//off service
			case LocationProvider.OUT_OF_SERVICE:
				AddressApi.log("GPS", "当前GPS状态为服务区外状态");
				break;
			//paused service
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				AddressApi.log("GPS", "当前GPS状态为暂停服务状态");
				break;
			case LocationProvider.AVAILABLE:
				AddressApi.log("GPS", "当前GPS状态为可见状态");
				break;
		}
	}
	
    /** 
     * Performs action when provider status changes to enabled
     * @param	provider	    location provider name
     */
	public final void onProviderEnabled(String provider) {
	}
	
	/** 
     * Loads app if location provider disabled and app is not ready to launch yet
     * @param	provider	    location provider name
     */
	public final void onProviderDisabled(String provider) {

		// Same start rule as onLocationChanged, so the app still loads when the provider is turned
		// off, without a new location.
		if (main.getLoadData(activity)==null)
		{
	        if (main.isContentLoading(activity)==false)
	        {
	    	    main.setLocked(activity, true);
	            (new Thread(main.getLoadRunnable(activity))).start();	            
	        }
		}
		
	}

}
