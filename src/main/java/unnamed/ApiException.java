package unnamed;

/**
 * A server reply that is not the JSON its reader expects: bad text, a missing key or a value of
 * the wrong kind.
 */
public class ApiException extends Exception {
    private static final long serialVersionUID = -2317519414330390186L;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
