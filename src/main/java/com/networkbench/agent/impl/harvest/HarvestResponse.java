/*
 * Carries one reply from the collection server: the transport status, the fields parsed from a
 * standard JSON body, and configuration objects attached by whoever parses the reply. Success
 * needs both a 2xx status and a zero error code.
 */
package com.networkbench.agent.impl.harvest;

import org.json.JSONObject;

/**
 * 采集服务器对一次请求的应答：HTTP 状态、结果与解析出的配置。
 */
public class HarvestResponse {
    private int statusCode;
    private String status = "";
    private int errorCode;
    private String resultMessage = "";
    private String responseBody = "";
    private HarvestConfiguration configuration;
    private Object extensionConfig;

    /** 解析标准应答 {"status":..,"errorCode":..,"result":..} */
    public void parseResult(String body) throws Exception {
        // A body that is not a JSON object throws to the caller. Missing keys keep the previous
        // values.
        JSONObject json = new JSONObject(body);
        status = json.optString("status", status);
        errorCode = json.optInt("errorCode", errorCode);
        resultMessage = json.optString("result", resultMessage);
    }

    public boolean isOK() {
        // For example, status 204 with errorCode 0 is OK, 200 with errorCode 460 is not, and the
        // -1 set on a transport failure never is.
        return statusCode >= 200 && statusCode < 300 && errorCode == 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** 采集服务器的错误码（0 为成功，460 为未连接等） */
    public ErrorCode getErrorCode() {
        // Wraps the stored int in a new ErrorCode on every call, so compare its statusCode field
        // rather than the objects.
        return new ErrorCode(errorCode);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public HarvestConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(HarvestConfiguration configuration) {
        this.configuration = configuration;
    }

    public Object getExtensionConfig() {
        return extensionConfig;
    }

    public void setExtensionConfig(Object extensionConfig) {
        this.extensionConfig = extensionConfig;
    }

    @Override
    public String toString() {
        return "HarvestResponse{statusCode=" + statusCode + ", status=" + status + ", errorCode=" + errorCode
                + ", result=" + resultMessage + "}";
    }

    /**
     * Holds the server's error code, under the field name statusCode.
     */
    public static class ErrorCode {
        public final int statusCode;

        public ErrorCode(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
