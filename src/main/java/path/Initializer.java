package path;

import android.content.Context;

import java.util.List;

/**
 * A component that is initialized at startup, given an Android {@link Context}.
 */
public interface Initializer<T> {

    /**
     * Initializes and returns an object, given an Android {@link Context}.
     *
     * @param context the application context.
     * @return the initialized object.
     */
    T create(Context context);

    /**
     * Returns a list of dependencies this {@link Initializer} needs to be initialized.
     *
     * @return List of dependencies.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
