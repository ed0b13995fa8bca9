/*
 * Builds OkHttp clients that carry a TransactionInterceptor and, when both the static tcpEnabled
 * switch and the OkHttp version check allow it, an event listener factory for connection timing.
 * createClient starts from a fresh builder, while buildTcpClient finishes a caller's builder and
 * first hands any listener factory already set on it to an NBSHttpTcpFactory. Each successful
 * build passes the finished client back to its interceptor through setClient, so the interceptor
 * can reach that client's DNS. Most failures drop back to an interceptor-only client. currentState
 * and passThroughClasses are static state read by TransactionInterceptor while requests run.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NetworkLibInit;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpFactory;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpListener;
import com.networkbench.agent.impl.util.AgentConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import patient.JetSelf;

public class  OkHttpInstrumentation {

    /**
     * Holds the state of the request being intercepted on the current thread;
     * TransactionInterceptor sets it before proceeding and reads it again once the response
     * arrives.
     */
    public static ThreadLocal<NBSTransactionState> currentState = new ThreadLocal<NBSTransactionState>();
    /**
     * Static switch checked together with the version check; when false, clients get the
     * interceptor but no listener factory.
     */
    public static boolean tcpEnabled = true;

    // 过滤的http组件
    public static ArrayList<String> passThroughClasses = new ArrayList<String>();

    static {
        // Class-name prefixes of response bodies that TransactionInterceptor returns unwrapped;
        // three entries are added once, when the class loads.
        passThroughClasses.add(JetSelf.ventrodorsal("",""));
        passThroughClasses.add(JetSelf.ventrodorsal("",""));
        passThroughClasses.add(JetSelf.ventrodorsal("",""));
    }

    /**
     * 新建客户端
     */
    public static OkHttpClient createClient() {
        TransactionInterceptor transactionInterceptor = new TransactionInterceptor();
        // The version check result is stored in the shared AgentConfig before the client is built,
        // so other code reading that config sees the same answer.
        AgentConfig.getInstance().tcpEnabled = isTcpSupported();
        OkHttpClient client = buildDefaultClient(transactionInterceptor);

        return client;
    }

    /**
     * 用户自定义了okhttp,用户设置给自己的okhttp使用
     */
    public static OkHttpClient buildTcpClient(final OkHttpClient.Builder origin) {
        // Any Throwable from the block below still yields a client built from the caller's builder
        // with an interceptor added.
        try {
            AgentConfig.getInstance().tcpEnabled = isTcpSupported();
            // An OkHttp version without TCP support skips the listener factory entirely.
            if (!AgentConfig.getInstance().tcpEnabled) {
                return buildClientWithInterceptor(origin);
            }

            try {
                NBSHttpTcpFactory tcpFactory = new NBSHttpTcpFactory();
                TransactionInterceptor interceptor = new TransactionInterceptor();

                OkHttpClient result;
                if (tcpEnabled) {
                    // The listener factory is installed only after the builder's existing factory
                    // has been read and handed to tcpFactory; if it cannot be read, the builder
                    // keeps its own listener and gets just the interceptor.
                    if (injectEventListenerFactory(origin, tcpFactory)) {
                        result = origin.addInterceptor(interceptor).eventListenerFactory(tcpFactory).build();
                        // setClient runs after build because the interceptor needs the finished
                        // client, not the builder.
                        interceptor.setClient(result);
                    } else {
                        result = buildClientWithInterceptor(origin);
                    }
                } else {
                    result = buildClientWithInterceptor(origin);
                }

                return result;
            } catch (NullPointerException e) {
                return buildClientWithInterceptor(origin);
            }
        } catch (Throwable e) {
            return buildClientWithInterceptor(origin);
        }
    }

    private static boolean isTcpSupported() {
        return NetworkLibInit.checkOkhttpVersionForTcp();
    }

    /**
     * Tries an interceptor-only client on a fresh builder; if even that throws, returns a plain
     * client with no interceptor and no setClient call.
     */
    private static OkHttpClient buildFallbackClient(final TransactionInterceptor interceptor) {
        OkHttpClient result;

        try {
            result = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            interceptor.setClient(result);
        } catch (Throwable e) {
            result = new OkHttpClient();
        }

        return result;
    }

    /**
     * The interceptor is added to the caller's own builder, so the builder passed in is changed as
     * well as the client returned.
     */
    public static OkHttpClient buildClientWithInterceptor(final OkHttpClient.Builder origin) {
        TransactionInterceptor interceptor = new TransactionInterceptor();
        OkHttpClient result = origin.addInterceptor(interceptor).build();
        interceptor.setClient(result);

        return result;
    }

    /**
     * Returns true after reading the builder's current EventListener.Factory by reflection and
     * storing it in tcpFactory; only a missing field or denied access return false, and other
     * exceptions propagate to the caller's catch.
     */
    private static boolean injectEventListenerFactory(final OkHttpClient.Builder clientBuilder, final NBSHttpTcpFactory tcpFactory) {
        Field field;
        try {
            // getDeclaredField looks only at the builder's own class, not at its superclasses.
            field = clientBuilder.getClass().getDeclaredField(JetSelf.ventrodorsal("",""));
            field.setAccessible(true);
            EventListener.Factory factory = (EventListener.Factory) field.get(clientBuilder);
            tcpFactory.setFactory(factory);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static OkHttpClient buildDefaultClient(final TransactionInterceptor interceptor) {
        OkHttpClient result;
        // Both the static switch and the version check must pass before the shared
        // NBSHttpTcpListener.FACTORY is attached.
        if (tcpEnabled && isTcpSupported()) {
            try {
                result = new OkHttpClient.Builder().addInterceptor(interceptor).eventListenerFactory(NBSHttpTcpListener.FACTORY).build();
                interceptor.setClient(result);
            } catch (NullPointerException e) {
                result = buildFallbackClient(interceptor);
            }
        } else {
            result = buildFallbackClient(interceptor);
        }

        return result;
    }

    private static boolean isEventListenerFactory(final NBSHttpTcpFactory tcpFactory) {
        if (tcpFactory instanceof EventListener.Factory) {
            return true;
        } else {
            return false;
        }
    }
}
