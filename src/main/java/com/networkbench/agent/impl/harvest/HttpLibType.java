/*
 * Names six request sources; declaration order fixes each constant's ordinal.
 */
package com.networkbench.agent.impl.harvest;

/** 发出请求的网络库 */
public enum HttpLibType {
    URLConnection, HttpClient, OkHttp, Webview, WebviewAJAX, WebViewResource
}
