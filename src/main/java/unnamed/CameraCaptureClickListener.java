/*
 * Starts the system camera to take a photo into a fixed file in the app's external files folder,
 * or shows a dialog when external storage is not mounted. The photo path is external storage root
 * + "/Android/data/" + package name + "/files/camera.jpg". The capture is started on the
 * ActionView's activity with request code 1, so the result goes back through that activity.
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
import www.ml43jianfei.client1088793.view.ActionView;

public final class CameraCaptureClickListener
		implements View.OnClickListener
{
	private ActionView actionView;

	public CameraCaptureClickListener(ActionView view)
	{
		this.actionView = view;
	}

	public final void onClick(View view)
	{
		String status = Environment.getExternalStorageState();
		// "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state goes to the dialog
		// branch.
		if (status.equals("mounted"))
		{
			String imagePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			imagePath = imagePath + File.separatorChar + "Android/data/"
					+ ActionView.getActivity(this.actionView).getPackageName() + "/files/" + "camera.jpg";
			File file = new File(imagePath);
			try {
				// The parent folders and an empty file are created only the first time. Later
				// captures reuse the file.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}

			}
			catch (IOException e) {
				// A failure is only logged. The camera is still launched with the same file URI.
				AddressApi.log("ZhuiDebug",
						"Could not create file.", e);
			}

			AddressApi.log("ZhuiDebug", imagePath);
			Uri imageFileUri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

			// "output" is MediaStore.EXTRA_OUTPUT, which tells the camera to write the full-size
			// image to this URI.
			intent.putExtra("output", imageFileUri);
			ActionView.getActivity(this.actionView).startActivityForResult(
					intent, 1);
		} else {

			// The message is the warning string followed by the raw storage state.
			AlertDialog noSDDialog = new AlertDialog.Builder(
					ActionView.getActivity(this.actionView)).setMessage(
							ActionView.getActivity(this.actionView).getString(
									R.string.warnstring2)
									+ status).setCancelable(true).create();
			noSDDialog.show();
		}
	}
}
