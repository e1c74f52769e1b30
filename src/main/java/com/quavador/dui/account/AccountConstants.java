/*
 * Holds the account service addresses as mutable static strings that AccountManager reads each
 * time it makes a request. setEnv overwrites the per-environment prefixes and then rebuilds the
 * endpoints derived from them, so a call to setEnv changes the addresses used by every later
 * request. Callers should select the environment, through AccountSdk.setEnv, before the first
 * request is sent.
 */
package com.quavador.dui.account;

public class AccountConstants {
    public static String AUTH_PREFIX = "https://authentication.voice-platform.example/";
    public static String LOGIN_H5_SUFFIX = "#/hybrid/login/mobileDynamic";
    /**
     * Login-page template: the {channel}, {authToken}, {openId} and other brace placeholders are
     * meant to be filled in by whoever uses this string; nothing in this class replaces them.
     */
    public static String THIRD_PLATFORM_URL = AUTH_PREFIX + "?redirect_uri=dui://callback&channel={channel}" +
            "&type=1&authToken={authToken}&openId={openId}&headImgUrl={headImgUrl}&nickName={nickName}&unionId={unionId}" +
            "#/hybrid/login/thirdPlatform";
    public static String API_GW_PREFIX = "https://account.voice-platform.example";
    public static String API_C_GW_PREFIX = "https://m.voice-platform.example";
    public static String ACCOUNT_INFO_API = "https://m.voice-platform.example/permission/user";
    /**
     * Built once at class load from the release API_GW_PREFIX; setEnv rebuilds it after changing
     * the prefix.
     */
    public static String REFRESH_TOKEN_API = API_GW_PREFIX + "/internal/external/rememToken/refresh";
    public static String GET_CODE_API = "https://oauth2.voice-platform.example/oauth/code";
    public static String CLEAR_TOKEN_API = API_GW_PREFIX + "/internal/external/token/expire";

    public static String ACCOUNT_LINK_API = API_C_GW_PREFIX + "/dcas/v1/IDVerify";

    /**
     * Selects the environment by number: 1 is dev, 2 is test, 3 is beta and 4 is release. The
     * value 0, or any other number, leaves the prefixes as they are, so 0 does not undo an earlier
     * switch; only 4 writes the release values back. LOGIN_H5_SUFFIX is never changed.
     */
    public static void setEnv(int appEnv) {
        if(appEnv == 0) {
            // release
        } else if (appEnv == 1) {
            // dev
            AUTH_PREFIX = "http://authentication.dev.voice-platform.example/";
            API_GW_PREFIX = "http://account.dev.voice-platform.example";
            // THIRD_PLATFORM_URL is rebuilt here because it was concatenated from the old
            // AUTH_PREFIX at class load and would not follow the new value on its own.
            THIRD_PLATFORM_URL = AUTH_PREFIX + "?redirect_uri=dui://callback&channel={channel}" +
                    "&type=1&authToken={authToken}&openId={openId}&headImgUrl={headImgUrl}&nickName={nickName}&unionId={unionId}" +
                    "#/hybrid/login/thirdPlatform";
            GET_CODE_API = "http://oauth2.dev.voice-platform.example/oauth/code";

            ACCOUNT_INFO_API = "http://m.dev.voice-platform.example/permission/user";

            API_C_GW_PREFIX = "http://m.dev.voice-platform.example";
        } else if (appEnv == 2) {
            // test
            AUTH_PREFIX = "http://authentication.t.voice-platform.example/";
            THIRD_PLATFORM_URL = AUTH_PREFIX + "?redirect_uri=dui://callback&channel={channel}" +
                    "&type=1&authToken={authToken}&openId={openId}&headImgUrl={headImgUrl}&nickName={nickName}&unionId={unionId}" +
                    "#/hybrid/login/thirdPlatform";
            API_GW_PREFIX = "http://account.t.voice-platform.example";
            GET_CODE_API = "http://oauth2.t.voice-platform.example/oauth/code";

            ACCOUNT_INFO_API = "http://m.t.voice-platform.example/permission/user";

            API_C_GW_PREFIX = "http://m.t.voice-platform.example";
        } else if (appEnv == 3) {
            // beta
            AUTH_PREFIX = "https://authentication.beta.voice-platform.example/";
            THIRD_PLATFORM_URL = AUTH_PREFIX + "?redirect_uri=dui://callback&channel={channel}" +
                    "&type=1&authToken={authToken}&openId={openId}&headImgUrl={headImgUrl}&nickName={nickName}&unionId={unionId}" +
                    "#/hybrid/login/thirdPlatform";
            API_GW_PREFIX = "https://account.beta.voice-platform.example";
            GET_CODE_API = "https://oauth2.beta.voice-platform.example/oauth/code";

            ACCOUNT_INFO_API = "https://m.beta.voice-platform.example/permission/user";

            API_C_GW_PREFIX = "https://m.beta.voice-platform.example";
        } else if(appEnv == 4) {
            // release
            AUTH_PREFIX = "https://authentication.voice-platform.example/";
            THIRD_PLATFORM_URL = AUTH_PREFIX + "?redirect_uri=dui://callback&channel={channel}" +
                    "&type=1&authToken={authToken}&openId={openId}&headImgUrl={headImgUrl}&nickName={nickName}&unionId={unionId}" +
                    "#/hybrid/login/thirdPlatform";
            API_GW_PREFIX = "https://account.voice-platform.example";
            GET_CODE_API = "https://oauth2.voice-platform.example/oauth/code";

            ACCOUNT_INFO_API = "https://m.voice-platform.example/permission/user";

            API_C_GW_PREFIX = "https://m.voice-platform.example";
        }

        // Recomputed after the branch on every call, including unmatched values, so these
        // endpoints always match the current prefixes. For example, after setEnv(2)
        // REFRESH_TOKEN_API becomes the test account prefix followed by the refresh path.
        AccountConstants.REFRESH_TOKEN_API = AccountConstants.API_GW_PREFIX + "/internal/external/rememToken/refresh";
        AccountConstants.CLEAR_TOKEN_API = AccountConstants.API_GW_PREFIX + "/internal/external/token/expire";
        AccountConstants.ACCOUNT_LINK_API = AccountConstants.API_C_GW_PREFIX + "/dcas/v1/IDVerify";
    }
}
