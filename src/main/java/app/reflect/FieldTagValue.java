package app.reflect;

import java.lang.annotation.Annotation;

/**
 * A FieldTag made in code, for a field descriptor.
 */
public final class FieldTagValue implements FieldTag {
    private final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    /**
     * Reports FieldTag as the type, so this instance stands in for one read from a field.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }
}
