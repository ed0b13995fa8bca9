/*
 * Describes one error event and turns it into a JSON object for harvesting. Callers fill a Builder
 * with the message, stack entries, attributes, priority, level and time stamp, then call build().
 * build() creates an event that captures its creation time, the build id, device info and a
 * snapshot of thread info from JsonHelper. asJsonObject writes the basic fields, adds thread,
 * device, foreground and activity data only when extended error data is enabled in AgentConfig,
 * and adds plugin results only when some were stored through getPluginData. getKey joins the
 * random id and the creation time, and CrashEventQueue and CrashStorage use it as the storage key.
 */
package com.networkbench.agent.impl.crash.store;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.ErrorEventRecorder;
import com.networkbench.agent.impl.crash.NBSErrorEventType;
import com.networkbench.agent.impl.data.AnomalousData;
import com.networkbench.agent.impl.data.ActivityRecord;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import patient.JetSelf;

public class CrashEvent extends HarvestableObject {
    public static final int SCHEMA_VERSION = 2;
    public static final String DEFAULT_TYPE = JetSelf.ventrodorsal("", "");

    /**
     * Builder limits: messages are cut to maxMessageLength characters, attribute JSON longer than
     * maxMapJsonLength (131072 characters) is replaced, and maxStackDepth is passed to
     * JsonHelper.getStackTrace for each throwable.
     */
    public static int maxMessageLength = 1024;
    public static int maxMapJsonLength = 1024 * 128;
    public static int maxStackDepth = 100;

    private JsonArray stackTrace;
    private String timestamp;
    private String attributes;

    /**
     * The constructor replaces this empty array with a fresh snapshot through refreshThreads.
     */
    private JsonArray threadInfo = new JsonArray();

    private long startTime;
    private int priority;
    private int errorLevel = 2;
    private String buildId;
    private String deviceInfo;
    private String foregroundState;
    private Map extras;

    private JsonArray imageUuids = new JsonArray();

    private long customTime;
    public int imageUuid;
    private long threadId;
    /**
     * Read from AgentConfig once, when the event object is created.
     */
    private String sessionId = AgentConfig.getInstance().getSessionId();
    /** 崩溃时跑的探测任务的结果，以任务名为键 */
    private final Map<String, JsonObject> pluginData = new java.util.concurrent.ConcurrentHashMap<String, JsonObject>();


    public JsonArray getStackTrace() {
        return this.stackTrace;
    }


