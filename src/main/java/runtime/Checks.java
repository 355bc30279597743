/*
 * Passes null and lateinit checks straight to Kotlin's runtime Intrinsics, so Java code fails with
 * the same exceptions that Kotlin-compiled code throws; each method is a single delegating call.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameter, expression and lateinit checks as Kotlin's compiler emits them.
 */
public final class Checks {
    /**
     * No instances; the class only offers static calls.
     */
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws, with the property name in the exception message.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
