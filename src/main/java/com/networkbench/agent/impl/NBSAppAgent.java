/*
 * Entry point of the probe. setLicenseKey creates and stores the static agent, setRedirectHost
 * sets the collector host, and start, called after both, pushes the key, context and host into
 * AgentConfig and AgentSettings, hooks activity lifecycles, installs crash and event handling,
 * sets up log upload when enabled, and finally starts Harvest with the host. PageTracker records
 * the current page name, opens and closes async-action tracking per activity, reports starts and
 * stops to the app state monitor, and wraps each window callback in a proxy that feeds touches to
 * gesture detectors and records clicks.
 */
package com.networkbench.agent.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.networkbench.agent.impl.anr.ActivityMonitor;
import com.networkbench.agent.impl.anr.MainLooperMonitor;
import com.networkbench.agent.impl.asyncaction.AsyncActionManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.crash.CrashHandler;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.data.pagedata.TouchListener;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.data.type.RunState;
import com.networkbench.agent.impl.event.EventManager;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.interaction.gesture.GestureListener;
import com.networkbench.agent.impl.interaction.gesture.GestureTracker;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentSettings;
import com.networkbench.agent.impl.util.DigestHelper;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.PathProvider;
import com.networkbench.agent.impl.plugin.log.LogConfig;
import com.networkbench.agent.impl.plugin.log.LoganManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * 探针的入口：应用在启动时以 license key 与采集服务器地址构建并启动它。
 */
public class NBSAppAgent {
    /** 日志级别位：1 info，2 verbose，4 debug，8 error，16 warn。 */
    public static int LOG_LEVEL_FLAG = 8 | 16;

    /**
     * The last agent made by setLicenseKey; each call replaces it.
     */
    private static NBSAppAgent agent;

    private final String licenseKey;
    private String redirectHost;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * Creates a new agent every time, so a host set on an earlier instance is lost.
     */
    public static NBSAppAgent setLicenseKey(String licenseKey) {
        agent = new NBSAppAgent(licenseKey);
        return agent;
    }

    /** 采集服务器地址，如 http://localhost:8080 */
    public NBSAppAgent setRedirectHost(String host) {
        this.redirectHost = host;
        return this;
    }

    public void start(Context context) {
        AgentConfig config = AgentConfig.getInstance();
        // The application context is preferred, so config holds the long-lived context rather than
        // an activity; the given context is used only when getApplicationContext returns null.
        config.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        config.setAppKey(licenseKey);
        // AgentSettings gets the same context as AgentConfig; host is null if setRedirectHost was
        // never called.
        AgentSettings.getInstance().setContext(config.getContext());
        AgentSettings.getInstance().host = redirectHost;
        // Lifecycle tracking needs an Application; with any other context no PageTracker is
        // registered, and page, touch and click tracking stay off.
        if (config.getContext() instanceof Application) {
            ((Application) config.getContext()).registerActivityLifecycleCallbacks(new PageTracker());
        }
        CrashHandler.install();
        EventManager.start();
        NBSApplicationStateMonitor.getInstance().addApplicationStateListener(new RunState());
        MainLooperMonitor.addListener(ActivityMonitor.getInstance());
        // Log upload is set up only when JsonHelper.isLogEnabled accepts the key; the device id is
        // digested before it goes into LogConfig, and NBSLogger then routes log-trace requests to
        // uploadLogsInRange.
        if (JsonHelper.isLogEnabled(licenseKey)) {
            LoganManager logs = new LoganManager(licenseKey, new PathProvider(config.getContext()),
                    new LogConfig(LOG_LEVEL_FLAG, 10, DigestHelper.digest(config.getDeviceId().getBytes())));
            NBSLogger.setLogTraceWrapper(logs::uploadLogsInRange);
        }
        // Harvest starts last, once the context, key, host and handlers are in place.
        Harvest.getInstance().start(redirectHost);
    }

    public static void setUserIdentifier(String userId) {
        // Static, so it writes to AgentConfig without needing an agent instance.
        AgentConfig.getInstance().setUserId(userId);
    }

    public static void setViewId(View view, String viewId) {
        if (view != null) {
            // A null view is ignored; the id is stored as a keyed tag on the view itself.
            view.setTag(214748366, viewId);
        }
    }

