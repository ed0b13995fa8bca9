/*
 * Runs a hop-by-hop trace for each host in a list and records one PingHostResult per host in a
 * shared PingResult. traceAll walks the hosts and reports to a TraceCallback, while traceHost
 * probes one host with TTL 1, 2, 3 and so on up to MAX_HOPS, each probe going through pingOnce.
 * pingOnce starts an external process for that TTL and reads its error output into the host's
 * error. It then scans standard output for the target IP and the hop address, and runs a
 * PingCommand against that hop to fill in round-trip statistics. The target IP found on the first
 * probe becomes the destination for all later probes and the test for having reached the host.
 */
package com.networkbench.agent.impl.plugin.ping;

import android.text.TextUtils;

import com.networkbench.agent.impl.floatbtnmanager.FloatBtnChecker;
import com.networkbench.agent.impl.log.AndroidLogger;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.plugin.ping2.PingCommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import patient.StringDecoder;

/**
 * Traces hosts hop by hop by running an external command.
 */
public class TraceRoute {

    private static final String TAG = TraceRoute.class.getSimpleName();
    public static final Logger LOG = new AndroidLogger(TAG);
    /**
     * Public and mutable for every trace: it is passed to PingCommand both as an option value and
     * as the expected packet count, and it is stored as the sent count of each hop.
     */
    public static int maxRetries = 10;
    /**
     * Highest TTL probed, so a host that never answers from its own IP gets exactly 30 probes and
     * 30 stats entries.
     */
    private static final int MAX_HOPS = 30;
    private static final int PING_COUNT = 3;
    /**
     * Passed by traceAll as the packet size that pingOnce formats into each command.
     */
    private static final int PACKET_SIZE = 56;
    private static final String HOP_PATTERN = StringDecoder.decode("", "");
    private static final String PING_FORMAT = StringDecoder.decode("", "");
    private static final String HOST_PATTERN = StringDecoder.decode("", "");
    private static final String HOP_ADDRESS_PATTERN = StringDecoder.decode("", "");
    private static final String TARGET_IP_PATTERN = StringDecoder.decode("", "");
    private static final String REPLY_IP_PATTERN = StringDecoder.decode("", "");

    /**
     * Receives the progress and results of a trace.
     */
    public interface TraceCallback {

        /**
         * Called when a host has been traced without an I/O error
         */
        void onComplete(PingResult traceResult);

        /**
         * Called if an error occurs
         */
        void onError(PingResult traceResult, String error);

        /**
         * Returns true to stop tracing the current host
         */
        boolean shouldStop(PingResult traceResult);
    }

    /**
     * Traces every host of the list.
     *
     * @param hosts          the host list.
     * @param traceResult    the result that collects one entry per host.
     * @param traceCallback  the callback to trigger when results are retrieved.
     */

    public static void traceAll(final List<String> hosts,final PingResult traceResult, final TraceCallback traceCallback) {
        // A null list triggers no callbacks at all, not even onError.
        if (hosts == null) {
            return;
        }

        // When FloatBtnChecker.shouldSkip() returns true, no host is traced and only a log entry
        // is written.
        if (FloatBtnChecker.shouldSkip()) {
            LOG.error(StringDecoder.decode("", ""));
            return;
        }

        for (final String host : hosts) {
            // Every host appends to the same traceResult, so onComplete receives every host traced
            // so far, not just this one.
            try {
                traceHost(host, PACKET_SIZE, traceResult, traceCallback);
                if (traceCallback != null) {
                    traceCallback.onComplete(traceResult);
                }
            } catch (IOException e) {
                LOG.debug(StringDecoder.decode("", "") + e.getMessage());
                if (traceCallback != null) {
                    traceCallback.onError(traceResult, e.getMessage());
                }
            }
        }
    }

    private TraceRoute() {
    }

