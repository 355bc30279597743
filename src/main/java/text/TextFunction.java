package text;

import kotlin.ranges.IntRange;

/**
 * Maps a range of the text to that part of it.
 */
public final class TextFunction {
    public final int kind;
    public final CharSequence text;

    public TextFunction(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    public String apply(IntRange range) {
        // IntRange's last is inclusive, hence the +1. For example, 0..-1 gives an empty string.
        return text.subSequence(range.getFirst(), range.getLast() + 1).toString();
    }
}
