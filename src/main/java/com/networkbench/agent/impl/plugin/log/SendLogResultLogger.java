/*
 * Logs the status code and body of a finished log send; a null body is logged as empty, and other
 * bodies are decoded with the platform default charset.
 */
package com.networkbench.agent.impl.plugin.log;

import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.util.LogUtil;

import patient.JetSelf;

public class SendLogResultLogger implements SendLogCallback {
    private static final String logTag = JetSelf.ventrodorsal("", "");

    @Override
    public void onLogSendCompleted(int statusCode, byte[] responseBody) {
        String body = "";
        if (responseBody != null) {
            body = new String(responseBody);
        }
        LogUtil.log(logTag, JetSelf.ventrodorsal("", "") + statusCode + JetSelf.ventrodorsal("", "") + body);
    }
}
