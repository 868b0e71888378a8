package unnamed;

import java.io.Serializable;

/**
 * How the app runs as a web app: the mode, the start page (relative to the bundled www folder),
 * and the screen settings the web activity applies.
 */
public class WebModeInfo implements Serializable {
    private static final long serialVersionUID = 5409132880163924470L;
    public int mode;
    public String startPage = "";
    public boolean fullScreen;
    public boolean landscape;
    public boolean portrait;

    public WebModeInfo(ApiJson resource) throws ApiException {
        if (resource != null) {
            mode = resource.has("Mode") ? resource.getInt("Mode") : 0;
            startPage = resource.has("StartPage") ? resource.getString("StartPage") : "";
            fullScreen = resource.has("FullScreen") && resource.getBoolean("FullScreen");
            landscape = resource.has("Landscape") && resource.getBoolean("Landscape");
            portrait = resource.has("Portrait") && resource.getBoolean("Portrait");
        }
    }
}
