package unnamed;

public class StringUtils {


    /**
     * Returns true if the string is null or 0-length.
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns true if the string is neither null nor 0-length.
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Trims the string if not null, else returns empty string.
     *
     * @param str string to be trimmed
     * @return trimmed string or empty string
     */
    public static String trimOrEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * null throws here, unlike isEmpty, and an empty string returns true. The loop steps by code
     * point so that a digit outside the BMP is tested whole.
     */
    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(str, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * null, empty and whitespace-only input all count as blank.
     */
    public static boolean isBlank(CharSequence str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null element is appended as "null", and an empty array gives "". For example, join(",",
     * "a", "b") gives "a,b".
     */
    public static String join(CharSequence separator, CharSequence... strings){
        if(separator==null || strings==null){
            throw new NullPointerException();
        }
        StringBuilder result = new StringBuilder();
        final int count=strings.length;
        for(int i=0;i<count;i++){
            result.append(strings[i]);
            final boolean isLast=i==count-1;
            if(!isLast){
                result.append(separator);
            }
        }
        return result.toString();
    }
}
