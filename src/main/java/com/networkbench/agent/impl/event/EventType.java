/*
 * Holds three aliases to Scene values under different names. Because they are the same enum
 * constants, code matching on either name sees the identical scene.
 */
package com.networkbench.agent.impl.event;

/**
 * 记录类别的另一个名字，交给 Scene：错误记录（HttpTransactionReport）归 HttpErrorListener，
 * 请求记录（TransactionReport）归 ActionListener，结束了的请求（TransactionReportBuilder）归 WebViewListener。
 */
public final class EventType {
    public static final Scene HTTP_TRANSACTION = Scene.HTTP_ERROR;
    public static final Scene TRANSACTION = Scene.HTTP_TRANSACTION;
    public static final Scene TRANSACTION_STATE = Scene.WEB_VIEW;

    private EventType() {
    }
}
