/*
 * Holds one event as four text fields and thirteen integer fields, and turns them into a
 * positional JSON array for harvesting or into one concatenated string. Records are made only
 * through the nested Builder. Its chained setters fill the builder's own fields, build() hands the
 * builder to the private constructor, and the constructor copies each value out through the
 * builder's static getters. The record has no setters, so its values stay as they were at build
 * time. The builder can keep changing and build again, and each build copies the values it holds
 * at that moment.
 */
package com.networkbench.agent.impl.webview.payload;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

import patient.StringDecoder;

public class EventRecord extends HarvestableArray {
    /**
     * When the record comes from build(), these four strings are never null: the builder starts
     * them as empty strings and each string setter turns null into an empty string.
     */
    private String eventName;
    private String eventCategory;
    private String eventLabel;
    private String eventValue;
    /**
     * None of the integer fields has a range check anywhere in this class, so negative, zero and
     * very large values all reach the JSON unchanged.
     */
    private int eventId;
    private int startTime;
    private int endTime;
    private int duration;
    private int itemCount;
    private int errorCode;
    private int statusCode;
    private int retryCount;
    private int timeoutMs;
    private int cacheSize;
    private int queueDepth;
    private int priority;
    private int flags;

    /**
     * The array's meaning is purely positional: index 0 is eventId, 1 eventName, 2 eventCategory,
     * 3 to 14 the twelve integers from startTime through flags in the order listed, 15 eventLabel
     * and 16 eventValue, 17 entries in all. Moving or inserting a line shifts every later index of
     * the output.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new JsonPrimitive(this.eventId));
        jsonArray.add(new JsonPrimitive(this.eventName));
        jsonArray.add(new JsonPrimitive(this.eventCategory));
        jsonArray.add(new JsonPrimitive(this.startTime));
        jsonArray.add(new JsonPrimitive(this.endTime));
        jsonArray.add(new JsonPrimitive(this.duration));
        jsonArray.add(new JsonPrimitive(this.itemCount));
        jsonArray.add(new JsonPrimitive(this.errorCode));
        jsonArray.add(new JsonPrimitive(this.statusCode));
        jsonArray.add(new JsonPrimitive(this.retryCount));
        jsonArray.add(new JsonPrimitive(this.timeoutMs));
        jsonArray.add(new JsonPrimitive(this.cacheSize));
        jsonArray.add(new JsonPrimitive(this.queueDepth));
        jsonArray.add(new JsonPrimitive(this.priority));
        jsonArray.add(new JsonPrimitive(this.flags));
        // Label and value come last, after all the integers, although they are declared beside the
        // other strings.
        jsonArray.add(new JsonPrimitive(this.eventLabel));
        jsonArray.add(new JsonPrimitive(this.eventValue));
        return jsonArray;
    }

    /**
     * Writes each field after a prefix returned by StringDecoder.decode, in the same order as
     * asJsonArray, so the text follows the array's index order field for field.
     */
    @Override
    public String toString() {
        String errorStr = "";
        // A prefix is decoded again for every field on every call, and nothing is cached between
        // calls.
        errorStr += StringDecoder.decode("", "") + this.eventId;
        errorStr += StringDecoder.decode("", "") + this.eventName;
        errorStr += StringDecoder.decode("", "") + this.eventCategory;
        errorStr += StringDecoder.decode("", "") + this.startTime;
        errorStr += StringDecoder.decode("", "") + this.endTime;
        errorStr += StringDecoder.decode("", "") + this.duration;
        errorStr += StringDecoder.decode("", "") + this.itemCount;
        errorStr += StringDecoder.decode("", "") + this.errorCode;
        errorStr += StringDecoder.decode("", "") + this.statusCode;
        errorStr += StringDecoder.decode("", "") + this.retryCount;
        errorStr += StringDecoder.decode("", "") + this.timeoutMs;
        errorStr += StringDecoder.decode("", "") + this.cacheSize;
        errorStr += StringDecoder.decode("", "") + this.queueDepth;
        errorStr += StringDecoder.decode("", "") + this.priority;
        errorStr += StringDecoder.decode("", "") + this.flags;
        errorStr += StringDecoder.decode("", "") + this.eventLabel;
        errorStr += StringDecoder.decode("", "") + this.eventValue;
        return errorStr;
    }

