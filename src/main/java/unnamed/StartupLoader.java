/*
 * Performs the startup load. It restores the saved token and chooses login, auto-registration or
 * the first-run dialog, then starts a push service if enabled and checks for a notice once per
 * day. Next it fetches the root content list, follows any content link in the launching intent,
 * and acts on the web mode. I/O happens inside run, while dialogs and view changes are posted to
 * the activity's handler as Runnables holding this loader. A failure in the content list fetch
 * posts ErrorDialogRunnable, and any other exception posts LoadErrorDialog; both unlock the
 * activity first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.ml43jianfei.client1088793.CheckNewService;
import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.PhoneGap;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.main;

/**
*	startup loader class, handles loading of initial app data
* 	Implements Runnable
* @see      Runnable
*/

public final class StartupLoader implements Runnable {
	/**
	 * Shared with every Runnable and dialog this loader posts; they reach the activity through
	 * this field.
	 */
	final main activity;
	
	/** 
     * Constructs startup loader
     * @param	main	    original main activity
     */	
	public StartupLoader(main main) {
		activity=main;
	}
	
	public final void run() {
		    try{
		    	AddressApi.log("ZhuiDebug","StartUpMonitor:ReadyLoadContent_First");
		        main.getHandler(activity).post(new LaunchTextUpdater(this));
		        SharedPreferences mysp2=activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		        main.setPrefStore(activity, new PrefStore(mysp2));
		        
		        String tokentemp=main.getPreferences(activity).getString("loginstr");			        
		        // The token goes into AppConfig before branching, so buildSoftSign below uses it
		        // even when it is empty. There are four cases. A token while not yet logged in
		        // sets loggedIn and auto-logs in. No token with an empty AutoReg string posts the
		        // first-run dialog, and no token with AutoReg set posts auto-registration. A token
		        // while already logged in only repeats autoLogin.
		        AppConfig.token=tokentemp;			        

		     //注册登录验证		        
		        if (!tokentemp.equals("")&&main.loggedIn==false)
		        {
		            AddressApi.log("has reg");			            
		            main.loggedIn=true;		            
		            AppConfig.token=tokentemp;
		            main.autoLogin(activity);		        	
		        }
		        else if (tokentemp.equals("")&&activity.getString(R.string.AutoReg).equals(""))
		        {//没有注册进行强制用户注册
		    		AddressApi.log("no reg,no reg");
		    		main.getHandler(activity).post(new FirstRunDialog(this));		        		
		        }
		        else if (tokentemp.equals("")&&!activity.getString(R.string.AutoReg).equals(""))
		        {//没有注册直接采用自动注册
		    		AddressApi.log("no reg,auto reg");
		    		main.getHandler(activity).post(new AutoRegRunnable(this));		        	
		        }
		        else
		        {//自动登录
		        	AddressApi.log("has login");
		            AppConfig.token=tokentemp;
		        	main.autoLogin(activity);
		        }
		        
		        //初始化推送服务
		        Boolean BNotify=(activity.getString(R.string.BackgroundNotification).equals("1")?true:false);
		        main.getPreferences(activity).putBoolean("bgnotification",BNotify);
		        AddressApi.log("loggedin = "+main.loggedIn);
		        // Push starts only when logged in and enabled. A PushType of "http" starts
		        // CheckNewService and "socket" starts TuisongService, each only if it is not
		        // already running; any other value starts neither.
		        if (main.loggedIn&&BNotify)
		        {
		        	AddressApi.log("start service------run");
		    		if (activity.getString(R.string.PushType).equals("http")&&main.isServiceRunning(activity, "www.ml43jianfei.client1088793.CheckNewService")==false)
		    	    	activity.startService(new Intent(activity, CheckNewService.class));	        			    	
		    		if (activity.getString(R.string.PushType).equals("socket")&&main.isServiceRunning(activity, "cn.zhui.push.TuisongService")==false)
		    	    	activity.startService(new Intent(activity, TuisongService.class));
		        }
		        //=========检测更新======
		        AddressApi.log("ZhuiDebug","StartUpMonitor:Notify_Start");
				SimpleDateFormat Dateformat =new SimpleDateFormat("yyyy-MM-dd");
				// The date has day precision, so a second launch on the same day skips the notice
				// check.
				String dnow = Dateformat.format( new Date() );  				
		        String StrLastCheckDate=main.getPreferences(activity).getString("NotifyLastCheckDate");
		        if (!StrLastCheckDate.equals(dnow))
		        {
		        	String LastID=main.getPreferences(activity).getString("NotifyLastID");
		        	// Asks for one notice after the stored NotifyLastID; the first item supplies
		        	// the text, download URL and id for UpdateNoticeDialog.
		        	String url = AppConfig.getServerUrl(activity, "") + "/utility/Notify." + AppConfig.pageExtension + "?LastID="+LastID+"&PageSize=1"+AppConfig.getCommonParams(activity); 
		        	ItemListResponse Notifyresponse = new ItemListResponse(NetClient.loadJson(activity, url,0,true,true));
		        	if (Notifyresponse.items.size()>0)
		        	{
		        		String msg=Notifyresponse.items.get(0).notifyText;
		        		String upurl=Notifyresponse.items.get(0).downloadUrl;
		        		String ID=Notifyresponse.items.get(0).notifyId+"";
		        		main.getHandler(activity).post(new UpdateNoticeDialog(this,upurl,msg,ID,dnow));
		        	}
		        }
		        // Stored whether or not a notice came back. An exception in the fetch jumps to the
		        // outer catch before this line, so a failed check runs again on the next load.
		        main.getPreferences(activity).putString("NotifyLastCheckDate",dnow);
			    //载入新闻列表		        
		    try
		    {
		        AddressApi.log("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListStart");					        
			    // Root list request with ZID=0 and PageSize=20. Failures here go to the inner
			    // catch, not the outer one.
			    String url = AppConfig.getServerUrl(activity, "") + "/content/ZIDList." + AppConfig.pageExtension + "?ZID=0&TEXTHTML=1&PicWidth="+DensityUtil.getPicWidth(activity)+AppConfig.getCommonParams(activity)+"&softsign="+main.buildSoftSign(activity,AppConfig.token)+"&AllowDynaPage=1&PageSize=20"; 		        
			    AddressApi.log("url = "+url);
			    main.setContentList(activity, new ContentList(NetClient.loadJson(activity,url, 0,true,false)));
			    
			    AddressApi.log("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListEnd");	        	
		    } catch (Exception e) { //if exception, show popup dialog and allow user to retry
		    	// This failure posts ErrorDialogRunnable instead of LoadErrorDialog and stops the
		    	// load.
		    	main.setLocked(activity, false);
		        e.printStackTrace();
				main.getHandler(activity).post(new ErrorDialogRunnable(this,e));
		        return;
		    }
		    
		    //数据载入完成
		    
		    //判断是否传递有需跳转的INTENT，有的话直接跳转
		    Bundle mybundleTUI = activity.getIntent().getExtras();  
		    // getExtras is non-null whenever the intent carries any extras. Missing keys read as
		    // 0, so a ZhuiType of 0 opens nothing.
		    if (mybundleTUI!=null)
		    {
			    NewContentInfo TUISONG=new NewContentInfo();  
			    TUISONG.scId=mybundleTUI.getInt("SCID");  
		    	TUISONG.softId=mybundleTUI.getInt("SoftID");  
		    	TUISONG.newLastId=mybundleTUI.getLong("NewLastID");  
		    	TUISONG.newContent=mybundleTUI.getString("NewContent");
		    	TUISONG.zhuiType=mybundleTUI.getInt("ZhuiType");  
		    	TUISONG.zhuiId=mybundleTUI.getInt("ZhuiID");
		    	AddressApi.log("TuisongService","tuisong = "+TUISONG);
		    	AddressApi.log("TuisongService","getTuisongMSG");
		    	if (TUISONG.zhuiType==1)
		    	{
			    	//如果是Item则直接显示详细
			    	int id=TUISONG.zhuiId;
			    	// ZhuiType 1 opens one item by ZhuiID; nothing is posted when the lookup
			    	// returns no actionItem.
			    	ActionItem result = AddressApi.loadActionItem(activity, true, id).actionItem;
			        
			        if (result != null)
				    {		    	
				    	main.getHandler(activity).post(new ShowContentRunnable(this,result));
				    }	    		
		    	}else if (TUISONG.zhuiType==2)
		    	{
		    		// ZhuiType 2 opens a group, but only when it is non-null and has at least one
		    		// item.
		    		ActionGroup GBS = DataLoader.loadActionGroup(activity,TUISONG.zhuiId,true,false);
			        if (GBS==null || GBS.items == null || GBS.items.size() == 0)
			        {		            
			        }
			        else			        {			        
				    	main.getHandler(activity).post(new ShowListRunnable(this,GBS));
				    }
		    	}
		    	
		    }
		    
		    //如果返回显示加载画面
		    if (main.getLoadData(activity).webModeInfo!=null)
		    {
		    	// Without webModeInfo, nothing below runs and ContentViewUpdater is never posted.
		    	// Mode 0 builds the native menu, modes 1 and 2 start an HTML activity, and other
		    	// values do nothing.
		    	switch (main.getLoadData(activity).webModeInfo.mode)
		    	{
		    	case 0://普通模式
			    AppConfig.menuGroups=main.getLoadData(activity).menuGroups;
			    activity.setActionItems(main.getLoadData(activity).actionItems);
			    int MenuGroupCount=main.getLoadData(activity).menuGroups.size();
			    // Rows are built under the same test ContentViewUpdater uses to show the menu. The
			    // list is cleared first, so a retry does not duplicate rows.
			    if (main.getLoadData(activity).html.equals("")&&main.getLoadData(activity).modulePage==null)
		        {
		            //载入新图标
		            main.getGridData(activity).clear();
		            DisplayMetrics displaymetrics = new DisplayMetrics(); 
					activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);	
					AddressApi.log("ZhuiDebug","displaymetrics.density:"+displaymetrics.density);
		 			for(int i = 0;i < MenuGroupCount;i++)
		 			{
		 				Map<String,Object> map = new HashMap<String,Object>();
		 				main.getGridData(activity).add(map);
		 				
		 				String Titletxt = main.getLoadData(activity).menuGroups.get(i).title;
		 				String Subtitletxt = main.getLoadData(activity).menuGroups.get(i).subtitle;
						// A bundled drawable named icon<id>_64x64 is preferred. A result of 0
						// means none was found, and the icon then comes from the group's iconUrl.
						int mResArrIdx=DensityUtil.getDrawableId(activity,"icon" + main.getLoadData(activity).menuGroups.get(i).id+"_64x64");
						if (mResArrIdx==0)
						{//如果资源里不能找到该图标资源
							String iconurl = main.getLoadData(activity).menuGroups.get(i).iconUrl;
							// The {0} placeholder is replaced by a size chosen from screen
							// density. A density of 0.75 gives 48x48, 1 gives 64x64, 1.5 gives
							// 96x96 and 2 gives 128x128. Any other density, such as 3.0, falls
							// back to 64x64.
							if (displaymetrics.density==0.75)
							{iconurl = iconurl.replace("{0}", "48x48");}
							else if (displaymetrics.density==1)
							{iconurl = iconurl.replace("{0}", "64x64");}
							else if (displaymetrics.density==1.5)
							{iconurl = iconurl.replace("{0}", "96x96");}
							else if (displaymetrics.density==2)
							{iconurl = iconurl.replace("{0}", "128x128");}
							else
							{iconurl = iconurl.replace("{0}", "64x64");}
							
							// The cache name includes an MD5 of the resolved URL, so each size or
							// URL gets its own file in app-private storage.
							String iconcache="ZHUI_ICONCACHE_"+main.getLoadData(activity).menuGroups.get(i).cacheKey+"_"+DensityUtil.md5(iconurl)+".png";
							File file = activity.getFileStreamPath(iconcache);
					        if(file.exists()==true)//检测是否已经存在缓冲文件
					        {
					        	AddressApi.log("ZhuiDebug","StartUpMonitor:Icon_1_"+i);
					        	Bitmap mBitmap=BitmapFactory.decodeFile(file.getAbsolutePath());					        	
					            map.put("ItemImage", mBitmap);
					            map.put("ItemText", Titletxt);
					            map.put("ItemComment", Subtitletxt);
					            AddressApi.log("ZhuiDebug","StartUpMonitor:Icon_2_"+i);
					        } else {
					        	
								main.getHandler(activity).post(new LaunchTextRunnable(this,Titletxt));
					    		Bitmap mBitmap=NetClient.fetchBitmap(activity, iconurl);
					    		map.put("ItemImage", mBitmap);	
					        	map.put("ItemText", Titletxt);	
					        	map.put("ItemComment", Subtitletxt);
								//保存文件
					    		FileOutputStream fos =activity.openFileOutput(iconcache, Context.MODE_PRIVATE);	
					            try {
					            	mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					            } finally {
					            	fos.close();
					            }
					        }
						}
						else
						{
							Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),mResArrIdx); 
							map.put("ItemImage",bmp);		
			            	map.put("ItemText",Titletxt);			            					     						
			            	map.put("ItemComment",Subtitletxt);
						}
		 			}	
		        }
		        AddressApi.log("ZhuiDebug","StartUpMonitor:Notify_End");
			   	SimpleDateFormat formatter   =   new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   					   	
			   	Date curDate   =   new  Date();			   			   
				if (main.getLoadData(activity).advInfo!=null)//加载推送图片
	        	{		        	
			   		String dATE=main.getPreferences(activity).preferences.getString("LastAdvPopupDate", "1900-01-01 00:00:00");
			   		Date date1=formatter.parse(dATE);//对数据进行解析
			   		// The next popup is due at the last popup time plus intervalMinutes. For
			   		// example, if the ad was last shown at 10:00 with a 30-minute interval, it is
			   		// requested only after 10:30. A missing key falls back to a default far in the
			   		// past, so the ad is due on the first launch.
			   		date1.setTime(date1.getTime()+main.getLoadData(activity).advInfo.intervalMinutes*1000*60);
					if (date1.before(curDate))
					{
					    // Unlike the other two paths, this one does not count the latch down
					    // before the await below.
					    new IconLoadTask(activity,activity,(ImageView) activity.findViewById(R.id.advImg),main.getLoadData(activity).advInfo.linkUrl).execute(new String[]{main.getLoadData(activity).advInfo.imageUrl});   
					}
					else
					{
						main.getLoadLatch(activity).countDown();
					}
	        	}
	        	else
	        	{
					main.getLoadLatch(activity).countDown();
	        	}
				
		    	// Blocks this thread until the latch reaches zero; only then is the overlay
		    	// decided and the menu posted.
		    	main.getLoadLatch(activity).await();
		    	if (main.isAdvShown(activity))
		    	{
		    		main.getHandler(activity).post(new ShowLaunchOverlayRunnable(this));
		    		// Stored only when the ad was shown, so a skipped ad does not restart the
		    		// interval.
		    		main.getPreferences(activity).putString("LastAdvPopupDate",formatter.format( curDate ));
		    	}
			    	AddressApi.log("ZhuiDebug","StartUpMonitor:ContentLoad_Start");			    	
					main.getHandler(activity).post(new ContentViewUpdater(this));
		    		break;
		    	case 1://调用内置浏览器显示HTML模式网页
		    		MyApplication.webMode=true;
		            Intent intent = new Intent(activity,HtmlModeActivity.class);
		            intent.putExtra("WebModeInfo", main.getLoadData(activity).webModeInfo);
				    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		            
		            activity.startActivity(intent);
		    		break;
		    	case 2://调用引擎浏览器显示HTML模式网页
		    		MyApplication.webMode=true;
		    		intent = new Intent(activity,PhoneGap.class);
		            intent.putExtra("WebModeInfo", main.getLoadData(activity).webModeInfo);		            
					String fullURL="file:///android_asset/www/"+main.getLoadData(activity).webModeInfo.startPage;
			       	intent.putExtra("url", fullURL);
		            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		            
		            activity.startActivity(intent);
		    		break;
		    	}
			}
			

		} catch (Exception e) { //if exception, show popup dialog and allow user to retry
			e.printStackTrace();
			// Any other failure, including the notice fetch and icon caching, ends here.
			main.setLocked(activity, false);
			main.getHandler(activity).post(new LoadErrorDialog(this,e));
			return;
		}
	    AddressApi.log("ZhuiDebug","StartUpMonitor:ContentLoad_End");		
	}		
}
