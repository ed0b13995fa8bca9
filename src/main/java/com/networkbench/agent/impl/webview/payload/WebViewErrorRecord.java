/*
 * Extends the base web view record with error detail: a description, an error code, a second URL
 * and a second MIME type, kept beside the inherited fields. Its JSON array wraps the base fields
 * with these error fields in a fixed positional order. Each string setter stores null as an empty
 * string.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class WebViewErrorRecord extends WebViewRecord {
    private String errorDescription = "";

    private int errorCode;

    /**
     * Separate from the inherited url field; setUrl in this class writes only this field.
     */
    private String url2 = "";

    private String mimeType2 = "";


    public WebViewErrorRecord(WebViewRecordBuilder builder) {
        super(builder);
    }

    public void setErrorDescription(String errorDescription) {
        if (errorDescription == null) {
            errorDescription = "";
        }
        this.errorDescription = errorDescription;
    }

    /**
     * Positions: description, url2 and error code, then the nine base fields in
     * WebViewRecord.asJsonArray order, then mimeType2 last, for 13 elements. Inserting or
     * reordering an entry shifts every later index.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(this.errorDescription));
        jsonArray.add(new JsonPrimitive(this.url2));
        jsonArray.add(new JsonPrimitive(this.errorCode));
        jsonArray.add(new JsonPrimitive(this.errorType));
        jsonArray.add(new JsonPrimitive(this.method));
        jsonArray.add(new JsonPrimitive(this.url));
        jsonArray.add(new JsonPrimitive(this.startTime));
        jsonArray.add(new JsonPrimitive(this.endTime));
        jsonArray.add(new JsonPrimitive(this.encoding));
        jsonArray.add(new JsonPrimitive(this.mimeType));
        jsonArray.add(new JsonPrimitive(this.status));
        jsonArray.add(new JsonPrimitive(this.bytes));
        jsonArray.add(new JsonPrimitive(this.mimeType2));
        return jsonArray;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Null becomes an empty string, so asJsonArray always gets a non-null string for this field.
     */
    public void setUrl(String url2) {
        if (url2 == null) {
            url2 = "";
        }
        this.url2 = url2;
    }

    /**
     * Writes mimeType2 only; the inherited mimeType set by the builder is left unchanged.
     */
    public void setMimeType(String mimeType) {
        if (mimeType == null) {
            mimeType = "";
        }
        this.mimeType2 = mimeType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(JetSelf.ventrodorsal("", "")).append(errorDescription)
                .append(JetSelf.ventrodorsal("", "")).append(errorCode)
                .append(JetSelf.ventrodorsal("", "")).append(url2)
                .append(JetSelf.ventrodorsal("", "")).append(mimeType2)
                .append(JetSelf.ventrodorsal("", "")).append(super.toString());
        return sb.toString();
    }
}
