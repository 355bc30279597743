package strings;

/**
 * String building helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The number between the prefix and the suffix. */
    public static String concat(int value, String prefix, String suffix) {
        // For example, concat(3, "Page ", " of 9") gives "Page 3 of 9".
        return prefix + value + suffix;
    }
}
