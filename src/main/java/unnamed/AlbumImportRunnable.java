/*
 * Imports one picture into the album screen, running on the UI handler that AlbumResultListener
 * posts it to. It reads the file at the view's bucket path into bytes, decodes a downsampled
 * bitmap, inserts that bitmap into the system image store and asks the media scanner to index the
 * result. The id parsed from the new image URI becomes an AlbumItem placed first in the selected
 * list. The counter, the selected strip and the album grid are then rebuilt, and the progress
 * dialog that AlbumResultListener showed is dismissed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

import www.ml43jianfei.client1088793.view.WeShopAlbumView;

final class AlbumImportRunnable implements Runnable {
	private AlbumResultListener owner;

	AlbumImportRunnable(AlbumResultListener resultListener) {
		this.owner = resultListener;
	}

	public final void run() {
		Uri mUri = null;
		try {
			mUri = Uri.fromFile(new File(WeShopAlbumView.getBucketName(this.owner.albumView)));
		} catch (Exception e) {
			Toast.makeText(WeShopAlbumView.getActivity(this.owner.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// If the path cannot be turned into a URI, the error is toasted and mUri stays null, so
		// the whole import below is skipped.
		if (mUri != null) {
			try {
				ContentResolver cr = WeShopAlbumView.getActivity(this.owner.albumView).getContentResolver();
				// The image is read through readStream with 3500000 as the limit passed in.
				byte[] bit = WeShopAlbumView.readStream(cr.openInputStream(Uri.parse(mUri.toString())),
						3500000);
				BitmapFactory.Options op = new BitmapFactory.Options();
				// Larger byte arrays get a coarser sample size: 9000000 bytes decode with sample
				// size 3, and 2000000 bytes with sample size 2.
				if (bit.length > 8388608) {
					op.inSampleSize = 3;
				} else if (bit.length < 8388608) {
					op.inSampleSize = 2;
				} else if (bit.length < 4194304) {
					op.inSampleSize = 1;
				}
				Bitmap pic = BitmapFactory.decodeByteArray(bit, 0, bit.length, op);
				final String uriPath = Uri
						.parse(
								MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.owner.albumView)
										.getContentResolver(), pic, "", ""))
						.getPath();
				// The path of the URI returned by insertImage is appended to the external storage
				// directory to form the file URI, which is both broadcast to the scanner and
				// parsed for the id.
				Uri ImageID = Uri.parse("file://" + Environment.getExternalStorageDirectory() + uriPath);
				WeShopAlbumView.getActivity(this.owner.albumView).sendBroadcast(
						new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, ImageID));
				// parseId reads the last path segment as a number; a segment that is not numeric
				// throws, and the catch below handles it.
				String id = ContentUris.parseId(ImageID) + "";
				// The bitmap is recycled once it has been inserted, because only its id is kept
				// from here on.
				pic.recycle();
				AlbumItem item = new AlbumItem();
				item.id = id;
				item.type = 1;
				item.state = 0;
				// The new item goes at the front, and the selected strip gets one column per picture.
				WeShopAlbumView.getSelectedList(this.owner.albumView).add(0, item);
				WeShopAlbumView.applyColumns(this.owner.albumView, WeShopAlbumView.getSelectedList(this.owner.albumView).size() - 1);
				// With four entries in the list after the insert, the counter reads "3/9".
				WeShopAlbumView.getCountText(this.owner.albumView).setText(WeShopAlbumView.getSelectedList(this.owner.albumView).size() - 1
						+ "/" + 9);
				WeShopAlbumView.getSelectedAdapter(this.owner.albumView).notifyDataSetChanged();
				// The album is queried again so that the new photo shows there, ticked.
				WeShopAlbumView.setAlbumData(this.owner.albumView,
						WeShopAlbumView.loadAlbum(this.owner.albumView, WeShopAlbumView.getAlbumTitle(this.owner.albumView)));
				WeShopAlbumView.updateSelection(this.owner.albumView, WeShopAlbumView.getAlbumData(this.owner.albumView),
						WeShopAlbumView.getSelectedList(this.owner.albumView));
				// Dismissed at the end of the success path; on an exception the catch dismisses it too.
				WeShopAlbumView.getProgressDialog(this.owner.albumView).dismiss();
			} catch (Exception e) {
				WeShopAlbumView.getProgressDialog(this.owner.albumView).dismiss();
				Toast.makeText(WeShopAlbumView.getActivity(this.owner.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
