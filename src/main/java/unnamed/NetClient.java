/*
 * Performs the app's HTTP work: JSON requests, file and image downloads, and multipart uploads.
 * Each request runs in its own retry loop that can switch to an HTTP proxy at proxyHost on port
 * 80. loadJson first checks a file cache on external storage, named from the MD5 of the URL, and
 * otherwise calls fetchJson. fetchJson writes successful responses back to that cache and falls
 * back to it when the network fails. Every request method except downloadImageStream stores in
 * proxyPreferred whether its successful attempt used the proxy, and all of them start in that
 * mode. Each loop that ends without a result throws through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * All members are static. proxyPreferred is shared by every call and every thread; each call keeps
 * its own useProxy.
 */
public final class NetClient
{

	/**
	 * Connect and read timeout for fetchJson and downloadToFile. The multipart uploads pick their
	 * own connect timeout from the network type, and the Apache-client methods never read this
	 * value.
	 */
	private static int timeoutMs = 10000;
	
	
	//############上次使用代理标志
	private static boolean proxyPreferred = false;
	//############代理主机地址
	public static String proxyHost = "10.0.0.172";
	
	/**
	 * Returns parsed JSON for urltext, from the cache file if it is fresh enough, otherwise from
	 * the network through fetchJson. cache is the maximum age in seconds. _readcache allows cache
	 * reads, both here and as a fallback after a network failure. ReplaceFile set to true skips
	 * the cache read here only, so a fresh download overwrites the file.
	 */
	public static ApiJson loadJson(Context context, String urltext, int cache, boolean _readcache, boolean ReplaceFile)throws  IOException, ApiException
	{
		ApiJson re = null;
		// A cache of 0 or less disables the read, so every such call goes to the network.
		if (cache > 0 && _readcache && !ReplaceFile)// 缓存优化部分
		{
			// The same name is built in fetchJson for both writing and fallback reading, so the
			// three places must stay in step or cached files will never be found.
			String cachefile = "ZHUI_JSONCACHE_" + DensityUtil.md5(urltext) + ".json";
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				// 指定路径
				String dirctory = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/"
						+ context.getPackageName() + "/files/";
				File cacheFile = new File(dirctory + cachefile);
				if (cacheFile.exists())
				{
					// Age is measured from the file's last-modified time. For example, a file
					// written 90,000 ms ago is 90 s old and is served when cache is 120.
					long diff = System.currentTimeMillis() - cacheFile.lastModified();												// 文件编辑时间
					long cacheTime = TimeUnit.MILLISECONDS.toSeconds(diff);				// 文件缓存时间
					if (cacheTime < cache)
					{
						// The stream is closed in the finally block even if parsing throws. A
						// parse failure then propagates to the caller instead of falling through
						// to the network.
						FileInputStream is = new FileInputStream(cacheFile);
						
						try {
						/*Json 引擎 */
						JsonTextReader jsonreader = new JsonTextReader(new InputStreamReader(  is, "UTF-8"  )); 
						re = new ApiJson(jsonreader); 
						/*Json 引擎结束*/
						} finally {
							is.close();
						}
						
						AddressApi.log("ZhuiDebug", "Load From Cache,CacheTime:" + cacheTime);
						return re;
					}
					else
					{
						AddressApi.log("ZhuiDebug", "Outof CahceTime:" + cacheTime);
					}
				}
			}
			else
			{
				AddressApi.log("ZhuiDebug", "NoSDCard");
			}
		}
		
		// Very long URLs are sent as POST. For a 1,200-character URL with "?" at index 40, the
		// request goes to the first 40 characters and the text after the "?" becomes the form
		// body. A "?" at index 0 does not trigger the split.
		if (urltext.indexOf("?")>0 && urltext.length()>1000){
			re=fetchJson(  context, urltext.substring(0,urltext.indexOf("?")), urltext.substring(urltext.indexOf("?")+1), cache,_readcache );
		}
		else{
			re= fetchJson( context, urltext, "", cache,_readcache);
		}
		
