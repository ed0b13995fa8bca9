package data;

/** Told to go on to the next step with its value, or that the step failed. */
public interface NextListener {
    void onNext(Object value);

    default void onFailure(String message, String defaultValue) {
    }
}
