/*
 * Starts a typeface fetch for a FontRequest, blocking or not, and reports results through a
 * FontCallback wrapped in a CallbackDispatcher bound to the given handler. It also defines
 * immutable value holders for one font (Uri, weight, collection index, italic flag, result code)
 * and for a status code with its array of fonts.
 */
package military;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;

/**
 * Requests typefaces and reports the result through a callback.
 */
public class FontRequester {

    /**
     * Callback used to receive asynchronously fetched typefaces.
     */
    public static class FontCallback {
        public void onFontLoaded(Typeface typeface) {
            // The base version throws a NullPointerException, so a callback whose results arrive
            // here must override it.
            throw null;
        }

        /**
         * Called when the typeface could not be loaded.
         */
        public void onFontFailed(int reason) {
            // Also throws a NullPointerException unless overridden.
            throw null;
        }
    }

    /**
     * Returns whatever FontFetcher returns for the chosen path; only the blocking path gets the
     * timeout, and the async path passes null as its fourth argument.
     */
    public static Typeface request(
            final Context context,
            final FontRequest request,
            final int style,
            final boolean isBlockingFetch,
            final int timeout,
            final Handler handler,
            final FontCallback cb) {

        // Wraps the callback so results are posted on the given handler.
        final CallbackDispatcher cbWrapper = new CallbackDispatcher(cb, handler);

        if (isBlockingFetch) {
            // Blocking fetch, bounded by the timeout.
            return FontFetcher.fetchSync(
                    context,
                    request,
                    cbWrapper,
                    style,
                    timeout);
        } else {
            return FontFetcher.fetchAsync(context, request, style, null, cbWrapper);
        }
    }

    /**
     * Describes a single font of a request result.
     */
    public static class FontInfo {
        @Deprecated
        public FontInfo(Uri uri, int weight, int ttcIndex, boolean isItalic, int resultCode) {
            // A null Uri is rejected here, and mUri is final, so getUri never returns null.
            mUri = Preconditions.checkNotNull(uri);
            mWeight = weight;
            mTtcIndex = ttcIndex;
            mIsItalic = isItalic;
            mResultCode = resultCode;
        }

        /**
         * Factory that calls the deprecated constructor with the same arguments.
         */
        public static FontInfo create(Uri uri, int weight, int ttcIndex, boolean isItalic,
                int resultCode) {
            return new FontInfo(uri, weight, ttcIndex, isItalic, resultCode);
        }


        public boolean isItalic() {
            return mIsItalic;
        }


        public int getResultCode() {
            return mResultCode;
        }


        public Uri getUri() {
            return mUri;
        }


        public int getTtcIndex() {
            return mTtcIndex;
        }


        public int getWeight() {
            return mWeight;
        }


        public final Uri mUri;
        public final int mWeight;
        public final boolean mIsItalic;
        public final int mResultCode;
        public final int mTtcIndex;
    }

    /**
     * A status code together with the fonts of a request result.
     */
    public static class FontFamilyResult {

        @Deprecated
        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            mStatusCode = statusCode;
            // Stores the array as given, so later changes to it show through getFonts.
            mFonts = fonts;
        }

        public static FontFamilyResult create(int statusCode, FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }


        public FontInfo[] getFonts() {
            return mFonts;
        }


        public int getStatusCode() {
            return mStatusCode;
        }


        public final FontInfo[] mFonts;
        public final int mStatusCode;
    }
}
