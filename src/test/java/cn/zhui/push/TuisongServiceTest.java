package cn.zhui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import www.ml43jianfei.client1088793.AlarmAlert;

/**
 * The push client against a push server on a local socket: touch, keepalive announcing message 7,
 * get of message 7, and the message shown as a notification that opens AlarmAlert.
 */
@RunWith(RobolectricTestRunner.class)
public class TuisongServiceTest {

	/** Reads one packet; returns {hand, cmdId, randomId}. */
	private static int[] read(DataInputStream in) throws Exception {
		int hand = in.readByte();
		in.readShort();
		int cmdId = in.readShort();
		int randomId = in.readShort();
		byte[] token = new byte[32];
		in.readFully(token);
		assertTrue(new String(token, "US-ASCII").matches("[0-9a-f]{32}"));
		in.readInt();
		in.skipBytes(in.readShort());
		return new int[] { hand, cmdId, randomId };
	}

	private static void write(DataOutputStream out, int cmdId, int randomId, byte[] payload) throws Exception {
		out.writeByte(2);
		out.writeShort(1);
		out.writeShort(cmdId);
		out.writeShort(randomId);
		out.write(new byte[32]);
		out.writeInt((int) (System.currentTimeMillis() / 1000));
		out.writeShort(payload.length);
		out.write(payload);
		out.flush();
	}

	/** status 0, the server's address 127.0.0.1:port, then extra. */
	private static byte[] reply(int port, byte[] extra) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream payload = new DataOutputStream(bytes);
		payload.writeByte(0);
		payload.write(new byte[] { 127, 0, 0, 1 });
		payload.writeShort(port);
		payload.write(extra);
		return bytes.toByteArray();
	}

	@Test
	public void getsAnAnnouncedMessageAndShowsIt() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(10000);
		System.setProperty("push_port", String.valueOf(server.getLocalPort()));
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		try {
			Socket socket = server.accept();
			socket.setSoTimeout(10000);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			int port = server.getLocalPort();

			assertEquals(1, read(in)[1]);
			write(out, 1, 0, reply(port, new byte[] { 0 }));
			assertEquals(2, read(in)[1]);
			// One message record: int id 7.
			write(out, 2, 0, reply(port, new byte[] { 1, 0, 0, 0, 7 }));
			int[] get = read(in);
			assertEquals(1, get[0]);
			assertEquals(4, get[1]);
			assertEquals(7, get[2]);
			assertEquals(1, TuisongService.messageQueue.size());
			write(out, 4, 7, "{\"NewContent\":\"New recipes\",\"ZhuiType\":1,\"ZhuiID\":5}".getBytes("UTF-8"));

			NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			List<Notification> shown = shadowOf(manager).getAllNotifications();
			for (int i = 0; i < 100 && shown.isEmpty(); i++) {
				Thread.sleep(50);
				shown = shadowOf(manager).getAllNotifications();
			}
			assertEquals(1, shown.size());
			assertEquals("New recipes", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
			assertEquals(AlarmAlert.class.getName(), opens.getComponent().getClassName());
			assertEquals(5, opens.getIntExtra("ZhuiID", 0));
			assertEquals(0, TuisongService.messageQueue.size());
		} finally {
			service.destroy();
			server.close();
			System.clearProperty("push_port");
		}
	}
}
