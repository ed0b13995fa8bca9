/*
 * Lets NBSTransactionStateUtil read header values from any HTTP library's request.
 */
package com.networkbench.agent.impl.instrumentation;

/** 按名字取出请求头的值 */
public interface NBSNetworkProcessHeader {
    String getFilterHeader(String headerKey);
}
