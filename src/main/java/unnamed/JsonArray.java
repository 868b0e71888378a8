package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One JSON array of a server reply; list holds its values in order.
 */
public class JsonArray {
    public ArrayList<Object> list = new ArrayList<Object>();

    public JsonArray(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
    }

    /**
     * The object at index; throws ApiException when that value is not an object.
     */
    public ApiJson getJsonObject(int index) throws ApiException {
        Object value = list.get(index);
        if (!(value instanceof JSONObject)) {
            throw new ApiException("Item " + index + " is not a JSON object");
        }
        return new ApiJson((JSONObject) value);
    }

    @Override
    public String toString() {
        return new JSONArray(list).toString();
    }
}
