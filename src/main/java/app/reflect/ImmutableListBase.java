package app.reflect;

import java.util.AbstractList;

/**
 * A list that cannot change, read through get and size.
 */
public abstract class ImmutableListBase extends AbstractList {
    /** Copies the elements to the start of the array and gives their count. */
    public int copyIntoArray(Object[] array) {
        // The array needs at least size() slots, or ArrayIndexOutOfBoundsException stops the copy
        // partway.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }
}
