package app.reflect;

/**
 * Index checks for the immutable collections.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        // For size 3, indexes 0, 1 and 2 pass while 3 and -1 throw. Size 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be at least 0 and less than size (" + size + ")");
        }
        return index;
    }
}
