/*
 * Persists string settings and an auto-login flag in SharedPreferences, with a separate
 * preferences file for each account. Each setter writes one key through an asynchronous apply.
 * String getters that go through getString2 return null for a key that has never been set. Every
 * call reopens the preferences, so the account name in effect at the time of the call decides
 * which file is used.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SdkConfigStore {
    public SdkConfigStore() {
    }

    /**
     * Does not touch preferences: it asks DeviceIds.generate for a value on each call and logs it
     * at debug level.
     */
    public static String getDeviceId() {
        String did = DeviceIds.generate();
        Logger.debug("deviceId = " + did);
        return did;
    }

    public static String getSdkDeviceId() {
        return getString2("k_s_did");
    }

    public static void setNoSdl(String noSdl) {
        putString("k_nosdl", noSdl);
    }

    public static String getNoSdl() {
        return getString2("k_nosdl");
    }

    public static void setLink(String link) {
        putString("k_link", link);
    }

    public static String getLink() {
        return getString2("k_link");
    }

    public static void setLinkTest(String link) {
        putString("k_link_test", link);
    }

    public static String getLinkTest() {
        return getString2("k_link_test");
    }

    public static void setLinkPre(String link) {
        putString("k_link_pre", link);
    }

    public static String getLinkPre() {
        return getString2("k_link_pre");
    }

    public static void setDefaultLink(String link) {
        putString("k_default_link", link);
    }

    public static String getDefaultLink() {
        return getString2("k_default_link");
    }

    public static void setDefaultLinkTest(String link) {
        putString("k_default_link_test", link);
    }

    public static String getDefaultLinkTest() {
        return getString2("k_default_link_test");
    }

    public static void setDefaultLinkPre(String link) {
        putString("k_default_link_pre", link);
    }

    public static String getDefaultLinkPre() {
        return getString2("k_default_link_pre");
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a later
     * read in this process sees the new value.
     */
    private static void putString(String key, String s) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, s);
        editor.apply();
    }

    private static String getString2(String key) {
        return getPrefs().getString(key, null);
    }

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name is a fixed prefix followed by the account
        // name, so switching accounts switches files.
        return AccountInfo.getContext().getSharedPreferences("NIMSDK_Config_" + AccountInfo.getAccountName(), 0);
    }

    static boolean shouldAutoLogin() {
        // Defaults to true, so auto-login stays on until setShouldAutoLogin(false) is stored for
        // the current account.
        return getPrefs().getBoolean("k_should_auto_login", true);
    }

    static void setShouldAutoLogin(boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("k_should_auto_login", value);
        editor.apply();
    }
}
