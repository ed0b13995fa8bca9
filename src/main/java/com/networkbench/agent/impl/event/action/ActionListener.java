/*
 * Turns HTTP transaction reports into ActionData entries for Harvest, filling in missing network
 * timings and the IP from the socket and connection trackers. The dispatcher calls onRecord for
 * HTTP_TRANSACTION records, and onRecord converts each one through toActionData. toActionData
 * copies the transaction state, calls fillTimings for types other than web view, and then
 * normalizes the total time. When Harvest returns -1 the report is cached in ConnectionTracker. At
 * harvest time onHarvestFilter removes ignored URLs and rewrites statuses that count as success.
 */
package com.networkbench.agent.impl.event.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;
import com.networkbench.agent.impl.event.report.TransactionReport;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.ActionDatas;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.socket.PackageTime;
import com.networkbench.agent.impl.socket.SocketMetrics;
import com.networkbench.agent.impl.util.ConnectionTracker;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.JsonHelper;

import java.util.ArrayList;
import java.util.Collection;

import patient.JetSelf;

public class ActionListener extends HarvestListener {
    private static final Logger LOG = LoggerFactory.getLogger();
    /**
     * Read and written only through isEnabled and setEnabled; nothing else in this class acts on
     * it.
     */
    private boolean hasRun = false;

    public ActionListener() {
        super(Scene.HTTP_TRANSACTION);
    }

    /**
     * Used only for OkHttp entries. When DNS ran on another thread, the host's DNS time from
     * SocketMetrics is added to the total time, so 120 ms plus 30 ms gives 150 ms. Connect,
     * first-package and remaining-package times come from the trackers only when the report had
     * none (zero or less), so measured values are kept.
     */
    private void applyDnsTimings(ActionData actionData, String host) {

        if (actionData.isOk2DnsFromThread()) {
            int time = SocketMetrics.getDnsTime(host);

            actionData.setTotalTime(actionData.getTotalTime() + time);
        }

        if (actionData.getTime_to_connect() <= 0) {
            actionData.setTime_to_connect(ConnectionTracker.getConnectTime(host));
        }

        if (actionData.getTime_first_package() <= 0) {
            actionData.setTime_first_package(SocketMetrics.getInstance().getFirstPackageTime(host));
        }

        if (actionData.getRemainPkTime() <= 0) {
            actionData.setRemainPkTime(SocketMetrics.getInstance().getRemainPackageTime(host));
        }

    }

    @Override
    public void onRecord(Recordable recordable) {
        TransactionReport report = (TransactionReport) recordable;
        // Only a -1 status leads to caching the report in ConnectionTracker; any other status is
        // left alone here.
        int status = Harvest.addHttpTransaction((toActionData(report)));
        if (status == -1) {
            ConnectionTracker.cacheTransaction(report);
        }
    }

    /**
     * True for the three web view library types; toActionData leaves their timings as the report
     * gave them and skips the socket trackers.
     */
    public boolean isWebViewType(ActionData actionData) {
        if (actionData.getHttpLibType() == HttpLibType.Webview
                || actionData.getHttpLibType() == HttpLibType.WebviewAJAX
                || actionData.getHttpLibType() == HttpLibType.WebViewResource)
            return true;
        return false;

    }

