/*
 * Serializable user account model parsed from ApiJson: a membership flag, two social login strings
 * and a nested status object. Missing keys give false, empty strings or a null status. A null json
 * leaves the flag false and the strings and status null.
 */
package unnamed;

import java.io.Serializable;

public final class UserInfo implements Serializable {
    private static final long serialVersionUID = -8306001142798679755L;
    public boolean isWeshopUser;
    public String snsLoginWeibo;
    public String snsLoginQqt;
    public StatusInfo statusInfo;

    public UserInfo(ApiJson json)
            throws ApiException {
        if (json == null)
            return;
        boolean flag;
        if (!json.has("IsWeshopUser"))
            flag = false;
        else
            flag = json.getBoolean("IsWeshopUser");
        this.isWeshopUser = flag;
        String s;
        if (!json.has("SnsLoginWeibo"))
            s = "";
        else
            s = json.getString("SnsLoginWeibo");
        this.snsLoginWeibo = s;
        // The JSON key is spelled SnsLoginQQT, with the letters in upper case, unlike the field
        // name.
        if (!json.has("SnsLoginQQT"))
            s = "";
        else
            s = json.getString("SnsLoginQQT");
        this.snsLoginQqt = s;
        Object obj;
        // The status object is parsed only when its key is present. An ApiException from it
        // propagates out of the constructor.
        if (!json.has("StatusInfo"))
            obj = null;
        else
            obj = new StatusInfo(json.getJsonObject("StatusInfo"));
        this.statusInfo = ((StatusInfo) obj);
    }
}
