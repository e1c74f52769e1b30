package unnamed;

/**
 * The SQL literal escaper under the name the notification code uses.
 */
public final class SqlUtils extends SqlEscaper {
}
