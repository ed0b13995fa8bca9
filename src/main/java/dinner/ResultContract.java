package dinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

/**
 * Contract that turns an input into an {@link Intent} to launch and parses the returned
 * result code and data into an output.
 *
 * @param <I> The type of the input.
 * @param <O> The type of object that gets returned from {@link ResultContract#parseResult(int, Intent)}.
 */
public abstract class ResultContract<I, O> {

    /**
     * Creates the {@link Intent} to launch for the given input.
     *
     * @param context Context.
     * @param input   the input.
     * @return generated Intent.
     */
    public abstract Intent createIntent(Context context, @SuppressLint("UnknownNullness") I input);

    /**
     * Provides a result for the given input that is available without launching anything.
     *
     * @param context Context.
     * @param input   the input.
     * @return {@code null} by default, or a {@link SynchronousResult} holding the result.
     */
    public SynchronousResult<O> getSynchronousResult(
            Context context,
            @SuppressLint("UnknownNullness") I input) {
        return null;
    }

    /**
     * Converts a result code and data Intent into the output type.
     *
     * @param resultCode the result code.
     * @param intent     the returned data, may be {@code null}.
     * @return parsed output.
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(
            int resultCode,
            Intent intent);

    /**
     * A wrapper for a result of a {@link ResultContract} that is available right away.
     *
     * @param <T> type of the result.
     */
    public final static class SynchronousResult<T> {
        @SuppressLint("UnknownNullness")
        public final T value;

        public SynchronousResult(
                @SuppressLint("UnknownNullness") final T value) {
            this.value = value;
        }

        /**
         * Returns the wrapped result.
         *
         * @return the result.
         */
        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }
}
