/*
 * Read-only list of length 1 over a shared array. get(i) reads elements[i + i + offset], so get(0)
 * reads elements[offset], and a null slot makes requireNonNull throw NullPointerException.
 */
package app.reflect;

import java.util.Objects;

public final class SingletonImmutableList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SingletonImmutableList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
