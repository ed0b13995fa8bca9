/*
 * Holds one current Context and tells listeners about it: attach stores it and calls each
 * listener, and addListener calls a new listener at once if a context is held. detach only clears
 * the context.
 */
package terms;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Simple context provider.
 */
public final class ContextProvider {

    public volatile Context context;
    /**
     * Copy-on-write lets attach iterate while listeners are added or removed concurrently, and
     * duplicate registrations are kept once.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public void attach(final Context context) {
        this.context = context;
        for (ContextListener each : listeners) {
            each.onContextAvailable(context);
        }
    }

    public void addListener(final ContextListener listener) {
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    public void detach() {
        context = null;
    }

    public Context getContext() {
        return context;
    }

    public void removeListener(final ContextListener listener) {
        listeners.remove(listener);
    }

}
