/*
 * Singleton ValueEncoder whose encode always throws what ErrorFactory.forValue returns; its static
 * block runs once.
 */
package app.reflect;

import com.google.android.gms.internal.ads.AC;

import encoding.ValueEncoder;
import errors.ErrorFactory;

public final class ThrowingMessageHandler3 implements ValueEncoder {
    public static final ThrowingMessageHandler3 INSTANCE = new ThrowingMessageHandler3();

    static {
        // Chains one tag per level, innermost tag 1
        Class<FieldTag> firstType = FieldTag.class;
        // A single numbered level, 2, wraps the innermost value.
        AC.m(AC.i(FieldTag.class, AC.k(AC.i(firstType, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ErrorFactory.forValue(value);
    }
}
