package json.core;

/**
 * A JSON text that does not parse, or a value that is missing or of another type.
 */
public class JsonException extends Exception {
    public JsonException(Throwable cause) {
        // The message is taken from the cause, so it reads the same as org.json's own message.
        super(cause.getMessage(), cause);
    }
}
