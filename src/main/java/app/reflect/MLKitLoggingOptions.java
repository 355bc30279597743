/*
 * Field-free value type for logging settings: every MLKitLoggingOptions equals every other, so the
 * hash is one fixed constant to match, and the library name and toString text are fixed strings.
 */
package app.reflect;


public final class MLKitLoggingOptions {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MLKitLoggingOptions)) {
            return false;
        }
        ((MLKitLoggingOptions) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -991236229;
    }

    /** The library whose events these options log. */
    public final String getLibraryName() {
        return "play-services-mlkit-document-scanner";
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=play-services-mlkit-document-scanner, enableFirelog=true, firelogEventType=1}";
    }
}
