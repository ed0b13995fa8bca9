package data;

/** Told the result of a step, e.g. the user-info step: 1 passed, 0 not passed, 2 left. */
public interface ResultListener {
    void onResult(Object result);
}
