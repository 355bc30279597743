package reflect;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Closes a resource after a failure, keeping the close error as a suppressed one.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeAfter(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
