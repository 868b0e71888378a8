/*
 * Parses one binary push message with DataInputStream, which reads big-endian values. It reads a
 * one-byte type, and for types 2 and 3 a header of version, command id, random id, a 32-byte ASCII
 * md5 field, an int time and a short payload length. The header is 1 + 3×2 + 32 + 4 + 2 = 45 bytes
 * before the payload, which PushMessage2 reads. A parsed message also removes queued
 * TuisongService entries whose id matches its random id; other types leave every field unset.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import www.ml43jianfei.client1088793.MyApplication;
import www.ml43jianfei.client1088793.R;

public final class PushMessage extends Object {
  public short version;
  public short randomId;
  public String md5;
  public int time;
  public short cmdId;
  private byte handType;
  private short length;
  public PushMessage2 payload;

  public final void parse(byte[] datas)
  {
    ByteArrayInputStream bais = new ByteArrayInputStream(datas);
    DataInputStream dis = new DataInputStream(bais);
    try
    {
      AddressApi.log("TuisongService", "getMsgData");
      handType = dis.readByte();
      AddressApi.log("TuisongService", "hand = " + handType);
      if ((handType == 2) || (handType == 3)) {
        // The order is fixed: version, then cmdId, then randomId, two bytes each; reordering these
        // reads would shift every later field.
        this.version = dis.readShort();
        AddressApi.log("TuisongService", "vison = " + this.version);
        
        this.cmdId = dis.readShort();
        AddressApi.log("TuisongService", "cmdID = " + this.cmdId);
        
        this.randomId = dis.readShort();
        AddressApi.log("TuisongService", "randomID = " + this.randomId);
       
        // The md5 field is a fixed 32 bytes read one at a time. Input that ends early throws
        // EOFException, which the outer catch prints, leaving later fields unset.
        byte[] bs = new byte[32];
        for (int i = 0; i < bs.length; i++) {
          bs[i] = dis.readByte();
        }
        // Only prints an empty line when the debugLog string resource equals "1".
        if (MyApplication.instance.getString(R.string.debugLog).equals("1")) {
          System.out.println();
        }
        try
        {
          this.md5 = new String(bs, "US-ASCII");
        } catch (UnsupportedEncodingException e1) {
          e1.printStackTrace();
        }
        AddressApi.log("TuisongService", "MD5 = " + this.md5);

        this.time = dis.readInt();
        AddressApi.log("TuisongService", "time = " + this.time);

        this.length = dis.readShort();
        AddressApi.log("TuisongService", "length = " + this.length);
        // The payload is parsed only for a positive length; zero or a negative short leaves
        // payload null. PushMessage2 gets the stream positioned at the payload's start, plus cmdId
        // and the length.
        if (this.length > 0) {
          this.payload = new PushMessage2(this,dis, this.cmdId, this.length);
        }
        // drop queued messages that this one acknowledges
        for (int i = 0; i < TuisongService.messageQueue.size(); i++) {
          // Queue entries are cast to AddressApi and matched on their id field.
          if (this.randomId == ((AddressApi)TuisongService.messageQueue.elementAt(i)).id) {
            AddressApi.log("TuisongService", "removeMsg");
            TuisongService.messageQueue.remove(i);
          }
        }
        AddressApi.log("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
        AddressApi.log("TuisongService", "--------------华丽丽的分割线--------------");
      } else {
          dis.close();
          bais.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
