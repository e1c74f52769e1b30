package unnamed;

/**
 * An address counts as valid when it is an http or https URL with a host part.
 */
public final class UrlValidator {
    public static boolean isValid(String url) {
        if (url == null) {
            return false;
        }
        String rest = url.startsWith("https://") ? url.substring(8) : url.startsWith("http://") ? url.substring(7) : null;
        return rest != null && !rest.isEmpty() && rest.charAt(0) != '/';
    }
}
