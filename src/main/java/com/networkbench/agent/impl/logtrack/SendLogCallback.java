/*
 * Callback that receives the HTTP status code and raw response body of one upload.
 */
package com.networkbench.agent.impl.logtrack;

/** 日志文件上传完成时的回调 */
public interface SendLogCallback {
    void onLogSendCompleted(int statusCode, byte[] responseBody);
}
