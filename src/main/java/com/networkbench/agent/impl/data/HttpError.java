/*
 * Adapts a transaction report into SceneData, using name for the URL and type for the status code;
 * for example, a 404 report gives type 404.
 */
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.event.report.HttpTransactionReport;

/** 一个出错的请求：场景名为它的 URL，类型为它的状态码 */
public class HttpError extends SceneData {

    public HttpError(HttpTransactionReport report) {
        // A null URL becomes an empty string through SceneData.
        super(report.getUrl(), report.getStatusCode());
    }

    public String getUrl() {
        return getName();
    }

    public int getStatusCode() {
        return getType();
    }

    @Override
    public String toString() {
        return "HttpError{url=" + getUrl() + ", statusCode=" + getStatusCode() + "}";
    }
}
