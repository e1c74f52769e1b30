/*
 * Parses a flat JSON object string into an IntStringMap and passes it to ParamConverter.convert
 * with false. Returns null when the JSON is malformed.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter
{

    public static com.netease.nimlib.q.a parse(String jsonString)
    {
        IntStringMap messageSet = parseJson(jsonString);
        if(messageSet == null)
            return null;
        else
            return ParamConverter.convert(messageSet, false);
    }

    // JSON keys are the integer tags of the map
    private static IntStringMap parseJson(String jsonString)
    {
        try {
            IntStringMap messageSet = new IntStringMap();
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> it = jsonObject.keys();
            while(it.hasNext()) {
                String s = it.next();
                // A non-integer key throws NumberFormatException, which the catch does not handle;
                // any value type is stored as its String.valueOf text, so 5 becomes "5".
                messageSet.putString(Integer.valueOf(s).intValue(), String.valueOf(jsonObject.get(s)));
            }
            return messageSet;
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            return null;
        }
    }

}
