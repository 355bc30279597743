/*
 * Set that answers contains by looking up the keys map but iterates and copies through a
 * one-element values list. Its size is fixed at 1, and a key whose lookup returns null counts as
 * absent.
 */
package app.reflect;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableCollectionBase {
    public final transient CompactImmutableMap keys;
    public final transient SingletonImmutableList values;

    public SingletonImmutableSet(CompactImmutableMap keys, SingletonImmutableList values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.values.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.keys.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        this.keys.getClass();
        return 1;
    }
}
