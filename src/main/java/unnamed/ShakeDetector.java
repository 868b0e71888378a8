package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import www.ml43jianfei.client1088793.view.CShakeView;

/**
 * Watches the accelerometer between start() and stop() and tells the shake view of each shake: an
 * acceleration above SHAKE_G times gravity, at most one a second.
 */
public final class ShakeDetector implements SensorEventListener {
	private static final float SHAKE_G = 2.2F;
	private static final long INTERVAL_MS = 1000;

	private CShakeView view;
	private SensorManager sensorManager;
	private boolean started = false;
	private long lastShake = -INTERVAL_MS;

	public ShakeDetector(Context context, CShakeView view) {
		this.view = view;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Does nothing when already started, or on a device without an accelerometer.
	 */
	public final void start() {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (!started && accelerometer != null) {
			started = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void stop() {
		if (started) {
			sensorManager.unregisterListener(this);
			started = false;
		}
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = SystemClock.uptimeMillis();
		if (g > SHAKE_G && now - lastShake >= INTERVAL_MS) {
			lastShake = now;
			CShakeView.onShake(view);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
