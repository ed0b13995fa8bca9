/*
 * Loads a font family from a font provider and turns the outcome into a typeface or a failure
 * reason. fetch does the blocking work: it queries the provider, maps each failed stage to a
 * FontRequestCallback FAIL_REASON code, and applies the requested style to the built typeface.
 * fetchSync runs fetch on a new thread pool with a timeout, reports the result to the dispatcher,
 * and returns the typeface. fetchAsync schedules fetch on the given executor, or on a new one, and
 * returns null at once.
 */
package military;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Fetches a font from its font provider on a background thread.
 */
public class FontFetcher {

    /**
     * The typeface, or the reason (one of FontRequestCallback's FAIL_REASON_*) it could not be had.
     */
    public static class FetchResult {
        public final Typeface typeface;
        /**
         * Holds RESULT_OK on success and the failure code otherwise; every failure result built in
         * this class has a null typeface.
         */
        public final int reason;

        public FetchResult(Typeface typeface, int reason) {
            this.typeface = typeface;
            this.reason = reason;
        }

        public boolean isSuccess() {
            return reason == FontRequestCallback.RESULT_OK;
        }
    }

    public static FetchResult fetch(Context context, FontRequest request, int style) {
        FontFamilyResult family;
        try {
            // The null cancellation signal means this query cannot be cancelled from here. A
            // missing provider package is reported as FAIL_REASON_PROVIDER_NOT_FOUND.
            family = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FetchResult(null, FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        if (family.getStatusCode() != FontFamilyResult.STATUS_OK) {
            // Only the wrong-certificates status keeps its own reason; any other non-OK status is
            // reported as provider not found.
            return new FetchResult(null, family.getStatusCode() == FontFamilyResult.STATUS_WRONG_CERTIFICATES
                    ? FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                    : FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FetchResult(null, FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        }
        Typeface typeface = FontsContractCompat.buildTypeface(context, null, fonts);
        if (typeface == null) {
            return new FetchResult(null, FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        // Typeface.create applies the requested style, such as Typeface.BOLD, to the typeface
        // built from the family's fonts.
        return new FetchResult(Typeface.create(typeface, style), FontRequestCallback.RESULT_OK);
    }

    public static Typeface fetchSync(final Context context, final FontRequest request,
                                     CallbackDispatcher callback, final int style, int timeout) {
        // A fresh pool is created on every call.
        ThreadPoolExecutor executor = newExecutor();
        FetchResult result;
        try {
            result = TaskRunner.callWithTimeout(executor, () -> fetch(context, request, style), timeout);
        } catch (InterruptedException e) {
            // An interrupt while waiting becomes a load-error result, so the dispatcher still
            // receives a result and the method returns null.
            result = new FetchResult(null, FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        callback.dispatch(result);
        return result.typeface;
    }

    public static Typeface fetchAsync(final Context context, final FontRequest request, final int style,
                                      Executor executor, final CallbackDispatcher callback) {
        TaskRunner.runAsync(executor != null ? executor : newExecutor(),
                () -> fetch(context, request, style), callback::dispatch);
        // The typeface reaches the caller only through the dispatcher, so this return value is
        // always null.
        return null;
    }

    private static ThreadPoolExecutor newExecutor() {
        return TaskRunner.newThreadPool("fontRequest", Process.THREAD_PRIORITY_BACKGROUND, 10000);
    }
}
