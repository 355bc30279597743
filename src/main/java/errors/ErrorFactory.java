package errors;

/**
 * Builds the errors of value encoding.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** The error for a value that no encoder takes, naming its type. */
    public static EncodingException forValue(Object value) {
        // A null value throws NullPointerException here. Anonymous and local classes have no
        // canonical name, so the message then ends in null.
        return new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    /** A value could not be encoded. */
    public static final class EncodingException extends RuntimeException {
        public EncodingException(String message) {
            super(message);
        }
    }
}
