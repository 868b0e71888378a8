/*
 * Stand-in for zxing's barcode scanner screen (com.google.zxing.client.android.CaptureActivity,
 * the camera-driven Android app that no registry serves as a library). A device without its camera
 * scanner gets a plain screen saying so; back closes it.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("No barcode scanner on this device.");
		setContentView(text);
	}
}
