/*
 * Copies every element of an iterable, in iteration order, into a new ArrayList; an empty iterable
 * gives an empty list.
 */
package sequences;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a sequence.
 */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static List toList(Iterable sequence) {
        List list = new ArrayList();
        for (Object item : sequence) {
            list.add(item);
        }
        return list;
    }
}
