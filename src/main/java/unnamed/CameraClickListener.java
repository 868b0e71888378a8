/*
 * Handles a tap on the album's camera cell. It enforces the same 10-entry limit as
 * AlbumItemClickListener, then starts an image-capture activity that writes to a file under the
 * app's external files directory. It shows an alert with the storage state when external storage
 * is not mounted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.IOException;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;

final class CameraClickListener implements View.OnClickListener {
	private AlbumAdapter2 adapter;
	
	CameraClickListener(AlbumAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Fewer than 10 entries means fewer than nine picks, so a photo may still be added.
		if (WeShopAlbumView.getSelectedList(this.adapter.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			// "mounted" is the value of Environment.MEDIA_MOUNTED.
			if (state.equals("mounted")) {
				// build path of the file storing the photo
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // The full path is stored on the album view as its bucket name, and the next line
                // reads it back from there.
                WeShopAlbumView.setBucketName(this.adapter.albumView, sdcardPath + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.albumView).getPackageName() + "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getBucketName(this.adapter.albumView));
				try {
					// A failed create is only logged, and the camera is still launched with this
					// file as its target.
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					AddressApi.log("ZhuiDebug", "Could not create file.", e);
				}
				AddressApi.log("ZhuiDebug", WeShopAlbumView.getBucketName(this.adapter.albumView));
				Uri imageUri = Uri.fromFile(file);
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// "output" is MediaStore.EXTRA_OUTPUT, which asks the camera app to write the full
				// image to that Uri.
				intent.putExtra("output", imageUri);
                // The result returns to the activity's onActivityResult under request code 50001.
                WeShopAlbumView.getActivity(this.adapter.albumView).startActivityForResult(intent, 50001);
			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.albumView))
						.setMessage(WeShopAlbumView.getActivity(this.adapter.albumView).getString(R.string.warnstring2) + state)
						.setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getEnsureLayout(this.adapter.albumView).startAnimation(WeShopAlbumView.getOutAnimation(this.adapter.albumView));
		}
	}
}
