package unnamed;

/**
 * A helper class for bit flags
 */
public final class BitFlags {

    /**
     * Test if bit flag 1 is set in the given value
     *
     * @param value
     * @return true if the bit flag is set
     */
    public static boolean hasFlag1(long value) {
        // Flag 1 is bit 0, so an odd value reports true and an even one false.
        return testFlag(value, 1L);
    }

    /**
     * Clear or set bit flag 1 in the given value
     *
     * @param value
     * @param enabled true to set the bit flag
     * @return a new value with bit flag 1 cleared or set
     */
    public static long withFlag1(long value, boolean enabled) {
        return withFlag(value, enabled, 1L);
    }

    /**
     * Test if bit flag 2 is set in the given value
     *
     * @param value
     * @return true if the bit flag is set
     */
    public static boolean hasFlag2(long value) {
        return testFlag(value, 2L);
    }

    /**
     * Clear or set bit flag 2 in the given value
     *
     * @param value
     * @param enabled true to set the bit flag
     * @return a new value with bit flag 2 cleared or set
     */
    public static long withFlag2(long value, boolean enabled) {
        return withFlag(value, enabled, 2L);
    }

    /**
     * Only the bits of flag change. For example, value 3 with flag 1 gives 2 when cleared, and
     * value 2 with flag 1 gives 3 when set.
     */
    private static long withFlag(long value, boolean enabled, long flag) {
        if (enabled) {
            return value | flag;
        } else {
            return value & ~flag;
        }
    }

    private static boolean testFlag(long value, long flag) {
        return (value & flag) != 0;
    }
}