    /**
     * Adds the host's entry to traceResult before probing, so the entry exists even if a probe
     * throws.
     */
    private static void traceHost(String host, int packetSize, PingResult traceResult, TraceCallback traceCallback) throws IOException {

        PingResult.PingHostResult hostResult = new PingResult.PingHostResult();
        traceResult.hosts.add(hostResult);

        hostResult.host = host;

        String ip = host;
        // TTL starts at 1 and rises by one per probe; ip starts as the given host name and is
        // replaced once the first probe resolves it.
        int ttl = 1;
        while (true) {
            PingResult.PingStats stat = pingOnce(ip, ttl, packetSize, hostResult, true);
            LOG.debug(StringDecoder.decode("", "") + stat.address + StringDecoder.decode("", "") + ip);

            //第一次ping，如果有IP，那么以IP为目标ping
            if (ttl == 1 && !TextUtils.isEmpty(hostResult.ip)) {
                // Later probes target the resolved IP rather than the name; if the first probe
                // parsed none, the name is used for every probe.
                ip = hostResult.ip;
            }

            // Each probe adds exactly one stats entry, in TTL order, whether or not a hop
            // answered.
            hostResult.stats.add(stat);

            //若ping有错，回调错误
            if (traceCallback != null && !TextUtils.isEmpty(hostResult.error)) {
                // hostResult.error holds only the latest probe's error; when it is set, shouldStop
                // is not asked, so a failing probe cannot end the trace through the callback.
                traceCallback.onError(traceResult, hostResult.error);
            } else {
                // Stopping here leaves reachable at its default and skips the target check for
                // this probe.
                if (traceCallback != null && traceCallback.shouldStop(traceResult)) {
                    break;
                }
            }

            //ping结果达到目标地址，停止ping
            String pingIp = stat.address;
            // Reachable only when a hop reports exactly the IP parsed on the first probe; if none
            // was parsed, hostResult.ip stays null, equals never matches and the trace runs to
            // MAX_HOPS.
            if (pingIp != null && pingIp.equals(hostResult.ip)) {
                hostResult.reachable = true;
                break;
            }

            ttl++;
            //没ping到，并且达到最大跳数
            if (ttl > MAX_HOPS) {
                // Example: after the probe with TTL 30, ttl becomes 31, which exceeds MAX_HOPS, so
                // the host is marked unreachable.
                hostResult.reachable = false;
                break;
            }
        }
    }

