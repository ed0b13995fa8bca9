package dalmetia;

import android.os.CancellationSignal;

/**
 * Helper class for implementing cancellation.
 * <p>
 * A {@link CancellationHelper} instance provides support for cancelling a single
 * operation.
 * </p>
 *
 * @see CancellationHelper.OnCancelListener#onCancel
 */
public final class CancellationHelper {
	public boolean canceled;

	public Object cancellationSignal;

	public boolean cancelInProgress;

	public CancellationHelper.OnCancelListener listener;

	// Blocks while cancel() is still notifying; callers hold the monitor.
	public final void waitForCancelToFinish() {
		while (cancelInProgress) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Gets the underlying object used to implement cancellation signals.
	 */
	public Object getCancellationSignal() {
		synchronized (this) {
			if (cancellationSignal == null) {
				cancellationSignal = new CancellationSignal();
				if (canceled) {
					((CancellationSignal) cancellationSignal).cancel();
				}
			}
			return cancellationSignal;
		}
	}

	/**
	 * Returns {@code true} if the operation has been canceled.
	 *
	 * @return {@code true} if the operation has been canceled.
	 */
	public boolean isCanceled() {
		synchronized (this) {
			return canceled;
		}
	}

	/**
	 * Registers a listener that is called when {@link #cancel} is invoked.
	 * <p>
	 * If {@link #cancel} is called before this method is invoked, then the
	 * provided listener is called immediately.
	 * </p>
	 *
	 * @param listener
	 *            the cancellation listener, or null to remove the current
	 *            listener
	 *
	 * @see #cancel
	 */
	public void setOnCancelListener(CancellationHelper.OnCancelListener listener) {
		synchronized (this) {
			waitForCancelToFinish();

			if (this.listener == listener) {
				return;
			}
			this.listener = listener;
			if (!this.canceled || listener == null) {
				return;
			}
		}
		listener.onCancel();
	}

	/**
	 * Cancels the operation and signals the cancellation listener.
	 */
	public void cancel() {
		CancellationHelper.OnCancelListener listener;
		Object cancellationSignal;
		synchronized (this) {
			if (canceled) {
				return;
			}
			canceled = true;
			cancelInProgress = true;
			listener = this.listener;
			cancellationSignal = this.cancellationSignal;
		}

		try {
			if (listener != null) {
				listener.onCancel();
			}
			if (cancellationSignal != null) {
				((CancellationSignal) cancellationSignal).cancel();
			}
		} finally {
			synchronized (this) {
				cancelInProgress = false;
				notifyAll();
			}
		}
	}

	/**
	 * Listens for cancellation.
	 */
	public interface OnCancelListener {
		/**
		 * Called when {@link CancellationHelper#cancel} is invoked.
		 *
		 * @see CancellationHelper#cancel
		 */
		public void onCancel();
	}
}
