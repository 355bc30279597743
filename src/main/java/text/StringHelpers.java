package text;

import kotlin.text.StringsKt;

/**
 * String helpers of Kotlin's standard library, for Java callers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** What follows the last '.' of the name, or missing when it has none. */
    public static String extension(String name, String missing) {
        return StringsKt.substringAfterLast(name, '.', missing);
    }
}
