package app.reflect;

/**
 * Argument checks.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException for a negative value. */
    public static int checkNonNegative(int value) {
        // Zero passes. The value comes back unchanged, so the call can wrap an expression.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
