/*
 * Callback type that receives an activity result's request code, result code and returned Intent.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler
{
  public abstract void onResult(int requestCode, int resultCode, Intent intent);
}
