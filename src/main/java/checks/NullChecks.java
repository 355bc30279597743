package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks as Kotlin's compiler emits them, under the names the Java callers use.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * This and checkParameterNotNull do the same check: a null throws, naming the parameter.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A null throws, with the expression text in the message.
     */
    public static void checkResult(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
