package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析; 出错时返回 null 或 0。
 */
public final class JsonUtils {
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static long getLong(JSONArray array, int index) {
        return array.optLong(index);
    }

    public static String getString(JSONObject object, String key) {
        return object.optString(key, null);
    }
}
