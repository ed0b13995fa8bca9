/*
 * Builds the process-wide set of startup components. discoverAndInitialize reads the metadata of
 * the InitializationProvider entry in the app's manifest, loads each class whose entry value
 * matches the androidx_startup string, and passes it to initialize. initialize creates each
 * component through its no-argument constructor, resolving its declared dependencies first,
 * depth-first, and caches each created object in results so a class is created at most once.
 * Creation runs while holding the shared lock, which also guards creation of the singleton
 * returned by getInstance.
 */
package path;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.R;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Discovers and initializes {@link Initializer} components.
 */
public final class StartupManager {

    /**
     * Guards both singleton creation and every initialize call; Java monitors are reentrant, so
     * the recursive dependency calls inside initialize can take it again without blocking.
     */
    public static final Object lock = new Object();

    /**
     * volatile so that a thread which sees a non-null value in the unlocked check of getInstance
     * also sees the fully constructed object.
     */
    public static volatile StartupManager instance;

    public final Context context;

    /**
     * Component classes found in the manifest by discoverAndInitialize; dependencies that are only
     * initialized transitively are not added here.
     */
    public final Set<Class<? extends Initializer<?>>> startupClasses;

    /**
     * Maps each initialized class to the object its create returned; once an entry is present,
     * that class is never created again.
     */
    public final Map<Class<?>, Object> results;

    public StartupManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.startupClasses = new HashSet<>();
        this.results = new HashMap<>();
    }

    /**
     * Obtains an instance of {@link StartupManager}.
     *
     * @param context Application context.
     * @return Instance of {@link StartupManager}.
     */
    public static StartupManager getInstance(Context context) {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two racing threads from each creating one. The
        // context passed to any call after the first is ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Initializes the provided startup.
     *
     * @param startupClass            Startup class.
     * @param initializationStartList List of startups that are scheduled for
     *                                initialization. We use this to track cycles.
     * @param <T>                     Results of the initializer.
     * @return Instance of type T.
     */
    public <T> T initialize(Class<? extends Initializer<?>> startupClass,
                            Set<Class<?>> initializationStartList) {
        synchronized (lock) {
            boolean tracingEnabled = Trace.isEnabled();
            Object result;
            try {
                if (tracingEnabled) {
                    Trace.beginSection(startupClass.getSimpleName());
                }
                // initializationStartList holds the classes whose creation is in progress on this
                // call chain, so meeting one again means a dependency loop. For example, if A
                // depends on B and B depends on A, initializing A adds A and recurses into B,
                // which recurses into A and throws here.
                if (initializationStartList.contains(startupClass)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.",
                            startupClass.getName());
                    throw new IllegalStateException(message);
                }
                if (!results.containsKey(startupClass)) {
                    initializationStartList.add(startupClass);
                    try {
                        // Reflection needs a no-argument constructor. Its absence, or any failure
                        // in dependencies or create, is wrapped in StartupException by the catch
                        // below; this includes a cycle error from a nested call, which is wrapped
                        // once per enclosing level.
                        Initializer<?> startup = startupClass.getDeclaredConstructor()
                                .newInstance();
                        List<Class<? extends Initializer<?>>> dependencies =
                                startup.dependencies();
                        // Resolve dependencies.
                        if (!dependencies.isEmpty()) {
                            // Each dependency is created before this component's create runs, so
                            // create can rely on those results already being in the map.
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!results.containsKey(dependency)) {
                                    initialize(dependency, initializationStartList);
                                }
                            }
                        }
                        result = startup.create(context);
                        // Removing the class once it is created lets a later sibling path depend
                        // on it without being reported as a cycle; it is then served from results
                        // instead.
                        initializationStartList.remove(startupClass);
                        results.put(startupClass, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    // Retrieve the result from cache.
                    result = results.get(startupClass);
                }
                // Unchecked cast: the caller's T must match what this class's create returns,
                // otherwise the ClassCastException surfaces at the caller's assignment.
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Discovers all components within the manifest that implement
     * {@link Initializer} for the consumer to initialize.
     */
    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            // The provider is looked up under this app's own package name. If the manifest has no
            // such provider, getProviderInfo throws NameNotFoundException, which is rethrown as
            // StartupException.
            ComponentName provider = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo = context.getPackageManager()
                    // Get metadata for the component
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = context.getString(R.string.androidx_startup);
            if (metadata != null) {
                // One in-progress set is shared across all manifest entries. It is empty again
                // between entries when each succeeds, and results cached by earlier entries are
                // reused.
                Set<Class<?>> initializing = new HashSet<>();
                // Initialize every metadata entry whose value marks it as a startup component.
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // Each key is taken as a fully qualified class name. A missing class ends
                        // the whole discovery with StartupException, while a class that does not
                        // implement Initializer is skipped silently.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            startupClasses.add(component);
                            initialize(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }
}
