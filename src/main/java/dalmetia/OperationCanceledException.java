/*
 * An unchecked exception for a canceled operation; a null message becomes a fixed default text.
 */
package dalmetia;

import java.util.Objects;

public class OperationCanceledException extends RuntimeException {
	public OperationCanceledException() {
		this(null);
	}

	public OperationCanceledException(String message) {
		super(Objects.toString(message, "The operation has been canceled."));
	}
}
