/*
 * Shows a long toast from the ContentShowView's activity, reached through the
 * ContentWebViewClient's view field. It reads the wrong string, a colon and a space, then the
 * message, so "timeout" follows the wrong text as ": timeout".
 */
package unnamed;

import android.widget.Toast;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.ContentShowView;

final class WrongMessageToast implements Runnable {
    
    private ContentWebViewClient owner;
    private String message;
    
    WrongMessageToast(ContentWebViewClient owner , String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run(){
        Toast.makeText(ContentShowView.getActivity(owner.view), ContentShowView.getActivity(owner.view).getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
    }
}
