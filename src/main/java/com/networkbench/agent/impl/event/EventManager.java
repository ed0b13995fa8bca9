/*
 * Wires a fixed set of collectors and consumers into one shared dispatcher and gives callers
 * static entry points for recording HTTP events. start registers three sources and three consumers
 * with the dispatcher, and registers the consumers with Harvest. stop unregisters them from the
 * dispatcher but not from Harvest. recordHttpEvent stores a report in the HTTP event collector
 * and, while enabled, dispatches at once; recordEvent only stores the builder in the URL
 * collector, where it waits for the next flush.
 */
package com.networkbench.agent.impl.event;

import com.networkbench.agent.impl.event.action.ActionListener;
import com.networkbench.agent.impl.event.action.HttpErrorListener;
import com.networkbench.agent.impl.event.action.WebViewListener;
import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.event.source.HttpEventCollector;
import com.networkbench.agent.impl.event.collector.HttpTransactionCollector;
import com.networkbench.agent.impl.event.source.UrlEventCollector;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.ConnectionTracker;
import com.networkbench.agent.impl.util.HttpStatusUtil;

import patient.JetSelf;

public class EventManager {

    private static final Logger LOG = LoggerFactory.getLogger();

    public static final EventDispatcher dispatcher = new EventDispatcher();
    private static final HttpTransactionCollector actionListener = new HttpTransactionCollector();
    private static final HttpEventCollector webListener = new HttpEventCollector();
    private static final HttpErrorListener httpErrorListener = new HttpErrorListener();
    private static final ActionListener actionRecorder = new ActionListener();
    private static final UrlEventCollector urlRecorder = new UrlEventCollector();
    /**
     * The web view consumer passes work on to the transaction and error consumers, so it is built
     * with the same instances that the dispatcher registers.
     */
    private static final WebViewListener webViewRecorder = new WebViewListener(actionRecorder, httpErrorListener);

    /**
     * Only gates the immediate flush in recordHttpEvent; a direct call to flush still dispatches
     * while this is false.
     */
    private static boolean enabled = true;

    public static void start() {
        LOG.info(JetSelf.ventrodorsal("", ""));
        ConnectionTracker.startTracking();

        dispatcher.addActivity(actionListener);
        dispatcher.addActivity(webListener);
        dispatcher.addHttpListener(httpErrorListener);
        dispatcher.addHttpListener(actionRecorder);
        dispatcher.addActivity(urlRecorder);
        dispatcher.addHttpListener(webViewRecorder);

        // These three consumers also get harvest callbacks such as onHarvestFilter, which prunes
        // the data Harvest has collected.
        Harvest.addHarvestListener(actionRecorder);
        Harvest.addHarvestListener(httpErrorListener);
        Harvest.addHarvestListener(webViewRecorder);
    }

    /**
     * If stop runs before start or runs twice, removeHttpListener logs an error for each consumer,
     * while removeActivity silently ignores sources that are absent.
     */
    public static void stop() {
        ConnectionTracker.stopTracking();
        LOG.info(JetSelf.ventrodorsal("", ""));
        dispatcher.removeActivity(actionListener);
        dispatcher.removeActivity(webListener);
        dispatcher.removeHttpListener(httpErrorListener);
        dispatcher.removeHttpListener(actionRecorder);
        dispatcher.removeActivity(urlRecorder);
        dispatcher.removeHttpListener(webViewRecorder);
    }

    private static void flushIfEnabled() {
        if (enabled) {
            flush();
        }
    }

    public static void recordHttpEvent(TransactionReport report) {
        // A null report, or one whose transaction name HttpStatusUtil treats as empty, is logged
        // and dropped.
        if (report == null || HttpStatusUtil.isEmpty(report.getTransactionName())) {
            LOG.warn(JetSelf.ventrodorsal("", ""));
            return;
        }
        webListener.record(report);
        flushIfEnabled();
    }

    public static void recordEvent(TransactionReportBuilder builder) {
        if (builder == null) {
            LOG.warn(JetSelf.ventrodorsal("", ""));
            return;
        }
        // A builder without a URL is dropped silently, unlike a null builder, which is logged.
        if (!builder.hasUrl()) {
            return;
        }
        urlRecorder.record(builder);
    }

    public static void setEnabled(boolean enabled) {
        EventManager.enabled = enabled;
    }

    public static void flush() {
        dispatcher.dispatch();
    }
}
