/*
 * Combines several errors into one unchecked exception whose message gives their count and whose
 * errors list is a copy made at construction.
 */
package arrival;

import java.util.ArrayList;
import java.util.List;

/** 同时发生的多个错误，合为一个 */
public final class MultipleErrorsException extends RuntimeException {
    public final List<Throwable> errors;

    public MultipleErrorsException(List<Throwable> errors) {
        super(errors.size() + " errors occurred");
        this.errors = new ArrayList<>(errors);
    }
}
