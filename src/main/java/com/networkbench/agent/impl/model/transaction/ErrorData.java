/*
 * Immutable holder for the error details of one failed request.
 */
package com.networkbench.agent.impl.model.transaction;

import java.util.Map;

/** 一次出错请求的错误信息：消息、响应头与异常 */
public class ErrorData {
    public final String message;
    public final Map<String, Object> params;
    public final String tag;
    public final String host;

    public ErrorData(String message, Map<String, Object> params, String tag, String host) {
        // A null message or tag becomes an empty string, while params and host are kept as given
        // and may be null.
        this.message = message == null ? "" : message;
        this.params = params;
        this.tag = tag == null ? "" : tag;
        this.host = host;
    }
}