		return re;
	}
	

	
	/**
	 * Requests urltext, as GET when postDataString is empty and as a form POST otherwise, and
	 * parses the reply as ApiJson. Failures are retried, reverting to the fresh cache file when
	 * allowed. The final exception is a plain Exception holding a localized message, raised
	 * through rethrow, not one of the declared types.
	 */
	static ApiJson fetchJson(Context context, String urltext, String postDataString, int cache, boolean _readcache) throws IOException, ApiException
	{
		// Per-call proxy choice. It is forced to true on any attempt made while proxyPreferred is
		// set, so a shared preference outlasts a local switch back.
		boolean useProxy = false;
		// These system properties apply to the whole process. Turning off keep-alive makes every
		// HttpURLConnection open a new socket.
		System.setProperty("http.keepAlive", "false");
		boolean heitime = true;
		int heicounts = 0;
		ApiJson re = null;
		String error = "";
		
		// The loop runs until an attempt returns or a handler clears heitime. Only IOException,
		// other than SocketTimeoutException, can lead to another pass.
		while (heitime)
		{
			System.setProperty("java.net.preferIPv6Addresses", "false");
			
			AddressApi.log("ZhuiDebug", "proxy:"+useProxy+":retryCount:"+heicounts+":GetJSONObject:" + urltext + ":param:" + postDataString);
			try
			{

				URL url = new URL(urltext);
				HttpURLConnection connection;
                // Direct connection only when neither this call nor the shared preference calls
                // for the proxy.
                if (useProxy ==false && proxyPreferred==false)
                    connection = (HttpURLConnection) url.openConnection();
                else {
                    useProxy = true;
                    Log.d("ZhuiDebug", "尝试使用代理连接");
                    connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,80)));
                }
				connection.setConnectTimeout( timeoutMs ); // 建立连接超时设置
				connection.setReadTimeout( timeoutMs ); // 读取超时设置
				
				// A non-empty body makes the request a POST with url-encoded form content.
				if (!postDataString.equals(""))
				{
					connection.setDoOutput(true);
					connection.setDoInput(true);

					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				}
				else
				{
					connection.setRequestMethod("GET");
				}

				connection.setUseCaches(false);
				connection.setRequestProperty("Charset", "UTF-8");
				connection.setRequestProperty("Accept-Encoding", "gzip");
				 
				if (!postDataString.equals(""))
				{
					// DataOutputStream.writeBytes keeps only the low byte of each char, so
					// postDataString must already be ASCII, for example percent-encoded.
					DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
					dos.writeBytes(postDataString);
					dos.flush();
					dos.close();
				}
				AddressApi.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_EndLinkStart");
				// getOutputStream already opened the connection for a POST, and HttpURLConnection
				// ignores connect on an open connection. For a GET this call opens it.
				connection.connect();

				int code = connection.getResponseCode();
				AddressApi.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_MiddleLinkEnd");
				if (code == 200)
				{	
					// Only a 200 response updates the shared preference, so the next call of any
					// method starts with whatever proxy mode just worked.
					proxyPreferred = useProxy;
					InputStream is = connection.getInputStream();
					String encoding = connection.getContentEncoding();
					// The server's Content-Encoding decides whether the body is gunzipped, because
					// the request asked for gzip explicitly.
					if (encoding != null && encoding.equalsIgnoreCase("gzip"))
					{
						is = new GZIPInputStream(is);
					}

					AddressApi.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONStart");
					
					/* Json 引擎开始	 */
					JsonTextReader jsonreader = new JsonTextReader(new InputStreamReader(  is, "UTF-8"  ));
					re= new ApiJson(jsonreader);
					/* Json 引擎结束	 */
					
					AddressApi.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_JSONEnd");
					// A response is cached only when it carries StatusInfo with Status "1", so
					// error replies never replace a good cached copy.
					if (cache > 0)
					{
						if (re.has("StatusInfo") && re.getJsonObject("StatusInfo").getString("Status").equals("1"))
						{
							String cachefile = "ZHUI_JSONCACHE_" + DensityUtil.md5(urltext) + ".json";
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
							{
								// 指定路径
								String dirctory = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
										+ "Android/data/" + context.getPackageName() + "/files/";
								File file = null;
								File dir = null;
								try
								{
									// file and dir point to the same path. dir is used only for
									// its parent, so the directory tree exists before the file is
									// created.
									file = new File(dirctory + cachefile);
									dir = new File(dirctory + cachefile);

									if (!file.exists())
									{
										// 按照指定的路径创建文件夹
										dir.getParentFile().mkdirs();
										// 在指定的文件夹中创建文件
										file.createNewFile();
									}
									// Opens with append false, so an existing cache file is
									// overwritten rather than extended.
									FileOutputStream fos = new FileOutputStream(file, false);
									fos.write(re.toString().getBytes("UTF-8")); 
									fos.close();
								}
								catch (Exception e)
								{
									// Cache write errors are logged and swallowed. The parsed
									// response is still returned.
									e.printStackTrace();
								}
							}
						}
					}

					is.close();
					connection.disconnect();
					return re;
				}
				else
				{
					// A non-200 status ends the loop at once with the status code in the message.
					// It is not retried.
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring1) + code;
					connection.disconnect();
				}
			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}
			catch (SocketTimeoutException e1)
			{
				AddressApi.log("ZhuiNetworkError", "SocketTimeoutException:" + e1.getMessage()+",当前proxy："+useProxy);
				// Timeouts are not retried, unlike other IO errors.
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e1)
			{
				AddressApi.log("ZhuiNetworkError", "IOException:" + e1.getMessage());
				
				// heicounts is checked before it is incremented. Failures with counts 0, 1 and 2
				// loop again, and the failure at count 3 stops, so there are at most four
				// attempts.
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}

				// 无法访问时改用代理重试
				if (e1.getMessage() != null && (e1.getMessage().toLowerCase().indexOf("unreachable")>=0 || e1.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}
				

			}
			catch (ApiException e1)
			{
				// ApiException from parsing or from the StatusInfo lookup stops the loop without
				// retry.
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring5);
				e1.printStackTrace();
			}
			catch (Exception e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring6);
				e1.printStackTrace();
			}
		}
		// This fallback reads the cache even when the caller disabled the read in loadJson through
		// ReplaceFile. It still needs cache greater than 0 and a file younger than cache seconds.
		if (_readcache)
		{
			AddressApi.log("ZhuiDebug", "NetWork Error:" + error);
			String cachefile = "ZHUI_JSONCACHE_" + DensityUtil.md5(urltext) + ".json";
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				// 指定路径
				String dirctory = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/"
						+ context.getPackageName() + "/files/";
				File cacheFile = new File(dirctory + cachefile);
				if (cacheFile.exists())
				{
					long diff = System.currentTimeMillis() - cacheFile.lastModified();
					long cacheTime = TimeUnit.MILLISECONDS.toSeconds(diff);
					// The freshness rule is the same as in loadJson. An expired file is skipped
					// and the stored error is thrown.
					if (cacheTime < cache)
					{
						FileInputStream is = new FileInputStream(cacheFile);
						JsonTextReader jsonreader = new JsonTextReader(new InputStreamReader(  is, "UTF-8"  )); 
						re = new ApiJson(jsonreader); 
						is.close();
						AddressApi.log("ZhuiDebug", "Load From Cache,CacheTime:" + cacheTime);
						return re;
					}
					else
					{
						AddressApi.log("ZhuiDebug", "Outof CahceTime:" + cacheTime);
					}
				}
			}
			else
			{
				AddressApi.log("ZhuiDebug", "NoSDCard");
			}
		}

		// rethrow never returns. The throw keyword only tells the compiler that the method ends
		// here.
		throw rethrow(new Exception(error));

	}

	/**
	 * Downloads urltext into filename, adding an extension taken from the Content-Type, and
	 * returns the final path. It uses the same retry and proxy rules as fetchJson, with no cache.
	 */
	static public String downloadToFile (Context context, String urltext, String filename){
		boolean useProxy = false;
		System.setProperty("http.keepAlive","false");
		// path starts as filename and may gain an extension. The returned path, not filename, is
		// where the bytes are.
		String path = filename, error = "";
		boolean heitime = true;
		int heicounts = 0;
		URL url = null;
		AddressApi.log("ZhuiDebug", "DownloadImageToFile url = " + urltext);
		while (heitime)
		{
			try
			{
				url = new URL(urltext);
				HttpURLConnection connection;
                if (useProxy ==false && proxyPreferred==false )
                    connection = (HttpURLConnection) url.openConnection();
                else {
                    useProxy = true;
                    Log.d("ZhuiDebug", "尝试使用代理连接");
                    connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,80)));
                }
				connection.setConnectTimeout(timeoutMs); // 建立连接超时设置
				connection.setReadTimeout(timeoutMs); // 读取超时设置

				connection.setRequestMethod("GET");

				connection.setUseCaches(false);
				connection.setRequestProperty("Charset", "UTF-8");
				connection.setRequestProperty("Accept-Encoding", "gzip");
				connection.connect();

				int code = connection.getResponseCode();
				String contentType = connection.getContentType();
				if (code == 200)
				{
					proxyPreferred = useProxy;
					InputStream is = connection.getInputStream();
					String encoding = connection.getContentEncoding();
					if (encoding != null && encoding.equalsIgnoreCase("gzip"))
						is = new GZIPInputStream(is);
					// The extension is chosen by the ending of the lower-cased Content-Type. For
					// example, "image/png" gives "name.png" and "image/jpeg" gives "name.jpeg". A
					// type with parameters such as "; charset=..." or an unknown type leaves the
					// name unchanged.
					if (contentType.toLowerCase().endsWith("png")){
						path=path+".png";
					}else if (contentType.toLowerCase().endsWith("jpg")){
						path=path+".jpg";
					}else if (contentType.toLowerCase().endsWith("jpeg")){
						path=path+".jpeg";
					}else if (contentType.toLowerCase().endsWith("bmp")){
						path=path+".bmp";
					}else if (contentType.toLowerCase().endsWith("gif")){
						path=path+".gif";
					}

					File file = new File(path);
					FileOutputStream fos = new FileOutputStream(file);
					// written turns true only after the whole body has been copied and flushed. If
					// the copy throws, the finally block deletes the partial file, and the
					// IOException then reaches the retry handler.
					boolean written = false;
					try {

					int len = 0;
					byte[] buf = new byte[5000];
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}

					fos.flush();
					written = true;
					} finally {
						fos.close();
						if (!written)
							file.delete();
					}

					is.close();
					connection.disconnect();
					// A later retry starts from filename again, because path is only extended
					// inside the 200 branch, which returns here.
					return path;

				}
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring1) + code;
					connection.disconnect();
				}
			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}
			catch (SocketTimeoutException e1)
			{
				AddressApi.log("ZhuiNetworkError", "SocketTimeoutException:" + e1.getMessage()+",当前proxy："+useProxy);
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e)
			{
				AddressApi.log("ZhuiNetworkError", "IOException:" + e.getMessage());
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}
				if (e.getMessage() != null && (e.getMessage().toLowerCase().indexOf("unreachable")>=0 || e.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}

			}catch (Exception e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring6)+e1.getMessage();
				e1.printStackTrace();
			}
		}


		// The error text is empty only if the loop ended without any handler setting it.
		throw rethrow(new Exception(error));
	}

	/**
	 * Streams the image at urltext into outputstream using the Apache HttpClient, with the same
	 * retry and proxy-switch rules. The caller's stream is closed on success but not on failure.
	 */
	public static void downloadImageStream(Context context, String urltext, FileOutputStream outputstream)
	{
		boolean useProxy = false;
		System.setProperty("http.keepAlive", "false");
		boolean heitime = true;
		int heicounts = 0;
		
		String error = "";

		AddressApi.log("ZhuiDebug", "ImageshowURL = " + urltext);
		while (heitime)
		{
			try
			{
				HttpGet httpRequest = new HttpGet(urltext);
				// A new client is built for each attempt, so the proxy setting applies to this
				// attempt alone.
				HttpClient httpclient = new DefaultHttpClient();
                // This method reads the shared preference but never updates it.
                if (useProxy || proxyPreferred) {
                    useProxy = true;
                    HttpHost proxy = new HttpHost( "10.0.0.172",80);
                    httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
				HttpResponse httpResponse;
				BufferedHttpEntity buf;
				// The entity is buffered in memory before the finally block shuts the client down,
				// so its content stays readable after shutdown. The whole image is held in memory
				// at once.
				try {
				httpResponse = httpclient.execute(httpRequest);
				HttpEntity entity = httpResponse.getEntity();
				buf = new BufferedHttpEntity(entity);
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
				InputStream is = buf.getContent();
				if (httpResponse.getStatusLine().getStatusCode() == 200)
				{
					byte[] data = new byte[5000];
					int len = 0;
					// Copies until read returns -1. The loop stops on any value of 0 or less.
					while ((len = is.read(data)) > 0)
					{
						outputstream.write(data, 0, len);
					}
					outputstream.flush();
					outputstream.close();
					is.close();
					return;
				}
				else
				{
					// A non-200 status ends the loop without retry. The message here has no status
					// code appended.
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring1);
				}

			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}
			catch (SocketTimeoutException e1)
			{
				AddressApi.log("ZhuiNetworkError", "SocketTimeoutException:" + e1.getMessage()+",当前proxy："+useProxy);
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e1)
			{
				
				AddressApi.log("ZhuiNetworkError", "IOException:" + e1.getMessage());
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}
				if (e1.getMessage() != null && (e1.getMessage().toLowerCase().indexOf("unreachable")>=0 || e1.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}
				
			}
			catch (Exception e2)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring6)+e2.getMessage();
				e2.printStackTrace();
			}
		}
		throw rethrow(new Exception(error));
	}

	/**
	 * Downloads and decodes a bitmap using the same Apache-client pattern as downloadImageStream.
	 * Network failures are retried or thrown.
	 */
	public static Bitmap fetchBitmap(Context context, String urltext)
	{
		boolean useProxy = false;
		System.setProperty("http.keepAlive", "false");
		boolean heitime = true;
		int heicounts = 0;
		Bitmap bimage = null;
		String error="";
		while (heitime)
		{
			try
			{
				HttpGet httpRequest = new HttpGet(urltext);
				HttpClient httpclient = new DefaultHttpClient();
                if (useProxy || proxyPreferred) {
                    useProxy = true;
                    HttpHost proxy = new HttpHost( "10.0.0.172",80);
                    httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
				HttpResponse httpResponse;
				BufferedHttpEntity buf;
				try {
				httpResponse = httpclient.execute(httpRequest);
				HttpEntity entity = httpResponse.getEntity();
				buf = new BufferedHttpEntity(entity);
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
				InputStream is = buf.getContent();
				if (httpResponse.getStatusLine().getStatusCode() == 200)
				{
					// BitmapFactory.decodeStream yields null for bytes it cannot decode, so
					// callers may receive null even on a 200 response.
					bimage = BitmapFactory.decodeStream(is);
				}
				else
				{
					// A non-200 status does not throw. Execution falls through and returns a null
					// bitmap.
					error= context.getString(www.ml43jianfei.client1088793.R.string.errorstring1);
				}
				is.close();
				// The preference is recorded for any response, including non-200 responses.
				proxyPreferred = useProxy;
				return bimage;
			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}catch (SocketTimeoutException e1)
			{
				AddressApi.log("ZhuiNetworkError", "SocketTimeoutException:" + e1.getMessage()+",当前proxy："+useProxy);
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e1)
			{
				AddressApi.log("ZhuiNetworkError", "IOException:" + e1.getMessage());
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}
				if (e1.getMessage() != null && (e1.getMessage().toLowerCase().indexOf("unreachable")>=0 || e1.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
				heitime = false;
				error= "Exception ex：" + e1.getMessage();
			}
		}

		throw rethrow(new Exception(error));
		
	}

	/**
	 * Sends postDataString fields and uploadfiles as one multipart/form-data POST and parses the
	 * JSON reply. It follows the retry and proxy rules of fetchJson, with longer connect timeouts
	 * and no read timeout.
	 */
	public static ApiJson postMultipart(Context context, String urltext, String postDataString, UploadFile[] uploadfiles)
	{
		System.setProperty("http.keepAlive", "false");
		boolean useProxy = false;
		ApiJson re = null;
		String error = "";

		boolean heitime = true;
		int heicounts = 0;
	

		while (heitime)
		{
			try
			{
				URL url = new URL(urltext);
				HttpURLConnection connection;
				if (useProxy ==false && proxyPreferred==false) {
					AddressApi.log("CheckNewService", "ImageShow No Proxy Mode");
					connection = (HttpURLConnection) url.openConnection();
				}	else {
					useProxy = true;
					Log.d("ZhuiDebug", "尝试使用代理连接");
					AddressApi.log("CheckNewService", "ImageShow Proxy Mode");
					connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,80)));
				}
				
				ConnectivityManager  cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cManager .getActiveNetworkInfo(); 
				// The connect timeout is 60 s on Wi-Fi and 120 s on any other network, or when no
				// network is active. The timeoutMs field is not used here.
				if( info != null && info.getType()== ConnectivityManager.TYPE_WIFI )
				{ 
					connection.setConnectTimeout(60000); // 建立连接超时设置
				}else {
					connection.setConnectTimeout(120000); // 建立连接超时设置
				}
				
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Connection", "Close");
				connection.setRequestProperty("Charset", "UTF-8");
				// The boundary string must match the separators written below, including the final
				// one ending in "--".
				connection.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + "7d4a6d158c9sf");
				connection.connect();

				StringBuilder stringbuilder = new StringBuilder();
				// Fields are split on "&" and "=", and only exact key=value pairs are kept. For
				// "a=1&b=x%20y&c&d=e=f", part a gets "1" and b gets "x y", while "c" and "d=e=f"
				// are dropped.
				String[] keyandvalues = postDataString.split("&");
				for (String keyvalue : keyandvalues)
				{
					String[] pair = keyvalue.split("=");
					if (pair.length == 2)
					{
						stringbuilder.append(("--" + "7d4a6d158c9sf") + "\r\n");
						stringbuilder.append("Content-Disposition: form-data; name=\"" + pair[0] + "\"" + "\r\n"
								+ "\r\n");
						stringbuilder.append(URLDecoder.decode(pair[1], "UTF-8"));
						stringbuilder.append("\r\n");
					}
				}

				// 向连接中写入数据
				DataOutputStream out = new DataOutputStream(connection.getOutputStream());
				// getBytes() without arguments encodes field values in the platform default
				// charset, while file headers go through writeBytes.
				out.write(stringbuilder.toString().getBytes());

				// 上传文件
				for (UploadFile file : uploadfiles)
				{
					// writeBytes keeps only the low byte of each char, so fieldName and
					// contentType must be ASCII. fileName is percent-encoded first and is safe to
					// contain other characters.
					out.writeBytes(("--" + "7d4a6d158c9sf") + "\r\n");
					out.writeBytes("Content-Disposition: form-data;name=\"" + file.fieldName + "\";filename=\""
							+ URLEncoder.encode(file.fileName) + "\"" + "\r\n");
					out.writeBytes("Content-Type: " + file.contentType + "\r\n" + "\r\n");
					out.write(file.data, 0, file.data.length);
					out.writeBytes("\r\n");
				}

				// 结束请求
				out.writeBytes(("--" + "7d4a6d158c9sf" + "--") + "\r\n");
				out.flush();
				out.close();

				// Reading the status waits for the server once the body is fully written and
				// closed.
				int code = connection.getResponseCode();
				if (code == 200)
				{
					proxyPreferred = useProxy;
					InputStream is = connection.getInputStream();
					
					String encoding = connection.getContentEncoding();
					if (encoding != null && encoding.equalsIgnoreCase("gzip"))
						is = new GZIPInputStream(is);
					
					/*JSON引擎*/
					JsonTextReader jsonreader = new JsonTextReader(new BufferedReader(new InputStreamReader(is, "UTF-8")));
					re= new ApiJson(jsonreader);

					is.close();
					connection.disconnect();
					return re;
				}
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring1) + code;
					connection.disconnect();
				}
			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}
			catch (SocketTimeoutException e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e1)
			{
				
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}
				if (e1.getMessage() != null && (e1.getMessage().toLowerCase().indexOf("unreachable")>=0 || e1.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}
			}
			catch (ApiException e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring5)+e1.getMessage();
				e1.printStackTrace();
			}
			catch (Exception e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring6)+e1.getMessage();
				e1.printStackTrace();
			}
		}
		throw rethrow(new Exception(error));
	}


	/**
	 * Same multipart POST as postMultipart. It also writes upload progress as a percentage into
	 * albumitem.progress and posts a ProgressUpdateRunnable for adapter to handler, which runs it
	 * on that handler's thread.
	 */
	public static ApiJson postMultipartWithProgress(Context context, String urltext, String postDataString, UploadFile[] uploadfiles,Handler handler ,EvaluationAdapter adapter,AlbumItem albumitem)
	{
		System.setProperty("http.keepAlive", "false");
		boolean useProxy = false;
		ApiJson re = null;
		String error = "";

		boolean heitime = true;
		int heicounts = 0;
	

		while (heitime)
		{
			try
			{
				URL url = new URL(urltext);
				HttpURLConnection connection;
				if (useProxy ==false && proxyPreferred==false) {
					AddressApi.log("CheckNewService", "ImageShow No Proxy Mode");
					connection = (HttpURLConnection) url.openConnection();
				}	else {
					useProxy = true;
					Log.d("ZhuiDebug", "尝试使用代理连接");
					AddressApi.log("CheckNewService", "ImageShow Proxy Mode");
					connection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost,80)));
				}
				
				ConnectivityManager  cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cManager .getActiveNetworkInfo(); 
				if( info != null && info.getType()== ConnectivityManager.TYPE_WIFI )
				{ 
					connection.setConnectTimeout(60000); // 建立连接超时设置
				}else {
					connection.setConnectTimeout(120000); // 建立连接超时设置
				}
				
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Connection", "Close");
				connection.setRequestProperty("Charset", "UTF-8");
				connection.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + "7d4a6d158c9sf");
				connection.connect();

				StringBuilder stringbuilder = new StringBuilder();
				String[] keyandvalues = postDataString.split("&");
				for (String keyvalue : keyandvalues)
				{
					String[] pair = keyvalue.split("=");
					if (pair.length == 2)
					{
						stringbuilder.append(("--" + "7d4a6d158c9sf") + "\r\n");
						stringbuilder.append("Content-Disposition: form-data; name=\"" + pair[0] + "\"" + "\r\n"
								+ "\r\n");
						stringbuilder.append(URLDecoder.decode(pair[1], "UTF-8"));
						stringbuilder.append("\r\n");
					}
				}

				// 向连接中写入数据
				DataOutputStream out = new DataOutputStream(connection.getOutputStream());
				out.write(stringbuilder.toString().getBytes());
			
				// This branch runs only for exactly one file, whose bytes are written one at a
				// time for fine-grained progress. Zero or several files take the branch below.
				if (uploadfiles.length>0 && uploadfiles.length==1)
				{
					int filesize = uploadfiles[0].data.length;
					out.writeBytes(("--" + "7d4a6d158c9sf") + "\r\n");
					out.writeBytes("Content-Disposition: form-data;name=\"" + uploadfiles[0].fieldName + "\";filename=\""
							+ URLEncoder.encode(uploadfiles[0].fileName) + "\"" + "\r\n");
					out.writeBytes("Content-Type: " + uploadfiles[0].contentType + "\r\n" + "\r\n");
					
					
					
					int counts = 0;
					// lastProgress starting at -1 ensures a post for the first byte, whose
					// progress is 0.
					int lastProgress =-1;
					for (byte filecontent : uploadfiles[0].data) {
						out.writeByte(filecontent);
						//这个表示上传进度
						albumitem.progress=(int)((long)counts*100/filesize);
						// Progress is computed before counts is incremented, so it goes from 0 to
						// 99 for files of at least 100 bytes. The long cast keeps counts*100 from
						// overflowing: 30,000,000 × 100 exceeds the int range. A post happens only
						// when the percentage rises, so at most 100 posts are made.
						if (albumitem.progress>lastProgress){
							lastProgress=albumitem.progress;
							handler.post(new ProgressUpdateRunnable(adapter));
						}
						counts++;

					}
					
					
					out.writeBytes("\r\n");
				}else {
					// 上传文件
					int filesize = uploadfiles.length;
					// With several files the progress after file i1 is i1*100/filesize, for
					// example 0, 25, 50, 75 for four files. With zero files nothing runs and no
					// update is posted.
					for (int i1=0;i1<filesize;i1++)
					{
						out.writeBytes(("--" + "7d4a6d158c9sf") + "\r\n");
						out.writeBytes("Content-Disposition: form-data;name=\"" + uploadfiles[i1].fieldName + "\";filename=\""
								+ URLEncoder.encode(uploadfiles[i1].fileName) + "\"" + "\r\n");
						out.writeBytes("Content-Type: " + uploadfiles[i1].contentType + "\r\n" + "\r\n");
						out.write(uploadfiles[i1].data, 0, uploadfiles[i1].data.length);
						albumitem.progress=i1*100/filesize;
						handler.post(new ProgressUpdateRunnable(adapter));
						out.writeBytes("\r\n");
					}
				}

				// 结束请求
				out.writeBytes(("--" + "7d4a6d158c9sf" + "--") + "\r\n");
				out.flush();
				out.close();

				int code = connection.getResponseCode();
				if (code == 200)
				{
					proxyPreferred = useProxy;
					InputStream is = connection.getInputStream();
					
					String encoding = connection.getContentEncoding();
					if (encoding != null && encoding.equalsIgnoreCase("gzip"))
						is = new GZIPInputStream(is);
					
					/*JSON引擎*/
					JsonTextReader jsonreader = new JsonTextReader(new BufferedReader(new InputStreamReader(is, "UTF-8")));
					re= new ApiJson(jsonreader);

					is.close();
					connection.disconnect();
					return re;
				}
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring1) + code;
					connection.disconnect();
				}
			}
			catch (MalformedURLException e)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring2) + urltext;
			}
			catch (SocketTimeoutException e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring3);
			}
			catch (IOException e1)
			{
				
				if (heicounts < 3)
					heitime = true;
				else
				{
					heitime = false;
					error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring4);
				}
				if (e1.getMessage() != null && (e1.getMessage().toLowerCase().indexOf("unreachable")>=0 || e1.getMessage().toLowerCase().indexOf("unresolved")>=0) && !useProxy) {
					Log.d("ZhuiDebug", "尝试使用代理连接");
					useProxy =true;
					heicounts++;
				}else{
					if (useProxy)
						useProxy=false;
					heicounts++;
				}
			}
			catch (ApiException e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring5)+e1.getMessage();
				e1.printStackTrace();
			}
			catch (Exception e1)
			{
				heitime = false;
				error = context.getString(www.ml43jianfei.client1088793.R.string.errorstring6)+e1.getMessage();
				e1.printStackTrace();
			}
		}
		throw rethrow(new Exception(error));
	}

	// 抛出受检异常而不声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Throws thrown as-is, whatever its type. The unchecked cast to T lets a checked exception
		// escape without a throws clause. The declared RuntimeException return lets callers write
		// "throw rethrow(...)", and the method never actually returns.
		throw (T) thrown;
	}
}
