package wide.standard.tend.which;

/** A server response's status under the name its callers use; it is {@link ResponseStatus}. */
public class BaseResult extends ResponseStatus {
}
