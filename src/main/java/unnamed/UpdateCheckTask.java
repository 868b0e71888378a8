/*
 * Checks the server for a new version. It runs on a background thread, fetches JSON from the
 * update endpoint and turns it into an UpdateResult. It then posts one of three runnables to the
 * activity's handler2: an update dialog on success, a toast of the status message on failure, or a
 * toast of the exception message. Every step that touches the screen goes through handler2, not
 * this thread.
 */
package unnamed;

import www.ml43jianfei.client1088793.OptionListActivity;
import www.ml43jianfei.client1088793.R;

final class UpdateCheckTask implements Runnable {
	final UpdateClickListener owner;

	UpdateCheckTask(UpdateClickListener updateclicklistener)
    {
        owner = updateclicklistener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity optionlistactivity = owner.adapter.activity;
            // The URL is the server base plus /utility/Update, pageExtension, then the common
            // parameters.
            UpdateResult result = new UpdateResult(NetClient.loadJson(optionlistactivity, (new StringBuilder()).append(AppConfig.getServerUrl(optionlistactivity, "")).append("/utility/Update.").append(AppConfig.pageExtension).append("?").append(AppConfig.getCommonParams(optionlistactivity)).toString(), 0, true, true));
            StringBuilder stringbuilder;
            String s;
            if(result.status.success)
            {
        	    // The message has three lines: the current version, the new version from the
        	    // result, and its description.
        	    stringbuilder = (new StringBuilder(String.valueOf(owner.adapter.activity.getString(R.string.currentversion)))).append("："+owner.adapter.activity.getString(R.string.softversionshow)+"\n").append(owner.adapter.activity.getString(R.string.newversion)).append("："+result.version+"\n").append(owner.adapter.activity.getString(R.string.updateinfo)).append("："+result.description);
                s = stringbuilder.toString();
                
                owner.adapter.activity.handler2.post(new UpdateDialogRunnable(this, s, result.downloadUrl));
            } else
            {
                owner.adapter.activity.handler2.post(new ToastResultRunnable(this, result));
            }
        }
        catch(Exception exception)
        {
            // Any exception, from the network or from parsing, ends up here.
            owner.adapter.activity.handler2.post(new ToastExceptionRunnable(this, exception));
           }
    }
}
