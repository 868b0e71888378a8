package unnamed;

/**
 * The reply to a sign-in, registration or account change: the login string the app keeps as
 * "loginstr", and for an automatic registration the user name and password it was given.
 */
public class LoginResult {
    public StatusInfo statusInfo;
    public String loginString = "";
    public String userName = "";
    public String password = "";

    public LoginResult(ApiJson resource) throws ApiException {
        statusInfo = new StatusInfo(resource.has("StatusInfo") ? resource.getJsonObject("StatusInfo") : null);
        loginString = resource.has("LoginString") ? resource.getString("LoginString") : "";
        userName = resource.has("UserName") ? resource.getString("UserName") : "";
        password = resource.has("PassWord") ? resource.getString("PassWord") : "";
    }
}
