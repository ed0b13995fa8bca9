package dalmetia;

import surprising.TextHelper;

public class OperationCanceledException extends RuntimeException {
	public OperationCanceledException() {
		this(null);
	}

	public OperationCanceledException(String message) {
		super(TextHelper.orDefault(message, "The operation has been canceled."));
	}
}
