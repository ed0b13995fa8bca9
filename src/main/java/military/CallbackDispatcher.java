/*
 * Routes a font fetch result to the callback's success or failure method. Each call is posted as a
 * Runnable to the handler, so the callback runs on that handler's thread rather than the caller's.
 */
package military;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * Posts font results to a callback on the given handler.
 */
public class CallbackDispatcher {

    public final FontRequester.FontCallback mCallback;
    public final Handler mCallbackHandler;

    public CallbackDispatcher(final FontRequester.FontCallback callback, final Handler handler) {
        mCallback = callback;
        mCallbackHandler = handler;
    }

    /**
     * The typeface is read only on success, and the reason only on failure.
     */
    public void dispatch(FontFetcher.FetchResult result) {
        if (result.isSuccess()) {
            postSuccess(result.typeface);
        } else {
            postFailure(result.reason);
        }
    }

    public final void postSuccess(final Typeface typeface) {
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFontLoaded(typeface);
            }
        });
    }

    public final void postFailure(final int reason) {
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFontFailed(reason);
            }
        });
    }
}
