package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One JSON object of a server reply. The getters throw ApiException when the key is missing or
 * its value is of another kind, so readers check has() first for optional keys.
 */
public class ApiJson {
    private final JSONObject object;

    public ApiJson(JSONObject object) {
        this.object = object;
    }

    public ApiJson(String text) throws ApiException {
        this.object = parse(text);
    }

    /**
     * Reads the whole reply from the reader. A broken stream throws IOException, a reply that is
     * not a JSON object throws ApiException.
     */
    public ApiJson(JsonTextReader reader) throws ApiException, IOException {
        this.object = parse(reader.readText());
    }

    private static JSONObject parse(String text) throws ApiException {
        if (text == null) {
            throw new ApiException("No JSON text");
        }
        try {
            return new JSONObject(text.trim());
        } catch (JSONException e) {
            throw new ApiException("Not a JSON object: " + e.getMessage(), e);
        }
    }

    /**
     * False for a missing key and for a JSON null.
     */
    public boolean has(String key) {
        return !object.isNull(key);
    }

    /**
     * Numbers and booleans are given as their text.
     */
    public String getString(String key) throws ApiException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    /**
     * Numbers given as text ("12") are read too.
     */
    public int getInt(String key) throws ApiException {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    public long getLong(String key) throws ApiException {
        try {
            return object.getLong(key);
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    /**
     * true/false, "true"/"false", or a number or numeric text where anything but 0 is true.
     */
    public boolean getBoolean(String key) throws ApiException {
        Object value = object.opt(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.matches("-?\\d+(\\.\\d+)?")) {
                return Double.parseDouble(text) != 0;
            }
        }
        try {
            return object.getBoolean(key);
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    public ApiJson getJsonObject(String key) throws ApiException {
        try {
            return new ApiJson(object.getJSONObject(key));
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    public JsonArray getJsonArray(String key) throws ApiException {
        try {
            return new JsonArray(object.getJSONArray(key));
        } catch (JSONException e) {
            throw error(key, e);
        }
    }

    private static ApiException error(String key, JSONException e) {
        return new ApiException("Bad or missing \"" + key + "\": " + e.getMessage(), e);
    }

    /**
     * The JSON text of this object, as NetClient stores it in its cache.
     */
    @Override
    public String toString() {
        return object.toString();
    }
}
