/*
 * Decodes one push-server packet from a stream into this object's public fields, given the command
 * and data length. Commands other than 3 and 4 begin with a status byte, the server IP and the
 * port. Command 1 then carries an optional redirect address. Command 2 carries messages that are
 * merged into TuisongService's shared queue. Commands 3 and 4 carry a UTF-8 JSON body that is
 * parsed into message. A read error is only printed, and fields read before it stay set.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/*消息-----------------------开始*/
/**
 * 推送消息
 */
public final class PushMessage2 {
	public String ip = "";// 推送服务器ip
	private byte msgCount;// 消息包中消息数
	private Vector msgList = new Vector();// 收到的消息队列
	private byte status;// 消息包状态
	private int port;// 推送服务器端口
	public byte redirect;// 重定向消息标志
	public String redirectIp;// 重定向推送服务器ip
	public int redirectPort;// 重定向推送服务器端口
	private String data;// 接收到的消息内容
	public NewContentInfo message;// 消息对象
	
	public PushMessage2(PushMessage pushMessage, DataInputStream dataInput,
			short cmd, short dataLen) {
		try {
			if (cmd != 3 && cmd != 4) {
				status = dataInput.readByte();
				// 状态信息
				AddressApi.log("TuisongService", new StringBuilder()
						.append("status = ").append(status).toString());
				int _ipStr0[] = { 0, 0, 0, 0 };
				// Each byte is masked with 0xff so values above 127 stay positive, e.g. byte -64
				// becomes 192.
				for (int i = 0; i < _ipStr0.length; i++)
					_ipStr0[i] = dataInput.readByte() & 0xff;
				ip = AddressApi.formatIp(_ipStr0);
				AddressApi.log("TuisongService", new StringBuilder()
						.append("ip = ").append(ip).toString());
				// Masking with 0xffff reads the short as unsigned, so 0x8000 gives 32768 rather
				// than -32768.
				port = dataInput.readShort() & 0xffff;
				AddressApi.log("TuisongService", new StringBuilder()
						.append("port = ").append(port).toString());
			}
			switch (cmd) {
			case 1:
				AddressApi.log("TuisongService",
						"----------------MSG_SYS_TOUCH---------------");
				redirect = dataInput.readByte();
				AddressApi.log("TuisongService", new StringBuilder()
						.append("redirect = ").append(redirect).toString());
				// The redirect address is read only when the flag is 1; otherwise the redirect
				// fields keep their defaults.
				if (redirect == 1) {
					int _redstr0[] = { 0, 0, 0, 0 };
					for (int i = 0; i < _redstr0.length; i++)
						_redstr0[i] = dataInput.readByte() & 0xff;
					redirectIp = AddressApi.formatIp(_redstr0);
					AddressApi.log("TuisongService", new StringBuilder()
							.append("redirectIP = ").append(redirectIp)
							.toString());
					redirectPort = dataInput.readShort() & 0xffff;
					AddressApi.log("TuisongService", new StringBuilder()
							.append("redirectPort = ").append(redirectPort)
							.toString());
				}
				break;
			case 2:
				AddressApi.log("TuisongService",
						"----------------MSG_SYS_KEEPALIVE---------------");
				msgCount = dataInput.readByte();
				AddressApi.log("TuisongService", new StringBuilder()
						.append("msgNum = ").append(msgCount).toString());
				// msgCount is a signed byte, so a count above 127 comes out negative and no
				// messages are read.
				for (int i = 0; i < msgCount; i++) {
					msgList.add(new AddressApi(dataInput));
					boolean mark = false;
					// Each new message is matched by id against the shared queue; a match bumps
					// that entry's count instead of adding a second copy.
					for (int j = 0; j < TuisongService.messageQueue.size(); j++)
						if (((AddressApi) msgList.elementAt(i)).id == ((AddressApi) TuisongService.messageQueue
								.elementAt(j)).id) {
							mark = true;
							((AddressApi) TuisongService.messageQueue.elementAt(j)).count++;
							// When the bumped count passes 5 the entry leaves the queue, e.g. a
							// count of 5 becomes 6 and the entry is removed.
							if (((AddressApi) TuisongService.messageQueue.elementAt(j)).count > 5) {
								TuisongService.messageQueue.remove(j);
							}
							break;
						}

					// Ids not yet queued are appended, so this path adds at most one entry per id.
					if (!mark)
						TuisongService.messageQueue.add(msgList.elementAt(i));
				}

				break;
			case 3:
			case 4:
				AddressApi.log("TuisongService",
						"----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");
				// The body length comes from dataLen, and the body is read byte by byte so exactly
				// that many bytes are consumed.
				byte tempdata[] = new byte[dataLen];
				AddressApi.log("--------------tempdata--------------");
				for (int i = 0; i < tempdata.length; i++) {
					tempdata[i] = dataInput.readByte();
				}
				AddressApi.log("--------------华丽丽的分割线--------------");
				data = new String(tempdata, "UTF-8");
				AddressApi.log("TuisongService", new StringBuilder()
						.append("data = ").append(data).toString());
				try {
					// A body that fails JSON parsing leaves message null, and the error is only
					// printed.
					message = new NewContentInfo(new ApiJson(data));
				} catch (ApiException e) {
					e.printStackTrace();
				}
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
/*消息-----------------------结束*/
