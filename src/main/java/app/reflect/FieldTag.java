package app.reflect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The wire tag of an encoded message field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldTag {
    /**
     * RUNTIME retention lets reflection read the tag while the app runs.
     */
    int tag();
}
