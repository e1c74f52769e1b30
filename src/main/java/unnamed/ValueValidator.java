package unnamed;

/**
 * Checks a value against a list of allowed values.
 */
public final class ValueValidator {
    public static boolean containsInt(int[] allowed, Integer value) {
        if (value == null) {
            return false;
        }
        for (int v : allowed) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsValue(String[] allowed, Object value) {
        for (String v : allowed) {
            if (v.equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }
}