    /**
     * Only build() calls this, passing the builder itself. A null builder would return before any
     * assignment and leave the strings null and the integers 0, but build() never passes null.
     */
    private EventRecord(Builder builder) {
        if (builder == null) {
            return;
        }
        // Values are copied field by field, so later setter calls on the same builder do not
        // change this record, and the copied strings are immutable.
        this.eventName = Builder.getEventName(builder);
        this.eventCategory = Builder.getEventCategory(builder);
        this.eventLabel = Builder.getEventLabel(builder);
        this.eventValue = Builder.getEventValue(builder);
        this.eventId = Builder.getEventId(builder);
        this.startTime = Builder.getStartTime(builder);
        this.endTime = Builder.getEndTime(builder);
        this.duration = Builder.getDuration(builder);
        this.itemCount = Builder.getItemCount(builder);
        this.errorCode = Builder.getErrorCode(builder);
        this.statusCode = Builder.getStatusCode(builder);
        this.retryCount = Builder.getRetryCount(builder);
        this.timeoutMs = Builder.getTimeoutMs(builder);
        this.cacheSize = Builder.getCacheSize(builder);
        this.queueDepth = Builder.getQueueDepth(builder);
        this.priority = Builder.getPriority(builder);
        this.flags = Builder.getFlags(builder);
    }

    /**
     * Every string starts as an empty string and every integer as 0, so a field whose setter is
     * never called still serializes with those starting values.
     */
    public static class Builder {
        private int eventId = 0;
        private String eventName = "";
        private String eventCategory = "";
        private String eventValue = "";
        private int startTime = 0;
        private int endTime = 0;
        private int duration = 0;
        private int itemCount = 0;
        private int errorCode = 0;
        private int statusCode = 0;
        private int retryCount = 0;
        private int timeoutMs = 0;
        private int cacheSize = 0;
        private int queueDepth = 0;
        private int priority = 0;
        private int flags = 0;
        private String eventLabel = "";

        /**
         * These static accessors let the outer constructor read the builder's state. Each returns
         * the stored value with no conversion.
         */
        public static String getEventName(Builder builder) {
            return builder.eventName;
        }

        public static String getEventCategory(Builder builder) {
            return builder.eventCategory;
        }

        public static String getEventLabel(Builder builder) {
            return builder.eventLabel;
        }

        public static String getEventValue(Builder builder) {
            return builder.eventValue;
        }

        public static int getEventId(Builder builder) {
            return builder.eventId;
        }

        public static int getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static int getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static int getDuration(Builder builder) {
            return builder.duration;
        }

        public static int getItemCount(Builder builder) {
            return builder.itemCount;
        }

        public static int getErrorCode(Builder builder) {
            return builder.errorCode;
        }

        public static int getStatusCode(Builder builder) {
            return builder.statusCode;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static int getTimeoutMs(Builder builder) {
            return builder.timeoutMs;
        }

        public static int getCacheSize(Builder builder) {
            return builder.cacheSize;
        }

        public static int getQueueDepth(Builder builder) {
            return builder.queueDepth;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        /**
         * Every setter returns this so calls can be chained. For example, new
         * Builder().setEventId(7).setEventName(null).build() gives eventId 7 and an empty
         * eventName, with all other fields at their starting values.
         */
        public Builder setEventName(String eventName) {
            this.eventName = eventName == null ? "" : eventName;
            return this;
        }

        /**
         * Integer setters store the argument exactly as given, with no special handling of 0,
         * unlike the latency setters in PageLoadRecord.
         */
        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEventCategory(String eventCategory) {
            this.eventCategory = eventCategory == null ? "" : eventCategory;
            return this;
        }

        public Builder setStartTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEventLabel(String eventLabel) {
            this.eventLabel = eventLabel == null ? "" : eventLabel;
            return this;
        }

        public Builder setEndTime(int endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setEventValue(String eventValue) {
            this.eventValue = eventValue == null ? "" : eventValue;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setCacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setQueueDepth(int queueDepth) {
            this.queueDepth = queueDepth;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }


        /**
         * Each call makes a new record from the builder's current state. The builder is not reset,
         * so repeated calls give records with equal values until a setter changes something.
         */
        public EventRecord build() {
            return new EventRecord(this);
        }
    }
}
