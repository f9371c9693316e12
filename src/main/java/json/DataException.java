package json;

/** Thrown by JsonParser when a text is not the JSON asked for. Unchecked. */
public class DataException extends RuntimeException {
    /**
     * Keeps the Gson error as cause. Being unchecked, callers catch it by name.
     */
    public DataException(Throwable cause) {
        super(cause);
    }
}
