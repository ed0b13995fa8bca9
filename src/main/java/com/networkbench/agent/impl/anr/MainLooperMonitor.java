/*
 * Watches the main looper's message dispatch and tells listeners when each message starts and
 * finishes. It installs its own Printer as the main looper's message logger, chaining any existing
 * printer, and reads the '>' or '<' prefix of each logged line to call dispatchForeground. It also
 * registers as an idle handler, so the printer is reinstalled in idle periods if something
 * replaced it. addListener also creates and starts a shared stack sampler of the main thread,
 * removeListener clears it, and getSamples reads samples within a time window.
 */
package com.networkbench.agent.impl.anr;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Printer;

import com.networkbench.agent.impl.sampling.StackSample;
import com.networkbench.agent.impl.sampling.StackSampler;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ReflectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import decoder.StringDecoder;

public class MainLooperMonitor implements MessageQueue.IdleHandler {
    private static Printer messageLogger;

    private static final MainLooperMonitor instance = new MainLooperMonitor();
    private static final Logger log = LoggerFactory.getLogger();
    private static StackSampler sampler = null;


    /**
     * The set is backed by a concurrent map, so dispatchForeground can iterate without the lock
     * while add and remove hold it.
     */
    private static final Set<TrackingListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<TrackingListener, Boolean>());

    /**
     * Runs once, when the static instance is created. On API 23 and later the queue comes from
     * getQueue; on earlier versions it is read by reflection, and a failure there only loses the
     * idle-time reinstall, not the printer.
     */
    private MainLooperMonitor() {
        installPrinter();
        if (Build.VERSION.SDK_INT >= 23) {
            Looper.getMainLooper().getQueue().addIdleHandler(this);
        } else {
            MessageQueue queue;
            try {
                queue = (MessageQueue) ReflectUtil.getFieldValue(Looper.getMainLooper(), StringDecoder.decode("", ""));
                queue.addIdleHandler(this);
            } catch (Exception e) {
                log.e(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    public static Logger getLog() {
        return log;
    }

    private static void installPrinter() {
        try {
            Printer originPrinter = (Printer) ReflectUtil.getFieldValue(Looper.getMainLooper(), StringDecoder.decode("", ""));
            // If our printer is still the installed one, nothing is done, which keeps the repeated
            // idle checks cheap.
            if (originPrinter == messageLogger && originPrinter != null) {
                return;
            }

            if (null != messageLogger) {
                log.e(StringDecoder.decode("", ""));
            }

            messageLogger = new Printer() {
                public boolean checked = false;
                public boolean dispatchLine = false;

                @Override
                public void println(String line) {
                    try {
                        // When an original printer exists and frame 3 matches the isCalledFrom
                        // check, the line is neither forwarded nor processed.
                        if (null != originPrinter && MainLooperMonitor.isCalledFrom(3)) {
                            MainLooperMonitor.getLog().warn(StringDecoder.decode("", ""));
                            return;
                        }
                        if (null != originPrinter) {
                            originPrinter.println(line);
                        }
                        // The first line fixes the mode once. If it does not begin with '>' or
                        // '<', it is logged and every later line is only forwarded. An empty line
                        // throws on charAt, so checked stays false and the next line is tested
                        // instead.
                        if (!checked) {
                            dispatchLine = (line.charAt(0) == '>' || line.charAt(0) == '<');
                            checked = true;
                            if (!dispatchLine) {
                                MainLooperMonitor.getLog().e(StringDecoder.decode("", "") + line);
                                return;
                            }
                        }
                        if (dispatchLine) {
                            // '>' starts a message dispatch, '<' ends it
                            dispatchForeground(line.charAt(0) == '>');
                        }
                    } catch (Throwable t) {
                    }

                }
            };

            Looper.getMainLooper().setMessageLogging(messageLogger);

        } catch (Throwable e) {
        }
    }


    // Checks the caller found at the given stack depth.
    public static boolean isCalledFrom(int countExpected) {
        // Frame 0 of the new stack is this method itself, so countExpected counts frames above it.
        // The result is true only when that frame's class name contains, and its method name
        // equals, the fixed strings.
        try {
            Throwable throwable = new Throwable();
            StackTraceElement[] stackElements = throwable.getStackTrace();
            if (stackElements != null && stackElements.length > countExpected) {
                if (stackElements[countExpected].getClassName().contains(StringDecoder.decode("", "")) && stackElements[countExpected].getMethodName().equals(StringDecoder.decode("", ""))) {
                    log.warn(StringDecoder.decode("", "") + stackElements[countExpected]);
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }


    public static void removeListener(TrackingListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);

            if (sampler != null) {
                sampler.clear();
            }
        }
    }

    /**
     * An enabled listener is started only if it is not already started and stopped only if it is
     * running. A disabled listener is never started but is still stopped when an end arrives, so
     * it cannot stay marked as started.
     */
    public static void dispatchForeground(boolean started) {
        for (TrackingListener listener : listeners) {
            if (listener.isEnabled()) {
                if (started) {
                    if (!listener.started) {
                        listener.markStarted();
                    }
                } else {
                    if (listener.started) {
                        listener.markStopped();
                    }
                }
            } else {
                if (!started && listener.started) {
                    listener.markStopped();
                }
            }
        }
    }

    /**
     * Every call builds and starts a new sampler with the configured interval, even when the
     * listener was already present. If construction throws, the sampler is null and getSamples
     * returns empty lists.
     */
    public static void addListener(TrackingListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

            try {
                sampler = new StackSampler(AgentConfig.getInstance().getSampleInterval(), Looper.getMainLooper().getThread());
            } catch (Exception e) {
                sampler = null;
            }

            if (sampler != null) {
                sampler.start();
            }
        }
    }

    public static List<StackSample> getSamples(long startTime, long endTime) {
        if (sampler != null) {
            return sampler.getSamples(startTime, endTime);
        }
        return new ArrayList<StackSample>();
    }


    @Override
    public boolean queueIdle() {

        //在空闲时候check一下printer
        installPrinter();

        // Returning true keeps this idle handler registered, so the printer check repeats in every
        // idle period.
        return true;
    }

    /**
     * isEnabled is false by default, so a subclass must override it to receive starts. The started
     * flag is kept only through these base methods, so overrides must call super.
     */
    public abstract static class TrackingListener {
        public boolean started = false;


        public boolean isEnabled() {
            return false;
        }

        public void markStarted() {
            started = true;
        }

        public void markStopped() {
            started = false;
        }
    }


}
