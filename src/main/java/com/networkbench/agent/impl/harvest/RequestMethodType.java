/*
 * Method names that NBSTransactionStateUtil.setRequestMethod maps request method strings onto.
 */
package com.networkbench.agent.impl.harvest;

/** 请求方法 */
public enum RequestMethodType {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE, CONNECT
}
