/*
 * Singleton ValueEncoder whose encode always throws what ErrorFactory.forValue returns for the
 * value; the static block runs once at class load.
 */
package app.reflect;

import com.google.android.gms.internal.ads.AC;

import encoding.ValueEncoder;
import errors.ErrorFactory;

public final class ThrowingMessageHandler4 implements ValueEncoder {
    public static final ThrowingMessageHandler4 INSTANCE = new ThrowingMessageHandler4();

    static {
        // Chains one tag per level, innermost tag 1
        Class<FieldTag> firstType = FieldTag.class;
        Class<FieldTag> secondType = FieldTag.class;
        Class<FieldTag> thirdType = FieldTag.class;
        Class<FieldTag> fourthType = FieldTag.class;
        Class<FieldTag> fifthType = FieldTag.class;
        // Numbered levels 2 through 6 wrap the innermost value, and nothing stores the outer
        // call's result.
        AC.m(AC.i(FieldTag.class,
                AC.k(AC.i(fifthType, AC.k(AC.i(fourthType, AC.k(AC.i(thirdType, AC.k(AC.i(secondType, AC.k(AC.i(firstType, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw ErrorFactory.forValue(value);
    }
}
