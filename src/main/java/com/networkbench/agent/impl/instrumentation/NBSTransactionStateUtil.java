/*
 * Static helpers that turn raw request data into NBSTransactionState fields. They map method names
 * to RequestMethodType, exceptions to numeric error codes, and configured header names to their
 * captured values.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.harvest.RequestMethodType;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;

/**
 * 填写 NBSTransactionState 的小工具：请求方法、异常对应的错误码、参数与请求头。
 */
public final class NBSTransactionStateUtil {
    private NBSTransactionStateUtil() {
    }

    public static void setRequestMethod(NBSTransactionState state, String method) {
        try {
            // Uppercasing with Locale.US keeps a name like "options" matching OPTIONS even under a
            // Turkish default locale. Unknown names such as PROPFIND throw, and so does null; both
            // fall back to GET.
            state.setRequestMethod(RequestMethodType.valueOf(method.toUpperCase(Locale.US)));
        } catch (Exception e) {
            state.setRequestMethod(RequestMethodType.GET);
        }
    }

    /** 异常对应的错误码：900 未知主机，902 连接失败，903 超时，908 SSL，-1 其他 */
    public static void setErrorCodeFromException(NBSTransactionState state, Exception e) {
        int code;
        if (e instanceof UnknownHostException) {
            code = 900;
        } else if (e instanceof ConnectException) {
            code = 902;
        } else if (e instanceof SocketTimeoutException) {
            code = 903;
        } else if (e instanceof SSLException) {
            code = 908;
        } else if (e instanceof MalformedURLException) {
            // MalformedURLException maps to 901.
            code = 901;
        } else {
            code = -1;
        }
        // The stored message is e.toString(), which is the class name plus the exception message.
        state.setErrorCode(code, e.toString());
    }

    /** 记下 URL 参数 */
    public static void processParamsFilter(NBSTransactionState state, String params) {
        state.setAllGetRequestParams(params);
    }

    /** 记下所配置的追踪请求头的值 */
    public static void processHeaderParam(String url, NBSNetworkProcessHeader header, NBSTransactionState state) {
        // Overwrites the values of keys already in the map while iterating its key set. Replacing
        // an existing key's value is not a structural change, so the HashMap iteration does not
        // throw ConcurrentModificationException. A null header value leaves the earlier value in
        // place.
        for (String name : state.getApmsList().keySet()) {
            String value = header.getFilterHeader(name);
            if (value != null) {
                state.getApmsList().put(name, value);
            }
        }
    }
}
