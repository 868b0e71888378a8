/*
 * Posted by StartupLoader when no token is saved and an AutoReg string is configured; it starts an
 * AutoRegisterTask between two log lines.
 */
package unnamed;

final class AutoRegRunnable implements Runnable {
	private StartupLoader loader;
	AutoRegRunnable(StartupLoader loader) {
		this.loader=loader;
	}
	public final void run() {
		AddressApi.log("ZhuiDebug","StartUpMonitor:AutoReg_Start");	
		new AutoRegisterTask(loader.activity).execute();	
		AddressApi.log("ZhuiDebug","StartUpMonitor:AutoReg_End");		
	}//run
}
