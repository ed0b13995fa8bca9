package terms;

import android.content.Context;

/**
 * Callback for context availability.
 */
public interface ContextListener {

    /**
     * Will be called when a context is available.
     *
     * @param context a context instance.
     */
    void onContextAvailable(Context context);

}
