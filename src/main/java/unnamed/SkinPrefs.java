package unnamed;

import android.content.Context;

/**
 * Skin settings that survive logout ("forever" file), for example "skin_child".
 */
public class SkinPrefs {
    private static final String PREFS = "skin_prefs_forever";

    public static boolean getValueForever(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
