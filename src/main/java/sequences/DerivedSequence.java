package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;
import text.DelimiterMatcher;
import text.TextFunction;

/**
 * A sequence made from another: kind 1 splits a text at the delimiters its matcher finds and yields
 * the range of each part; kind 0 maps each element of a source sequence through a text function.
 */
public final class DerivedSequence implements Iterable<Object> {
    public final Object source;
    public final Object function;
    public final int kind;

    public DerivedSequence(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        if (kind == 1) {
            CharSequence text = (CharSequence) source;
            DelimiterMatcher matcher = (DelimiterMatcher) function;
            int start = 0;
            int[] match;
            while ((match = matcher.find(text, start)) != null) {
                // A part ends one before its delimiter, so back-to-back delimiters give an empty
                // range. For example, start 3 with a match at 3 gives 3..2.
                items.add(new IntRange(start, match[0] - 1));
                // Skips the delimiter itself: "a\r\nb" matched as {1, 2} sets start to 3.
                start = match[0] + match[1];
            }
            // The last part is always added, so an empty text yields 0..-1 and a trailing
            // delimiter ends with an empty range.
            items.add(new IntRange(start, text.length() - 1));
        } else {
            for (Object item : (Iterable<?>) source) {
                items.add(((TextFunction) function).apply((IntRange) item));
            }
        }
        return items.iterator();
    }
}
