package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List index helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The index of the last element, or -1 for an empty list. */
    public static int lastIndex(List list) {
        // Size minus one: three elements give 2, an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }
}
