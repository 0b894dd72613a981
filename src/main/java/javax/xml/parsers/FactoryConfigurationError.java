/*
 * Wraps an optional underlying exception in an Error, so a factory configuration failure can
 * report its own message, the cause's message, or both.
 */
package javax.xml.parsers;

public class FactoryConfigurationError extends Error {
    private Exception exception;

    public FactoryConfigurationError() {
        exception = null;
    }

    public FactoryConfigurationError(String msg) {
        super(msg);
        exception = null;
    }

    public FactoryConfigurationError(Exception e) {
        super(e.toString());
        exception = e;
    }

    public FactoryConfigurationError(Exception e, String msg) {
        super(msg);
        exception = e;
    }

    public String getMessage() {
        String message = super.getMessage();
        // Falls back to the wrapped exception's text only when no message was set; for example, a
        // null msg with a cause returns the cause's message.
        if (message == null && exception != null)
            return exception.getMessage();
        else
            return message;
    }

    public Exception getException() {
        return exception;
    }
}
