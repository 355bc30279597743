package app.reflect;

import java.util.AbstractCollection;

/**
 * A collection that cannot change and copies itself into arrays.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    /** Copies the elements to the start of the array and gives their count. */
    public abstract int copyIntoArray(Object[] array);

    @Override
    public Object[] toArray() {
        // Sized by size(), so copyIntoArray must write exactly that many elements or it overruns
        // the array.
        Object[] array = new Object[size()];
        copyIntoArray(array);
        return array;
    }
}
