package unnamed;

/**
 * Credentials of the social-login (WeChat) app used for the OAuth token exchange.
 */
public class Constants {
    public static String appId = "YOUR_WEIXIN_APP_ID";
    public static String appSecret = "YOUR_WEIXIN_APP_SECRET";
}
