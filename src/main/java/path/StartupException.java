package path;

/**
 * Exception thrown when there is an error during discovery and initialization of components.
 */
public final class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
