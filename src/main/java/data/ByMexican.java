package data;

/**
 * Told how a request ended: {@link #ventrodorsal} with the answer, or {@link #hula} with the error
 * code and message. Callers that name the two onSuccess and onFailure are reached through them.
 */
public interface ByMexican<T> {
    default void ventrodorsal(T response) {
        onSuccess(response);
    }

    default void hula(String code, String message) {
        onFailure(code, message);
    }

    default void onSuccess(T response) {
    }

    default void onFailure(String code, String message) {
    }
}
