/*
 * Wraps an OkHttp Dns resolver to time each host lookup and record it, along with the first
 * resolved address, on a transaction state. install replaces the client's DNS through reflection
 * the first time it is called. Later calls only hand the existing wrapper a new state. Because the
 * state lives in a ThreadLocal, a lookup sees only the state that was set on its own thread.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.socket.DnsCache;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.ReflectUtil;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import patient.JetSelf;

public class TimedDns implements Dns {
    private static final Logger log = LoggerFactory.getLogger();
    // each request's interceptor sets its state on the thread that then resolves its host
    private final ThreadLocal<NBSTransactionState> transactionState = new ThreadLocal<NBSTransactionState>();
    private Dns delegate;

    /**
     * The state passed here is visible only to lookups on the thread that constructed the wrapper.
     */
    public TimedDns(Dns delegate, NBSTransactionState transactionState) {
        this.delegate = delegate;
        this.transactionState.set(transactionState);
    }

    public void setTransactionState(NBSTransactionState transactionState) {
        this.transactionState.set(transactionState);
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        int elapsed;
        NBSTransactionState curState = this.transactionState.get();
        long start = System.currentTimeMillis();
        // The lookup runs outside the try, so an UnknownHostException reaches OkHttp unchanged and
        // nothing is recorded for it.
        List<InetAddress> ipList = delegate.lookup(host);
        // If no state was set on this thread, curState is null; the resulting exception is caught
        // below and nothing is recorded.
        try {
            elapsed = (int) (System.currentTimeMillis() - start);
            log.info(JetSelf.ventrodorsal("", "") + elapsed + JetSelf.ventrodorsal("", "") + host + JetSelf.ventrodorsal("", "") + curState.getDnsElapse());
            // The time is recorded only when the host appears in the state's URL and no positive
            // time exists yet, so the first matching lookup wins. An invalid duration is stored as
            // -1; for example, a valid 35 ms is kept and a later lookup is ignored.
            if (curState.getUrl().contains(host) && curState.getDnsElapse() <= 0) {
                elapsed = HttpStatusUtil.isValidDuration(elapsed) ? elapsed : -1;
                curState.setDnsElapse(elapsed);
            }
            // The first address is cached per host, replacing any earlier entry, and is also set
            // on the state.
            if (ipList.size() > 0) {

                DnsCache.addresses.put(host, ipList.get(0).getHostAddress());

                curState.setIpAddress(ipList.get(0).getHostAddress());
            }
        } catch (Throwable th) {
            log.e(JetSelf.ventrodorsal("", ""));
        }
        return ipList;
    }

    // Wraps the client's DNS so lookups are timed for the given transaction.
    public static void install(OkHttpClient client, NBSTransactionState state) {
        // Nothing happens unless DNS monitoring is enabled and the client has a Dns. The client's
        // field named by the marker string is replaced with the wrapper, and later calls reuse it
        // for the current thread. Failures are logged, not thrown.
        if (client == null) {
            return;
        }
        try {
            if (AgentConfig.getInstance().isDnsMonitorEnabled() && client.dns() != null) {
                if (!(client.dns() instanceof TimedDns)) {
                    Field field = OkHttpClient.class.getDeclaredField(JetSelf.ventrodorsal("", ""));
                    ReflectUtil.setField(field, client, new TimedDns(client.dns(), state));
                } else {
                    ((TimedDns) client.dns()).setTransactionState(state);
                }
            }
        } catch (Throwable th) {
            log.error(JetSelf.ventrodorsal("", ""), th);
        }
    }
}