    /** 记下当前所在页面（随错误记录上报）与应用的前后台、页面从建立到显示的加载，并把页面上的触摸交给手势识别 */
    private static class PageTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * One tracker is shared by the gesture listeners of this PageTracker's windows.
         */
        private final GestureTracker gestureTracker = new GestureTracker();

        @Override
        public void onActivityResumed(Activity activity) {
            // The class name is written to three places so that config, harvest and view-action
            // records name the same page, and the async tracking opened at creation is closed
            // here.
            AgentConfig.getInstance().setActivityTrace(activity.getClass().getName());
            Harvest.currentActivityOrFragmentName = activity.getClass().getName();
            ViewActionTracker.activityName = activity.getClass().getName();
            AsyncActionManager.getInstance().close(activity.getClass().getName());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Opens async-action tracking at creation under the class name; onActivityResumed
            // closes it and onActivityPaused calls leave with the same key.
            AsyncActionManager.getInstance().open(activity.getClass().getName());
            Window window = activity.getWindow();
            // Windows without a callback are left alone; otherwise the callback is replaced by the
            // proxy, which still delegates to it, with one detector driving GestureListener on the
            // shared tracker and one driving TouchListener.
            if (window != null && window.getCallback() != null) {
                window.setCallback(watchTouches(window, window.getCallback(),
                        new GestureDetector(activity, new GestureListener(gestureTracker)),
                        new GestureDetector(activity, new TouchListener())));
            }
        }

        /** 窗口回调照旧交给原来的一方，其中的触摸事件先给手势识别看一眼；抬起时点中的可点视图记为一次点击操作 */
        private static Window.Callback watchTouches(final Window window, final Window.Callback callback, final GestureDetector... detectors) {
            return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                        View clicked = null;
                        // Only dispatchTouchEvent with a MotionEvent argument is inspected; every
                        // other Window.Callback call goes straight through.
                        if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent) {
                            MotionEvent event = (MotionEvent) args[0];
                            for (GestureDetector detector : detectors) {
                                // Each detector's exceptions are swallowed, so a failing detector
                                // cannot keep the event from the original callback.
                                try {
                                    detector.onTouchEvent(event);
                                } catch (Throwable ignored) {
                                }
                            }
                            // Clicks are found only on ACTION_UP, by hit-testing the decor view at
                            // the event's coordinates truncated to ints.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                                clicked = findClickable(window.getDecorView(), (int) event.getX(), (int) event.getY());
                            }
                            if (clicked != null) {
                                // The click is recorded before the original callback runs, so the
                                // view handles the touch while the action is open.
                                ViewActionTracker.recordViewAction(SlowStartState.ListenerActionType.Click, clicked, true);
                            }
                        }
                        try {
                            // InvocationTargetException is unwrapped, so the caller sees the
                            // callback's own exception.
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        } finally {
                            // Closes the recorded action even when the callback throws.
                            if (clicked != null) {
                                ViewActionTracker.finishAction();
                            }
                        }
                    });
        }

        /** 窗口坐标 (x, y) 下最深一层可点的视图；没有时为 null */
        private static View findClickable(View view, int x, int y) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A view that is not VISIBLE, or a point outside its window bounds, ends the search on
            // that branch; right and bottom edges are exclusive, so a view at x 0 with width 100
            // covers x 0 to 99.
            if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                    || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
                return null;
            }
            if (view instanceof ViewGroup) {
                // Children are scanned from last to first, so the one drawn on top is tried first
                // and the first hit wins; a clickable child is preferred over a clickable parent.
                for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                    View hit = findClickable(((ViewGroup) view).getChildAt(i), x, y);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
            // With no child hit, the view itself counts only if clickable; for example, tapping a
            // non-clickable label inside a clickable row returns the row.
            return view.isClickable() ? view : null;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Starts and stops are reported to NBSApplicationStateMonitor, where start registered
            // the RunState listener.
            NBSApplicationStateMonitor.getInstance().activityStarted();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pausing calls leave for the activity's async-action tracking under its class name.
            AsyncActionManager.getInstance().leave(activity.getClass().getName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            NBSApplicationStateMonitor.getInstance().activityStopped();
        }

        /**
         * Nothing is tracked for saved state or destruction.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
