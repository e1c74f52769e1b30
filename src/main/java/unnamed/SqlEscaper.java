package unnamed;

/**
 * Escapes a value for a single-quoted SQL literal; null becomes the empty string.
 */
public class SqlEscaper {
    public static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }
}
