/*
 * Asks the server to create an account automatically in the background and, on success, records
 * the returned credentials and notifies the main activity. doInBackground loads the UserRegAuto
 * reply into a LoginResult and copies its status flag and message into fields. onPostExecute runs
 * on the UI thread after doInBackground returns and reads those fields, so the two steps share
 * state only through this object.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

public final class AutoRegisterTask extends AsyncTask
{
  private String password;
  private boolean success;
  private Context context;
  private LoginResult result;

  public AutoRegisterTask(Context context)
  {
    success = false;
	this.context = context;
  }

  protected final Object doInBackground(Object[] params) {
	try
    {
	    Context context1 = context;
        
        // The request URL is built from several parts in order: the server address from AppConfig,
        // /passport/UserRegAuto, AppConfig.pageExtension, a DevName parameter taken from the
        // DevName string, and finally the device query, appended unchanged.
        String s = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(context1, "")))).append("/passport/UserRegAuto.").append(AppConfig.pageExtension).append("?DevName=").append(context1.getString(R.string.DevName)).append(AppConfig.getDeviceQuery(context1)).toString();
	
        result = new LoginResult(NetClient.loadJson(context1, s, 0, false, true));
        
        success = result.statusInfo.success;
        password = result.statusInfo.message;
	} catch(Exception ex)
	{
		ex.printStackTrace();
	}

	return success;
  }

  /**
   * The parameter result shadows the field: this.result is the parsed reply, and the parameter is
   * only passed on to the superclass.
   */
  protected final void onPostExecute(Object result) {
	if (success)
      {
        AppConfig.token = this.result.loginString;
        String s = this.result.password;

        // A page that has finished meanwhile (the user info page closes at once) can't show it.
        if (context.getString(R.string.AutoReg).equals("") && !(context instanceof Activity && ((Activity) context).isFinishing()))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.icon32x32).setTitle(password).setMessage((new StringBuilder(String.valueOf(context.getString(R.string.autoreg)))).append("：\n\n").append(context.getString(R.string.username)).append("：").append(this.result.userName).append("\n").append(context.getString(R.string.password)).append("：").append(s).append("\n\n").append(context.getString(R.string.messagestring5)).toString()).show();
        }
        
        SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", this.result.loginString);
        editor.putString("username", this.result.userName);
        editor.putString("password", s);
        editor.commit();
        main.loggedIn = true;
        AddressApi.log("reg success");
        main.onRegistered(context);
      }

      super.onPostExecute(result);
  }
}
