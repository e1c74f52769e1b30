package unnamed;

/**
 * SDK-wide constants: the default theme colour handed to H5 pages, and whether recordings are
 * also written to disk ("false" keeps them in memory only).
 */
public class AppConstants {
    public static String themeColor = "#1E88E5";
    public static String enabledFlag = "true";
}
