/*
 * Unchecked exception that carries a message and, optionally, a cause.
 */
package app.annotations;

public final class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }

    public InternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