    /**
     * Runs one probe at the given TTL and returns its stats; it also writes host.ip on the first
     * probe and overwrites host.error on every call, so callers read those after it returns.
     */
    private static PingResult.PingStats pingOnce(String target, int ttl, int packetSize, PingResult.PingHostResult host, boolean withStats) throws IOException {

        LOG.debug(StringDecoder.decode("", ""));
        PingResult.PingStats stat = new PingResult.PingStats();
        // The format receives ttl, packet size and target in that order.
        final String command = String.format(PING_FORMAT, ttl, packetSize, target);
        LOG.debug(StringDecoder.decode("", "") + command);

        // Runtime.exec with a single string splits the command on whitespace and runs it without a
        // shell.
        Process traceProcess = Runtime.getRuntime().exec(command);
        BufferedReader inReader = new BufferedReader(new InputStreamReader(traceProcess.getInputStream()));
        BufferedReader errReader = new BufferedReader(new InputStreamReader(traceProcess.getErrorStream()));

        try {
            // Error output is read to its end before standard output is parsed, and its first
            // non-empty line becomes this probe's error, or an empty string when there is none.
            List<String> errorLines = readLines(errReader);

            host.error = firstNonEmpty(errorLines);
            LOG.debug(StringDecoder.decode("", "") + host.error);
        } catch (Throwable t) {
            LOG.debug(StringDecoder.decode("", "") + t.getMessage());
        } finally {
            errReader.close();
        }

        String hopAddress = null;
        String hopType = null;
        String line;
        while ((line = inReader.readLine()) != null) {
            LOG.debug(StringDecoder.decode("", "") + line);
            //获取Ping主机IP
            if (ttl == 1 && line.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
                Pattern ptn = Pattern.compile(TARGET_IP_PATTERN);
                Matcher mat = ptn.matcher(line);
                if (mat.find()) {
                    String ip = mat.group(1);
                    if (TextUtils.isEmpty(ip)) {
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    host.ip = ip;
                    LOG.debug(StringDecoder.decode("", "") + ip);
                }
            }
//            获取返回地址host和类型type
            if (line.matches(HOP_ADDRESS_PATTERN)) {
                Pattern ptn = Pattern.compile(HOP_ADDRESS_PATTERN);
                Matcher mat = ptn.matcher(line);
                if (mat.find()) {
                    String add = mat.group(1);
                    if (TextUtils.isEmpty(add)) {
                        // A line whose captured address is empty is skipped without changing an
                        // earlier hop address.
                        continue;
                    }

                    // A group like "abc(xyz)" splits into type "abc" and address "xyz": the text
                    // before '(' is the type, and the text after '(' up to but not including the
                    // last character is the address.
                    int index = add.indexOf('(');
                    if (index != -1) {
                        String inner = add.substring(index + 1, add.length() - 1);
                        hopType = add.substring(0, index);
                        add = inner;
                    }
                    LOG.debug(StringDecoder.decode("", "") + stat.address + StringDecoder.decode("", "") + stat.type);
                    hopAddress = add;
                }
//            获取返回地址
            } else if (line.matches(REPLY_IP_PATTERN)) {
                Pattern ptn = Pattern.compile(REPLY_IP_PATTERN);
                Matcher mat = ptn.matcher(line);
                if (mat.find()) {
                    hopAddress = mat.group(1);
                    if (TextUtils.isEmpty(hopAddress)) {
                        // Unlike an empty hop address, an empty reply address aborts the probe
                        // with IOException.
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                    LOG.debug(StringDecoder.decode("", "") + hopAddress);
                }
            }
        }

        // The process is destroyed only after standard output has been read to its end.
        destroyProcess(traceProcess);
        stat.address = hopAddress;
        // hopType stays null unless the address came in the parenthesised form.
        stat.type = hopType;

        LOG.debug(StringDecoder.decode("", "") + stat.address);
        // Round-trip statistics are gathered only for a hop that answered with a non-empty
        // address.
        if (withStats && stat.address != null && !stat.address.equals("")) {
            try {
                PingCommand ping = new PingCommand();
                Map<String, String> cmdOptions = new HashMap<String, String>();
                cmdOptions.put(StringDecoder.decode("", ""), "" + maxRetries);
                ping.runCommand(stat.address, cmdOptions, maxRetries);
                stat.maxRtt = ping.getMax();
                stat.avgRtt = ping.getAvg();
                stat.minRtt = ping.getMin();
                stat.loss = ping.getLoss();
                stat.sent = "" + maxRetries;
                stat.stdDevRtt = ping.getStats();
                stat.jitter = ping.getLastLatency();
                // This replaces the error read from the probe's own error output, so the
                // statistics run decides the error seen by traceHost.
                host.error = ping.getError();
            } catch (Throwable e) {
                LOG.debugFormatted(StringDecoder.decode("", ""), e);
            }
        } else {
            // With no hop address, loss gets a fixed marker and sent still reports maxRetries,
            // while the round-trip fields are left unset.
            stat.loss = StringDecoder.decode("", "");
            stat.sent = "" + maxRetries;
        }
        LOG.debug(StringDecoder.decode("", ""));

        return stat;
    }

    /**
     * Reads until end of stream, so a process with no output yields an empty list.
     */
    private static List<String> readLines(BufferedReader reader) throws IOException {
        List<String> lines = new ArrayList<String>();
        String line;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        return lines;
    }

    /**
     * Returns "" for a null list or one with only empty lines, which the TextUtils.isEmpty check
     * in traceHost treats as no error.
     */
    private static String firstNonEmpty(List<String> lines) throws Throwable {
        if (lines != null) {
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    return line;
                }
            }
        }
        return "";
    }

    /**
     * Failures while destroying are printed and not rethrown.
     */
    private static void destroyProcess(Process process) {
        try {
            process.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
