package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Joins elements into a buffer, as Kotlin's joinTo does with no limit.
 */
public final class JoinUtils {
    private JoinUtils() {
    }

    public static <A extends Appendable> A joinTo(Iterable items, A buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, CharSequence truncated, Function1 transform) {
        // A limit of -1 means no limit, so truncated is never appended. A null transform appends
        // each element as it is.
        return (A) CollectionsKt.joinTo(items, buffer, separator, prefix, postfix, -1, truncated, transform);
    }
}
