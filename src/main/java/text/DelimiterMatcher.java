package text;

import java.util.List;

/**
 * Finds the next of several delimiters in a text; where two start at the same index, the one listed
 * first wins, so "\r\n" is taken before "\r".
 */
public final class DelimiterMatcher {
    public final List<String> delimiters;

    public DelimiterMatcher(List<String> delimiters) {
        this.delimiters = delimiters;
    }

    /** Start index and length of the first delimiter at or after from, or null when none is left. */
    public int[] find(CharSequence text, int from) {
        String string = text.toString();
        // Every delimiter is tried at each index, so the earliest index wins over the list order.
        // From at or past the end returns null.
        for (int index = from; index < string.length(); index++) {
            for (String delimiter : delimiters) {
                // At one index the list order decides, so longer delimiters must come before their
                // prefixes.
                if (string.startsWith(delimiter, index)) {
                    return new int[]{index, delimiter.length()};
                }
            }
        }
        return null;
    }
}
