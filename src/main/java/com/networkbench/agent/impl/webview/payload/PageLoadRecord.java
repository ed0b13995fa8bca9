/*
 * Describes one page load as a positional JSON array: three identifying values, twenty-four
 * integer timings and counts, three more scalars and two nested record lists. The scalars come in
 * only through the nested Builder, whose build() passes itself to the private constructor, which
 * copies each value out through static getters. The two nested lists are not part of the builder.
 * Each record creates its own empty WebViewRecordList instances and exposes them through
 * getPrimaryGroup and getSecondaryGroup, so callers fill them after building. asJsonArray and
 * toString read whatever the lists hold at the moment they run.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

public class PageLoadRecord extends HarvestableArray {
    private String pageUrl;
    /**
     * Created empty along with the record rather than taken from the builder. The getters return
     * this same instance, so entries added through them show up in later serialization. Neither
     * group is reassigned in this class, so neither is ever null.
     */
    private WebViewRecordList primaryGroup = new WebViewRecordList();
    private WebViewRecordList secondaryGroup = new WebViewRecordList();
    private String pageTitle;
    private String hostName;
    private String contentType;
    /**
     * The integers below are copied from the builder unchecked. The only values that ever change
     * on the way in are the two latencies, whose setters map 0 to -1.
     */
    private int errorCount;
    private int loadStart;
    private int domReady;
    private int loadEnd;
    private int firstPaint;
    private int requestCount;
    private int cacheHits;
    private int resourceCount;
    private int redirects;
    private int dnsTime;
    private int connectTime;
    private int sslTime;
    private int requestTime;
    private int responseTime;
    private int domParse;
    private int domLoad;
    private int onloadTime;
    private int bytesIn;
    private int bytesOut;
    /**
     * If setMinLatency or setMaxLatency was called, the value here can only be 0 when the setter
     * was never called. An explicit 0 arrives as -1.
     */
    private int minLatency;
    private int maxLatency;
    private int avgLatency;
    private int jsErrors;
    private int fetchCount;
    private int pageCount;
    private int recordIndex;

    /**
     * The output has 32 entries. Index 0 is recordIndex, 1 pageUrl, 2 pageTitle, 3 to 26 the
     * twenty-four integers from loadStart through pageCount in the order below, 27 hostName, 28
     * contentType, 29 errorCount, 30 primaryGroup and 31 secondaryGroup. Inserting or moving a
     * line shifts every later index.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();

        jsonArray.add(new JsonPrimitive(this.recordIndex));
        jsonArray.add(new JsonPrimitive(this.pageUrl));
        jsonArray.add(new JsonPrimitive(this.pageTitle));
        jsonArray.add(new JsonPrimitive(this.loadStart));
        jsonArray.add(new JsonPrimitive(this.domReady));
        jsonArray.add(new JsonPrimitive(this.loadEnd));
        jsonArray.add(new JsonPrimitive(this.firstPaint));
        jsonArray.add(new JsonPrimitive(this.requestCount));
        jsonArray.add(new JsonPrimitive(this.cacheHits));
        jsonArray.add(new JsonPrimitive(this.resourceCount));
        jsonArray.add(new JsonPrimitive(this.redirects));
        jsonArray.add(new JsonPrimitive(this.dnsTime));
        jsonArray.add(new JsonPrimitive(this.connectTime));
        jsonArray.add(new JsonPrimitive(this.sslTime));
        jsonArray.add(new JsonPrimitive(this.requestTime));
        jsonArray.add(new JsonPrimitive(this.responseTime));
        jsonArray.add(new JsonPrimitive(this.domParse));
        jsonArray.add(new JsonPrimitive(this.domLoad));
        jsonArray.add(new JsonPrimitive(this.onloadTime));
        jsonArray.add(new JsonPrimitive(this.bytesIn));
        jsonArray.add(new JsonPrimitive(this.bytesOut));
        jsonArray.add(new JsonPrimitive(this.minLatency));
        jsonArray.add(new JsonPrimitive(this.maxLatency));
        jsonArray.add(new JsonPrimitive(this.avgLatency));
        jsonArray.add(new JsonPrimitive(this.jsErrors));
        jsonArray.add(new JsonPrimitive(this.fetchCount));
        jsonArray.add(new JsonPrimitive(this.pageCount));
        // hostName, contentType and errorCount sit after all the timing integers, not next to
        // pageUrl and pageTitle.
        jsonArray.add(new JsonPrimitive(this.hostName));
        jsonArray.add(new JsonPrimitive(this.contentType));
        jsonArray.add(new JsonPrimitive(this.errorCount));
        // Each group adds a single element, the nested array from its own asJsonArray, so the
        // outer array has 32 entries however many records the groups hold.
        jsonArray.add(primaryGroup.asJsonArray());
        jsonArray.add(secondaryGroup.asJsonArray());
        return jsonArray;
    }

    /**
     * Uses the same field order as asJsonArray with one exception: errorCount is written before
     * contentType here, but comes after it in the array. Each value follows a prefix from
     * StringDecoder.decode, and the two groups add their own toString output at the end.
     */
    @Override
    public String toString() {
        String errStr = "";
        errStr += StringDecoder.decode("", "") + this.recordIndex;
        errStr += StringDecoder.decode("", "") + pageUrl;
        errStr += StringDecoder.decode("", "") + this.pageTitle;
        errStr += StringDecoder.decode("", "") + this.loadStart;
        errStr += StringDecoder.decode("", "") + this.domReady;
        errStr += StringDecoder.decode("", "") + this.loadEnd;
        errStr += StringDecoder.decode("", "") + this.firstPaint;
        errStr += StringDecoder.decode("", "") + this.requestCount;
        errStr += StringDecoder.decode("", "") + this.cacheHits;
        errStr += StringDecoder.decode("", "") + this.resourceCount;
        errStr += StringDecoder.decode("", "") + this.redirects;
        errStr += StringDecoder.decode("", "") + this.dnsTime;
        errStr += StringDecoder.decode("", "") + this.connectTime;
        errStr += StringDecoder.decode("", "") + this.sslTime;
        errStr += StringDecoder.decode("", "") + this.requestTime;
        errStr += StringDecoder.decode("", "") + this.responseTime;
        errStr += StringDecoder.decode("", "") + this.domParse;
        errStr += StringDecoder.decode("", "") + this.domLoad;

        errStr += StringDecoder.decode("", "") + this.onloadTime;
        errStr += StringDecoder.decode("", "") + this.bytesIn;
        errStr += StringDecoder.decode("", "") + this.bytesOut;
        errStr += StringDecoder.decode("", "") + this.minLatency;
        errStr += StringDecoder.decode("", "") + this.maxLatency;
        errStr += StringDecoder.decode("", "") + this.avgLatency;
        errStr += StringDecoder.decode("", "") + this.jsErrors;
        errStr += StringDecoder.decode("", "") + this.fetchCount;
        errStr += StringDecoder.decode("", "") + this.pageCount;
        errStr += StringDecoder.decode("", "") + this.hostName;
        errStr += StringDecoder.decode("", "") + this.errorCount;
        errStr += StringDecoder.decode("", "") + this.contentType;
        // Calls toString on each group explicitly. The field is never null, so this cannot fail on
        // a missing list.
        errStr += StringDecoder.decode("", "") + primaryGroup.toString();
        errStr += StringDecoder.decode("", "") + secondaryGroup.toString();
        return errStr;
    }

    /**
     * Returns the URL as built. Through the builder it is never null, because setPageUrl maps null
     * to an empty string and the starting value is an empty string.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Returns the live list, not a copy, so callers add records to it directly and those records
     * appear in later serialization of this page.
     */
    public WebViewRecordList getPrimaryGroup() {
        return this.primaryGroup;
    }

    /**
     * Called only from build(), which passes the builder itself. The two groups are not touched
     * here: their field initializers have already run before this body and left them as new, empty
     * lists.
     */
    private PageLoadRecord(Builder builder) {
        this.pageUrl = Builder.getPageUrl(builder);
        this.pageTitle = Builder.getPageTitle(builder);
        this.hostName = Builder.getHostName(builder);
        this.contentType = Builder.getContentType(builder);
        this.errorCount = Builder.getErrorCount(builder);
        this.loadStart = Builder.getLoadStart(builder);
        this.domReady = Builder.getDomReady(builder);
        this.loadEnd = Builder.getLoadEnd(builder);
        this.firstPaint = Builder.getFirstPaint(builder);
        this.requestCount = Builder.getRequestCount(builder);
        this.cacheHits = Builder.getCacheHits(builder);
        this.resourceCount = Builder.getResourceCount(builder);
        this.redirects = Builder.getRedirects(builder);
        this.dnsTime = Builder.getDnsTime(builder);
        this.connectTime = Builder.getConnectTime(builder);
        this.sslTime = Builder.getSslTime(builder);
        this.requestTime = Builder.getRequestTime(builder);
        this.responseTime = Builder.getResponseTime(builder);
        this.domParse = Builder.getDomParse(builder);
        this.domLoad = Builder.getDomLoad(builder);
        this.onloadTime = Builder.getOnloadTime(builder);
        this.bytesIn = Builder.getBytesIn(builder);
        this.bytesOut = Builder.getBytesOut(builder);
        this.minLatency = Builder.getMinLatency(builder);
        this.maxLatency = Builder.getMaxLatency(builder);
        this.avgLatency = Builder.getAvgLatency(builder);
        this.jsErrors = Builder.getJsErrors(builder);
        this.fetchCount = Builder.getFetchCount(builder);
        this.pageCount = Builder.getPageCount(builder);
        // recordIndex is copied last here, but it is written first in both asJsonArray and
        // toString.
        this.recordIndex = Builder.getRecordIndex(builder);
    }

    /**
     * Returns the live secondary list in the same way as getPrimaryGroup.
     */
    public WebViewRecordList getSecondaryGroup() {
        return this.secondaryGroup;
    }


    /**
     * Strings start as empty strings and integers at 0. build() can be called any number of times,
     * and each record gets its own new, empty groups, so records built from one builder do not
     * share lists.
     */
    public static class Builder {
        private String pageUrl = "";
        private String pageTitle = "";
        private String hostName = "";
        private String contentType = "";
        private int errorCount;
        private int loadStart;
        private int domReady;
        private int loadEnd;
        private int firstPaint;
        private int requestCount;
        private int cacheHits;
        private int resourceCount;
        private int redirects;
        private int dnsTime;
        private int connectTime;
        private int sslTime;
        private int requestTime;
        private int responseTime;
        private int domParse;
        private int domLoad;
        private int onloadTime;
        private int bytesIn;
        private int bytesOut;
        private int minLatency;
        private int maxLatency;
        private int avgLatency;
        private int jsErrors;
        private int fetchCount;
        private int pageCount;
        private int recordIndex;

        /**
         * Static accessors for the outer constructor. Each returns the stored value with no
         * conversion, so any defaulting has already happened in the setters.
         */
        public static String getPageUrl(Builder builder) {
            return builder.pageUrl;
        }

        public static String getPageTitle(Builder builder) {
            return builder.pageTitle;
        }

        public static String getHostName(Builder builder) {
            return builder.hostName;
        }

        public static String getContentType(Builder builder) {
            return builder.contentType;
        }

        public static int getErrorCount(Builder builder) {
            return builder.errorCount;
        }

        public static int getLoadStart(Builder builder) {
            return builder.loadStart;
        }

        public static int getDomReady(Builder builder) {
            return builder.domReady;
        }

        public static int getLoadEnd(Builder builder) {
            return builder.loadEnd;
        }

        public static int getFirstPaint(Builder builder) {
            return builder.firstPaint;
        }

        public static int getRequestCount(Builder builder) {
            return builder.requestCount;
        }

        public static int getCacheHits(Builder builder) {
            return builder.cacheHits;
        }

        public static int getResourceCount(Builder builder) {
            return builder.resourceCount;
        }


        public static int getRedirects(Builder builder) {
            return builder.redirects;
        }

        public static int getDnsTime(Builder builder) {
            return builder.dnsTime;
        }

        public static int getConnectTime(Builder builder) {
            return builder.connectTime;
        }

        public static int getSslTime(Builder builder) {
            return builder.sslTime;
        }

        public static int getRequestTime(Builder builder) {
            return builder.requestTime;
        }

        public static int getResponseTime(Builder builder) {
            return builder.responseTime;
        }

        public static int getDomParse(Builder builder) {
            return builder.domParse;
        }

        public static int getDomLoad(Builder builder) {
            return builder.domLoad;
        }

        public static int getOnloadTime(Builder builder) {
            return builder.onloadTime;
        }

        public static int getBytesIn(Builder builder) {
            return builder.bytesIn;
        }

        public static int getBytesOut(Builder builder) {
            return builder.bytesOut;
        }

        public static int getMinLatency(Builder builder) {
            return builder.minLatency;
        }

        public static int getMaxLatency(Builder builder) {
            return builder.maxLatency;
        }

        public static int getAvgLatency(Builder builder) {
            return builder.avgLatency;
        }

        public static int getJsErrors(Builder builder) {
            return builder.jsErrors;
        }

        public static int getFetchCount(Builder builder) {
            return builder.fetchCount;
        }

        public static int getPageCount(Builder builder) {
            return builder.pageCount;
        }

        public static int getRecordIndex(Builder builder) {
            return builder.recordIndex;
        }

        /**
         * All setters return this, so a record can be built in one chain, for example new
         * Builder().setRecordIndex(3).setPageUrl(url).build().
         */
        public Builder setRecordIndex(int recordIndex) {
            this.recordIndex = recordIndex;
            return this;
        }

        /**
         * The string setters replace null with an empty string, which keeps the built record's
         * strings non-null and so gives JsonPrimitive a value.
         */
        public Builder setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl == null ? "" : pageUrl;
            return this;
        }

        public Builder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle == null ? "" : pageTitle;
            return this;
        }

        /**
         * Timing and count setters store the argument unchanged. A negative value or 0 is kept as
         * is.
         */
        public Builder setLoadStart(int loadStart) {
            this.loadStart = loadStart;
            return this;
        }

        public Builder setHostName(String hostName) {
            this.hostName = hostName == null ? "" : hostName;
            return this;
        }

        public Builder setDomReady(int domReady) {
            this.domReady = domReady;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType == null ? "" : contentType;
            return this;
        }

        public Builder setLoadEnd(int loadEnd) {
            this.loadEnd = loadEnd;
            return this;
        }

        public Builder setFirstPaint(int firstPaint) {
            this.firstPaint = firstPaint;
            return this;
        }

        public Builder setRequestCount(int requestCount) {
            this.requestCount = requestCount;
            return this;
        }

        public Builder setCacheHits(int cacheHits) {
            this.cacheHits = cacheHits;
            return this;
        }

        public Builder setResourceCount(int resourceCount) {
            this.resourceCount = resourceCount;
            return this;
        }

        public Builder setRedirects(int redirects) {
            this.redirects = redirects;
            return this;
        }

        public Builder setDnsTime(int dnsTime) {
            this.dnsTime = dnsTime;
            return this;
        }

        public Builder setConnectTime(int connectTime) {
            this.connectTime = connectTime;
            return this;
        }

        public Builder setSslTime(int sslTime) {
            this.sslTime = sslTime;
            return this;
        }

        public Builder setRequestTime(int requestTime) {
            this.requestTime = requestTime;
            return this;
        }

        public Builder setResponseTime(int responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        public Builder setDomParse(int domParse) {
            this.domParse = domParse;
            return this;
        }

        public Builder setDomLoad(int domLoad) {
            this.domLoad = domLoad;
            return this;
        }

        public Builder setOnloadTime(int onloadTime) {
            this.onloadTime = onloadTime;
            return this;
        }

        public Builder setBytesIn(int bytesIn) {
            this.bytesIn = bytesIn;
            return this;
        }

        public Builder setBytesOut(int bytesOut) {
            this.bytesOut = bytesOut;
            return this;
        }

        /**
         * 0 is stored as -1 and any other value as given: setMinLatency(0) gives -1 and
         * setMinLatency(35) gives 35. If this setter is never called, the field keeps its starting
         * 0.
         */
        public Builder setMinLatency(int minLatency) {
            this.minLatency = minLatency == 0 ? -1 : minLatency;
            return this;
        }

        /**
         * Uses the same 0-to-minus-one mapping as setMinLatency. setAvgLatency below has no such
         * mapping, so setAvgLatency(0) stores 0.
         */
        public Builder setMaxLatency(int maxLatency) {
            this.maxLatency = maxLatency == 0 ? -1 : maxLatency;
            return this;
        }

        public Builder setAvgLatency(int avgLatency) {
            this.avgLatency = avgLatency;
            return this;
        }

        public Builder setJsErrors(int jsErrors) {
            this.jsErrors = jsErrors;
            return this;
        }

        public Builder setFetchCount(int fetchCount) {
            this.fetchCount = fetchCount;
            return this;
        }

        public Builder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder setErrorCount(int errorCount) {
            this.errorCount = errorCount;
            return this;
        }

        /**
         * Creates a new record holding the builder's current values. The builder keeps its state,
         * so it can be reused after further setter calls.
         */
        public PageLoadRecord build() {
            return new PageLoadRecord(this);
        }
    }
}
