/*
 * Options-list click handler that opens the barcode-scanning CaptureActivity from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {
	private OptionAdapter adapter;
	
	ScanClickListener(OptionAdapter optionadapter) {
		adapter = optionadapter;
	}
	
	public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, CaptureActivity.class);
        adapter.activity.startActivity(intent);
    }

}
