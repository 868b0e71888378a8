/*
 * Stand-in for the socket push client cn.zhui.push.TuisongService (PushType "socket"), which no
 * registry serves; written from the packets that the app's PushMessage and PushMessage2 read.
 *
 * While running it keeps a TCP connection to the push server: the system properties push_host
 * (127.0.0.1), push_port (8089) and push_keepalive (seconds, 60). It reconnects 5 s after a loss.
 *
 * Packets, both ways, big-endian: byte hand, short version (1), short cmdId, short randomId,
 * 32 ASCII bytes md5 (the device's push token, getPushToken), int time (seconds), short length, then
 * length bytes of payload. hand is 1 from the client, 2 for a server reply, 3 for a server push.
 * The client sends with no payload: cmd 1 (touch) on connecting; cmd 2 (keepalive) after the touch
 * reply and whenever push_keepalive seconds pass without a packet; cmd 4 (get, randomId = the
 * message id) for each message in messageQueue after each keepalive reply. Touch and keepalive
 * carry randomId 0. The server's payloads: cmd 1 and 2 replies begin with byte status, 4 bytes IP,
 * ushort port; then cmd 1 has byte redirect (1: 4 bytes IP and ushort port follow, and the client
 * reconnects there), cmd 2 has byte count and count message records (AddressApi(DataInputStream)).
 * cmd 3 (push) and 4 (reply to a get) carry the message id as randomId and the UTF-8 JSON of a
 * NewContentInfo, shown as a notification that opens AlarmAlert.
 */
package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.Vector;

import unnamed.AddressApi;
import unnamed.NewContentInfo;
import unnamed.PushMessage;

import www.ml43jianfei.client1088793.AlarmAlert;
import www.ml43jianfei.client1088793.R;

public class TuisongService extends Service {
	/** Messages the server announced and the client has not received yet: AddressApi records (id, count). */
	public static Vector messageQueue = new Vector();

	private volatile boolean running;
	private Thread worker;
	private volatile Socket socket;
	private String host;
	private int port;

	/** The device's push token: the MD5 (32 hex digits) of its Android id and the app's package. */
	public static String getPushToken(Context context) {
		try {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			byte[] digest = MessageDigest.getInstance("MD5").digest((id + context.getPackageName()).getBytes("UTF-8"));
			StringBuilder token = new StringBuilder();
			for (byte b : digest) {
				token.append(String.format("%02x", b & 0xff));
			}
			return token.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (worker == null) {
			running = true;
			host = System.getProperty("push_host", "127.0.0.1");
			port = Integer.getInteger("push_port", 8089);
			worker = new Thread("TuisongService") {
				@Override
				public void run() {
					connectLoop();
				}
			};
			worker.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		closeSocket();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void closeSocket() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	private void connectLoop() {
		while (running) {
			boolean redirected = false;
			try {
				socket = new Socket(host, port);
				socket.setSoTimeout(Integer.getInteger("push_keepalive", 60) * 1000);
				DataInputStream in = new DataInputStream(socket.getInputStream());
				send(1, 0);
				while (running && !redirected) {
					redirected = receive(in);
				}
			} catch (IOException e) {
				Log.d("TuisongService", "connection: " + e);
			}
			closeSocket();
			if (running && !redirected) {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/** Reads and handles one packet, or sends a keepalive when none came in time; true on a redirect. */
	private boolean receive(DataInputStream in) throws IOException {
		int hand;
		try {
			hand = in.read();
		} catch (SocketTimeoutException e) {
			send(2, 0);
			return false;
		}
		if (hand < 0) {
			throw new EOFException("push server closed the connection");
		}
		byte[] packet = new byte[45];
		packet[0] = (byte) hand;
		in.readFully(packet, 1, 44);
		int length = ((packet[43] & 0xff) << 8) | (packet[44] & 0xff);
		byte[] whole = new byte[45 + length];
		System.arraycopy(packet, 0, whole, 0, 45);
		in.readFully(whole, 45, length);

		PushMessage message = new PushMessage();
		message.parse(whole);
		if (message.payload == null) {
			return false;
		}
		switch (message.cmdId) {
		case 1:
			if (message.payload.redirect == 1) {
				host = message.payload.redirectIp;
				port = message.payload.redirectPort;
				return true;
			}
			send(2, 0);
			break;
		case 2:
			for (Object record : messageQueue.toArray()) {
				send(4, ((AddressApi) record).id);
			}
			break;
		case 3:
		case 4:
			if (message.payload.message != null) {
				notify(message.randomId, message.payload.message);
			}
			break;
		}
		return false;
	}

	private synchronized void send(int cmdId, int randomId) throws IOException {
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeByte(1);
		out.writeShort(1);
		out.writeShort(cmdId);
		out.writeShort(randomId);
		out.write(getPushToken(this).getBytes("US-ASCII"));
		out.writeInt((int) (System.currentTimeMillis() / 1000));
		out.writeShort(0);
		out.flush();
	}

	/** Shows a received message as the http check does, opening AlarmAlert with its extras. */
	private void notify(int id, NewContentInfo info) {
		Intent intent = new Intent(this, AlarmAlert.class);
		intent.putExtra("SCID", info.scId);
		intent.putExtra("SoftID", info.softId);
		intent.putExtra("NewLastID", info.newLastId);
		intent.putExtra("NewContent", info.newContent);
		intent.putExtra("ZhuiType", info.zhuiType);
		intent.putExtra("ZhuiID", info.zhuiId);
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon32x32)
				.setTicker(getString(R.string.app_name)).setWhen(System.currentTimeMillis())
				.setContentTitle(getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message))
				.setContentText(info.newContent)
				.setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)).build();
		notification.defaults |= Notification.DEFAULT_SOUND;
		if (getSharedPreferences("www.ml43jianfei.client1088793_preferences", Context.MODE_PRIVATE).getBoolean("vibrate", false)) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}