    @Override
    public void onHarvestFilter() {
        // Entries to drop are gathered first and removed after the loop, so the collection is not
        // changed while it is being iterated.
        ActionDatas actionDatas = Harvest.getInstance().getHarvestData().getActionDatas();
        if (actionDatas != null) {
            Collection<ActionData> removeData = new ArrayList<ActionData>();
            for (ActionData actionData : actionDatas.getActionDatas()) {
                if (HttpStatusUtil.isIgnoredUrl(actionData.getUrl())) {
                    removeData.add(actionData);
                }

                // A status that HttpStatusUtil treats as success for this URL becomes 200 with
                // error code 0, even when the entry is also queued for removal.
                if (HttpStatusUtil.isTreatedAsSuccess(actionData.getStatusCode(),
                        actionData.getUrl())) {
                    actionData.setStatusCode(200);
                    actionData.setErrorCode(0);
                }
            }
            for (ActionData action : removeData) {
                actionDatas.remove(action);
            }
        }
    }

    
    /**
     * Builds a new ActionData from the report's transaction state, and the carrier is always
     * blank. The SSL handshake time is copied only when the lower-cased URL starts with a set
     * prefix. Both header param strings are read for their length when logging, so they must not
     * be null.
     */
    public ActionData toActionData(TransactionReport report) {
        ActionData actionData = new ActionData();

        actionData.setSuuid(report.getTransactionState().getSuuid());
        actionData.setUrl(report.getTransactionName());
        actionData.setStatusCode(report.getTransactionState().getStatusCode());
        actionData.setErrorCode(report.getTransactionState().getErrorCode());
        actionData.setTotalTime(report.getTransactionState().getTotalTime());
        actionData.setCarrier("");
        actionData.setBytesReceived(report.getTransactionState().getBytesReceived());
        actionData.setBytesSent(report.getTransactionState().getBytesSent());
        actionData.setConnectType(report.getTransactionState().getConnectType());
        actionData.setAppData(report.getTransactionState().getAppData());
        actionData.setAppDataNew(report.getTransactionState().getAppDataNew());
        actionData.setTimestamp(report.getTimestamp());
        actionData.setUrlParams(report.getTransactionState().getUrlParams());
        actionData.setRequestMethod(report.getTransactionState().getRequestMethod());
        actionData.setHttpLibType(report.getTransactionState().getHttpLibType());
        actionData.setTime_to_connect(report.getTransactionState().getTimeToConnect());
        actionData.setIP(report.getTransactionState().getIp());
        actionData.setTime_to_dns(report.getTransactionState().getDnsElapse());
        if (actionData.getUrl().toLowerCase().startsWith(JetSelf.ventrodorsal("", ""))) {
            actionData.setTime_ssl_handshake(report.getTransactionState().getTimeSslHandshake());
        }
        actionData.setTime_first_package(report.getTransactionState().getTimeFirstPackage());
        actionData.setCdnVendorName(report.getTransactionState().getCdnVendorName());
        actionData.setAppPhase(report.getTransactionState().getAppPhase());
        actionData.setContentType(report.getTransactionState().getContentType());
        actionData.setTimeToQueueTime(report.getTransactionState().getTimeToQueueTime());
        actionData.setRemainPkTime(report.getTransactionState().getRemainPkTime());
        actionData.requestHeaderParam = report.getTransactionState().requestHeaderParam;
        actionData.responseHeaderParam = report.getTransactionState().responseHeaderParam;
        actionData.setDataTag(report.getTransactionState().getDataTag());
        actionData.setOkhttp3(report.getTransactionState().isOkhttp3());
        actionData.setOk2DnsFromThread(report.getTransactionState().isOk2DnsFromThread());
        actionData.setAddressAllStr(report.getTransactionState().getAddressAllStr());
        actionData.setSessionId(report.getTransactionState().getSessionId());
        AgentLog.logHttp(JetSelf.ventrodorsal("", "") + actionData.requestHeaderParam.length());
        AgentLog.logHttp(JetSelf.ventrodorsal("", "") + actionData.responseHeaderParam.length());
        if (!this.isWebViewType(actionData)) {
            fillTimings(actionData);
        }
        // fall back to the overall time when no total time was measured
        if (report.getTransactionState().usesAllTime()) {
            if (actionData.getTotalTime() <= 0) {
                actionData.setTotalTime(actionData.getAllTime());
            }
        } else {
            // correctDataInfo runs only for reports that do not use all-time, so the two
            // normalizations never both apply to one entry.
            actionData.correctDataInfo();
        }
        return actionData;
    }

