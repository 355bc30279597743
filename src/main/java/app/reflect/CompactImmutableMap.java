package app.reflect;

/**
 * An immutable map kept as one array of alternating keys and values.
 */
public final class CompactImmutableMap {
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public CompactImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    /** The value of the key, or null when the map does not hold it. */
    public Object get(Object key) {
        // Key i is at 2i and its value at 2i+1, so size 3 reads indexes 0 to 5. Lookup is linear.
        for (int i = 0; i < size; i++) {
            // Stored keys must be non-null, while a null query key just never matches.
            if (alternatingKeysAndValues[2 * i].equals(key)) {
                return alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }
}
