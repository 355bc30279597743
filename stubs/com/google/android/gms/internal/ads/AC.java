package com.google.android.gms.internal.ads;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Stand-in for a helper class of the ads SDK (not served here): field descriptors made of a
 * property type and its value, where a value may be another descriptor under a tag.
 */
public final class AC {
    public final Class<?> type;
    public final Object value;

    private AC(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** A descriptor whose property of the given type has the given value. */
    public static AC i(Class<?> type, Object value) {
        return new AC(type, value);
    }

    /** The descriptor nested under a tag, as the value of an outer descriptor. */
    public static Map.Entry<Integer, AC> k(AC descriptor, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, descriptor);
    }

    /** The finished descriptor. */
    public static AC m(AC descriptor) {
        return descriptor;
    }
}