    /**
     * Used for HttpClient entries. It overwrites the host-based connect time with one looked up by
     * the full address string, and replaces the package times only when SocketMetrics has an entry
     * for that address. When no IP is tracked for the address, parseHost extracts one from the
     * address string.
     */
    public void fillAddressInfo(ActionData actionData) {
        actionData.setTime_to_connect(ConnectionTracker.getConnectTimeByAddress(actionData.getAddressAllStr()));
        PackageTime netIpInfo = SocketMetrics.getInstance().getPackageTime(actionData.getAddressAllStr());
        if (netIpInfo != null) {
            actionData.setTime_first_package(netIpInfo.getFirstPackageTime());
            actionData.setRemainPkTime(netIpInfo.getRemainPackageTime());
        }
        String ip = ConnectionTracker.getIpByAddress(actionData.getAddressAllStr());
        AgentLog.logAction(JetSelf.ventrodorsal("", "") + ip);
        if (!TextUtils.isEmpty(ip)) {
            actionData.setIP(ip);
        } else {
            actionData.setIP(parseHost(actionData.getAddressAllStr()));
            AgentLog.logAction(JetSelf.ventrodorsal("", "") + actionData.getAddressAllStr());
        }


    }

    /**
     * Returns without changes when the entry or its URL is null, and OkHttp3 entries get only an
     * IP lookup. Other entries need a host parsed from the URL, and all timings are skipped if
     * there is none. The SSL handshake time comes from SocketMetrics when the URL starts with a
     * set prefix and is -1 otherwise. OkHttp entries keep measured timings through
     * applyDnsTimings, other libraries have theirs overwritten from the trackers, and HttpClient
     * entries are then refined by address.
     */
    public void fillTimings(ActionData actionData) {
        if (actionData == null || actionData.getUrl() == null) {
            return;
        }
        if (actionData.isOkhttp3()) {
            fillIp(actionData, JsonHelper.getHost(actionData.getUrl()));
        } else {
            AgentLog.logSync(JetSelf.ventrodorsal("", ""));
            String host = JsonHelper.getHost(actionData.getUrl());
            if (TextUtils.isEmpty(host)) {
                return;
            }
            if (actionData.getUrl().startsWith(JetSelf.ventrodorsal("", ""))) {
                actionData.setTime_ssl_handshake(SocketMetrics.getSslHandshakeTime(host));
            } else {
                actionData.setTime_ssl_handshake(-1);
            }
            fillIp(actionData, host);
            if (actionData.getHttpLibType() == HttpLibType.OkHttp) {
                applyDnsTimings(actionData, host);
            } else {
                actionData.setTime_to_connect(ConnectionTracker.getConnectTime(host));
                actionData.setTime_first_package(SocketMetrics.getInstance().getFirstPackageTime(host));
                actionData.setRemainPkTime(SocketMetrics.getInstance().getRemainPackageTime(host));
            }

            if (actionData.getHttpLibType() == HttpLibType.HttpClient)
                fillAddressInfo(actionData);
        }
    }

    /**
     * A status of 901 always clears the IP. Otherwise an IP that is already set is kept; if there
     * is none, the host lookup in ConnectionTracker is tried, and for OkHttp an IP that is still
     * empty falls back to SocketMetrics.hostIps, or to the empty string when the host is absent.
     */
    private void fillIp(ActionData actionData, String host) {
        if (actionData.getStatusCode() == 901) {
            actionData.setIP("");
        } else {
            if (!TextUtils.isEmpty(actionData.getIP())) {
                return;
            }
            String ip = ConnectionTracker.getIp(host);
            if (!TextUtils.isEmpty(ip)) {
                actionData.setIP(ip);
            }

            if (TextUtils.isEmpty(actionData.getIP())) {
                if (actionData.getHttpLibType() == HttpLibType.OkHttp) {
                    actionData.setIP(SocketMetrics.hostIps.get(host) == null ? "" : SocketMetrics.hostIps.get(host));
                }
            }

        }

    }

    /**
     * Splits the address on one separator, splits the first piece on a second separator, and
     * returns the second part. Any exception, including a piece with fewer than two parts, is
     * swallowed, and the original string is returned.
     */
    private String parseHost(String url) {
        try {
            String[] temp = url.split(JetSelf.ventrodorsal("", ""));
            if (temp.length > 0) {
                String[] parts = temp[0].split(JetSelf.ventrodorsal("", ""));
                if (parts.length > 0) {
                    return parts[1];
                }
                url = temp[0];
            }
        } catch (Throwable localThrowable) {
        }
        return url;

    }

    public boolean isEnabled() {
        return this.hasRun;
    }

    public void setEnabled(boolean clearError) {
        this.hasRun = clearError;
    }

}
