/*
 * Holds one web view request record as nine public fields and serializes them as a positional JSON
 * array for harvesting. Records are built through the nested WebViewRecordBuilder. Its setters
 * chain, turn null strings into empty strings and leave unset fields at an empty string or zero.
 * build() passes the builder to the constructor, which copies each value out through the builder's
 * static getters. WebViewErrorRecord reuses this constructor and embeds the same nine values in
 * its own array.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.JetSelf;

public class WebViewRecord extends HarvestableArray {
    public String method;
    public String url;
    public int startTime;
    public int endTime;
    public String encoding;
    public String mimeType;
    public int status;
    public int bytes;
    public int errorType;


    /**
     * Copies each value once, so later changes to the builder do not reach this record.
     */
    public WebViewRecord(WebViewRecordBuilder builder) {
        method = WebViewRecordBuilder.getMethod(builder);
        url = WebViewRecordBuilder.getUrl(builder);
        startTime = WebViewRecordBuilder.getStartTime(builder);
        endTime = WebViewRecordBuilder.getEndTime(builder);
        encoding = WebViewRecordBuilder.getEncoding(builder);
        mimeType = WebViewRecordBuilder.getMimeType(builder);
        status = WebViewRecordBuilder.getStatus(builder);
        bytes = WebViewRecordBuilder.getBytes(builder);
        errorType = WebViewRecordBuilder.getErrorType(builder);
    }


    /**
     * The array is positional: errorType comes first, ahead of the other fields, and the rest
     * follow in declaration order, giving nine elements.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(this.errorType));
        jsonArray.add(new JsonPrimitive(this.method));
        jsonArray.add(new JsonPrimitive(this.url));
        jsonArray.add(new JsonPrimitive(this.startTime));
        jsonArray.add(new JsonPrimitive(this.endTime));
        jsonArray.add(new JsonPrimitive(this.encoding));
        jsonArray.add(new JsonPrimitive(this.mimeType));
        jsonArray.add(new JsonPrimitive(this.status));
        jsonArray.add(new JsonPrimitive(this.bytes));
        return jsonArray;
    }

    /**
     * Lists the fields in declaration order with errorType last, which differs from the JSON
     * order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(JetSelf.ventrodorsal("", "")).append(method).
                append(JetSelf.ventrodorsal("", "")).append(url)
                .append(JetSelf.ventrodorsal("", "")).append(startTime)
                .append(JetSelf.ventrodorsal("", "")).append(endTime)
                .append(JetSelf.ventrodorsal("", "")).append(encoding)
                .append(JetSelf.ventrodorsal("", "")).append(mimeType)
                .append(JetSelf.ventrodorsal("", "")).append(status)
                .append(JetSelf.ventrodorsal("", "")).append(bytes)
                .append(JetSelf.ventrodorsal("", "")).append(errorType);
        sb.insert(0, "");
        return sb.toString();
    }

    /**
     * Defaults are empty strings and zeros, and no setter stores null, so a record built with no
     * setters at all still has no null string fields.
     */
    public static class WebViewRecordBuilder {
        private String method = "";
        private String url = "";
        private int startTime = 0;
        private int endTime = 0;
        private String encoding = "";
        private String mimeType = "";
        private int status = 0;
        private int bytes = 0;
        private int errorType = 0;

        /**
         * These static getters let the WebViewRecord constructor read the builder's private
         * fields.
         */
        public static String getMethod(WebViewRecordBuilder builder) {
            return builder.method;
        }

        public static String getUrl(WebViewRecordBuilder builder) {
            return builder.url;
        }

        public static int getStartTime(WebViewRecordBuilder builder) {
            return builder.startTime;
        }

        public static int getEndTime(WebViewRecordBuilder builder) {
            return builder.endTime;
        }

        public static String getEncoding(WebViewRecordBuilder builder) {
            return builder.encoding;
        }

        public static String getMimeType(WebViewRecordBuilder builder) {
            return builder.mimeType;
        }

        public static int getStatus(WebViewRecordBuilder builder) {
            return builder.status;
        }

        public static int getBytes(WebViewRecordBuilder builder) {
            return builder.bytes;
        }

        public static int getErrorType(WebViewRecordBuilder builder) {
            return builder.errorType;
        }

        /**
         * The int setters accept any value, including negatives; only the string setters change
         * their input.
         */
        public WebViewRecordBuilder setErrorType(int errorType) {
            this.errorType = errorType;
            return this;
        }

        /**
         * Null becomes an empty string; any other string, including a blank one, is kept as given.
         */
        public WebViewRecordBuilder setUrl(String url) {
            if (url == null) {
                url = "";
            }
            this.url = url;
            return this;
        }

        public WebViewRecordBuilder setEndTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public WebViewRecordBuilder setMimeType(String mimeType) {
            if (mimeType == null) {
                mimeType = "";
            }
            this.mimeType = mimeType;
            return this;
        }

        public WebViewRecordBuilder setBytes(int bytes) {
            this.bytes = bytes;
            return this;
        }

        public WebViewRecordBuilder setMethod(String method) {
            if (method == null) {
                method = "";
            }
            this.method = method;
            return this;
        }

        public WebViewRecordBuilder setStartTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public WebViewRecordBuilder setEncoding(String encoding) {
            if (encoding == null) {
                encoding = "";
            }
            this.encoding = encoding;
            return this;
        }

        public WebViewRecordBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        /**
         * Always returns a plain WebViewRecord; a WebViewErrorRecord is made by passing the
         * builder to its own constructor.
         */
        public WebViewRecord build() {
            return new WebViewRecord(this);
        }
    }
}