    @Override
    public JsonObject asJsonObject() {

        JsonObject json = new JsonObject();

        // without a custom time, the creation time is converted to seconds
        if (customTime <= 0) {
            // TimeUnit conversion truncates, so a startTime of 5999 ms becomes 5 before
            // convertErrorTime is applied.
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().convertErrorTime(TimeUnit.SECONDS.convert(startTime, TimeUnit.MILLISECONDS))));
        } else {
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().convertErrorTime(customTime)));
        }

        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(priority));
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(errorLevel));
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(timestamp));
        json.add(JetSelf.ventrodorsal("", ""), stackTrace);
        json.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(buildId));
        // The same flag is checked again below; when it is off, the event carries only the basic
        // fields and the attributes.
        if (AgentConfig.getInstance().isExtendedErrorDataEnabled()) {
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(""));
        }
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(attributes));

        if (AgentConfig.getInstance().isExtendedErrorDataEnabled()) {
            // A null threadInfo is written as an empty array, so this key is present whenever
            // extended data is on.
            json.add(JetSelf.ventrodorsal("", ""), this.threadInfo == null ? new JsonArray() : this.threadInfo);
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(deviceInfo));
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(foregroundState));
            // The activity record is built at serialization time from the current activity trace
            // in AgentConfig and this event's threadId, and is embedded as a JSON string rather
            // than an object.
            ActivityRecord activityRecord = new ActivityRecord(AgentConfig.getInstance(), AgentConfig.getInstance().getActivityTrace(), threadId);
            json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(activityRecord.asJsonObject().toString()));
        }
        // The plugins key appears only when at least one result was stored; the backing
        // ConcurrentHashMap allows writers on other threads.
        if (!pluginData.isEmpty()) {
            json.add("plugins", JsonHelper.toJsonObject(pluginData));
        }

        return json;
    }

    /**
     * Only the Builder creates events. The first argument is stored in the field named timestamp;
     * build passes the message content there and the stamped time as foreground.
     */
    private CrashEvent(String content, JsonArray stackTrace, String attributes, int priority, int errorLevel, int imageUuid, String foreground,
                       Map extras, JsonArray imageUuids) {
        super();
        this.timestamp = content;
        this.stackTrace = stackTrace;
        this.attributes = attributes;
        // Creation time in milliseconds; both asJsonObject and getKey depend on it.
        this.startTime = System.currentTimeMillis();
        this.priority = priority;
        this.errorLevel = errorLevel;
        this.buildId = NBSAgent.getBuildId();

        this.deviceInfo = JsonHelper.getDeviceInfo(AgentConfig.getInstance().getContext(), false);

        // Thread info is captured here; call refreshThreads again to replace it with a later
        // snapshot.
        refreshThreads();

        this.imageUuid = imageUuid;
        this.foregroundState = foreground;
        this.extras = extras;
        this.imageUuids = imageUuids;
        this.threadId = System.currentTimeMillis();
    }

    /**
     * Serializes an attribute map with a new Gson instance; setAttributes relies on it.
     */
    public static JsonElement mapToJson(Map<String, Object> map) {
        return new Gson().toJsonTree(map);
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the live map, so entries put here appear in the next asJsonObject call.
     */
    public Map<String, JsonObject> getPluginData() {
        return pluginData;
    }

    public void refreshThreads() {
        this.threadInfo = JsonHelper.getThreadsInfo();
    }

    /**
     * Collects event fields step by step. Each setter returns the same Builder so calls can chain.
     * Null input to addThrowable, setMessage or setAttributes, or a null name to addEntry, leaves
     * the Builder unchanged.
     */
    public static class Builder {
        private String content = "";
        private JsonArray stackTrace = new JsonArray();
        private String attributes = "";
        private int priority = 0;
        /**
         * Thread id and name default to the thread that creates the Builder and label each
         * addThrowable entry; applyAnomalousData replaces them.
         */
        private long threadId = Thread.currentThread().getId();
        private String threadName = Thread.currentThread().getName();
        private int errorLevel;
        private String timestamp;
        private JsonArray imageUuids;
        /**
         * A random id from 0 to 9999, passed to the event as imageUuid, so it forms the first part
         * of the event's key.
         */
        public int randomId = JsonHelper.getRandom().nextInt(10000);

        /**
         * Builds a small fixed object that replaces attributes whose JSON is too long.
         */
        private JsonObject emptyAttributesJson() {
            JsonObject result = new JsonObject();
            result.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JetSelf.ventrodorsal("", "")));
            return result;
        }

        public Builder addThrowable(Throwable problem) {

            if (problem == null) {
                return this;
            }

            // Any failure while building the entry is swallowed before the add, so a failing
            // throwable adds nothing and the builder is still returned.
            try {
                // Each throwable adds a three-element array: the thread id, the thread name or an
                // empty string, and the stack text limited to maxStackDepth.
                JsonArray entry = new JsonArray();
                entry.add(new JsonPrimitive(threadId));//线程号
                entry.add(new JsonPrimitive(threadName == null ? "" : threadName));//线程名字
                entry.add(new JsonPrimitive(JsonHelper.getStackTrace(maxStackDepth, problem).toString()));
                stackTrace.add(entry);

            } catch (Throwable ex) {
            }

            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Formats the current time with AgentConfig and also records a customError event with that
         * time in ErrorEventRecorder, so the call has an effect outside the Builder.
         */
        public Builder stampTime() {
            this.timestamp = AgentConfig.getInstance().formatTime(System.currentTimeMillis());
            ErrorEventRecorder.getInstance().record(NBSErrorEventType.customError, timestamp);
            return this;
        }

        /**
         * Replaces the whole array and drops entries added earlier by addThrowable or addEntry.
         */
        public Builder setStackTrace(JsonArray stack) {
            stackTrace = stack;
            return this;
        }

        public Builder setErrorLevel(int errorLevel) {
            this.errorLevel = errorLevel;
            return this;
        }

        public Builder addEntry(String name, String value) {
            if (name == null) {
                return this;
            }

            try {

                // Name-value entries use the same three-element shape as throwable entries: 0 in
                // the thread-id slot, then the value, then the name.
                JsonArray entry = new JsonArray();
                entry.add(new JsonPrimitive(0));
                entry.add(new JsonPrimitive(value == null ? "" : value));
                entry.add(new JsonPrimitive(name));

                stackTrace.add(entry);
            } catch (Throwable ex) {
            }

            return this;
        }

        public Builder setMessage(String message) {
            if (message == null) {
                return this;
            }

            // With the default limit of 1024, a 1500-character message keeps only its first 1024
            // characters.
            if (message.length() > maxMessageLength) {
                this.content = message.substring(0, maxMessageLength);
            } else {
                this.content = message;
            }


            return this;
        }

        public Builder setAttributes(Map<String, Object> attributes) {
            if (attributes == null) {
                return this;
            }
            JsonElement json = mapToJson(attributes);

            this.attributes = json.toString();

            // For example, a map whose JSON runs to 200000 characters exceeds the 131072 limit.
            // The attributes then become the fixed object from emptyAttributesJson instead of
            // being truncated.
            if (this.attributes.length() > maxMapJsonLength) {
                this.attributes = emptyAttributesJson().toString();
            }

            return this;
        }

        public CrashEvent build() {

            // Each call creates a new event with its own creation time and device info and reads
            // extras from AgentConfig. Two events built from one Builder share its randomId and
            // the same stackTrace array.
            return new CrashEvent(content, stackTrace, attributes, priority, errorLevel, randomId, timestamp, AgentConfig.getInstance().getExtras(),
                    imageUuids);
        }

        public Builder applyAnomalousData(AnomalousData data) {

            // Appends a separator string, the data's type and its throwable to any message set so
            // far. This bypasses setMessage, so maxMessageLength does not apply.
            this.content = this.content + JetSelf.ventrodorsal("", "") + data.type + data.getThrowable();

            this.threadId = data.getThreadId();
            this.threadName = data.getThreadName();
            this.imageUuids = data.getImageUuid();
            this.setStackTrace(data.getAllStacktrace());
            // Passing null makes setAttributes return at once, so the attributes keep their
            // current value.
            this.setAttributes((Map) null);
            this.setPriority(2);
            // Priority is forced to 2, and stamping the time also records a customError event.
            this.stampTime();
            return this;
        }

    }

    /**
     * The random id is followed by the creation time in milliseconds with no separator; for
     * example, id 42 and startTime 1000 give "421000".
     */
    public String getKey() {
        return String.valueOf(imageUuid) + String.valueOf(startTime);
    }
}
