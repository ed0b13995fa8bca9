package com.networkbench.agent.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.networkbench.agent.impl.anr.ActivityMonitor;
import com.networkbench.agent.impl.anr.MainLooperMonitor;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.crash.CrashHandler;
import com.networkbench.agent.impl.data.type.RunState;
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

    private static NBSAppAgent agent;

    private final String licenseKey;
    private String redirectHost;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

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
        config.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        config.setAppKey(licenseKey);
        AgentSettings.getInstance().setContext(config.getContext());
        AgentSettings.getInstance().host = redirectHost;
        if (config.getContext() instanceof Application) {
            ((Application) config.getContext()).registerActivityLifecycleCallbacks(new PageTracker());
        }
        CrashHandler.install();
        NBSApplicationStateMonitor.getInstance().addApplicationStateListener(new RunState());
        MainLooperMonitor.addListener(ActivityMonitor.getInstance());
        if (JsonHelper.isLogEnabled(licenseKey)) {
            LoganManager logs = new LoganManager(licenseKey, new PathProvider(config.getContext()),
                    new LogConfig(LOG_LEVEL_FLAG, 10, DigestHelper.digest(config.getDeviceId().getBytes())));
            NBSLogger.setLogTraceWrapper(logs::uploadLogsInRange);
        }
        Harvest.getInstance().start(redirectHost);
    }

    public static void setUserIdentifier(String userId) {
        AgentConfig.getInstance().setUserId(userId);
    }

    public static void setViewId(View view, String viewId) {
        if (view != null) {
            view.setTag(214748366, viewId);
        }
    }

    /** 记下当前所在页面（随错误记录上报）与应用的前后台，并把页面上的触摸交给手势识别 */
    private static class PageTracker implements Application.ActivityLifecycleCallbacks {
        private final GestureTracker gestureTracker = new GestureTracker();

        @Override
        public void onActivityResumed(Activity activity) {
            AgentConfig.getInstance().setActivityTrace(activity.getClass().getName());
            Harvest.currentActivityOrFragmentName = activity.getClass().getName();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Window window = activity.getWindow();
            if (window != null && window.getCallback() != null) {
                window.setCallback(watchTouches(window.getCallback(),
                        new GestureDetector(activity, new GestureListener(gestureTracker))));
            }
        }

        /** 窗口回调照旧交给原来的一方，其中的触摸事件先给手势识别看一眼 */
        private static Window.Callback watchTouches(final Window.Callback callback, final GestureDetector detector) {
            return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                        if ("dispatchTouchEvent".equals(method.getName()) && args != null && args[0] instanceof MotionEvent) {
                            try {
                                detector.onTouchEvent((MotionEvent) args[0]);
                            } catch (Throwable ignored) {
                            }
                        }
                        try {
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }

        @Override
        public void onActivityStarted(Activity activity) {
            NBSApplicationStateMonitor.getInstance().activityStarted();
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            NBSApplicationStateMonitor.getInstance().activityStopped();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
