/*
 * Turns stack samples into an ANR (application not responding) report, together with timing,
 * session, memory, device, app and user-action details, and serializes it as a positional JSON
 * array for harvesting. The constructor records the start time, current screen and stack depth.
 * The samples list has to be assigned before collectStacks turns it into formatted strings, and
 * isValid then decides whether the report is worth sending. buildReport caches the detail JSON and
 * markAnr records an event id; asJsonArray reads both and falls back to empty strings when either
 * was skipped. The trace mode from AgentConfig picks the stack format: mode -1 puts one formatted
 * string per sample in the thread array, and any other mode appends grouped stacks at the end.
 */
package com.networkbench.agent.impl.anr;

import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.sampling.StackSample;
import com.networkbench.agent.impl.crash.CrashExtras;
import com.networkbench.agent.impl.crash.ErrorEventRecorder;
import com.networkbench.agent.impl.crash.MemoryStats;
import com.networkbench.agent.impl.crash.NBSErrorEventType;
import com.networkbench.agent.impl.data.ActivityRecord;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.ActionDatas;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.LogUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import patient.JetSelf;

public class AnrReport extends HarvestableArray {
    private static final String LOG_TAG = JetSelf.ventrodorsal("", "");
    private static Logger log = LoggerFactory.getLogger();

    /**
     * collectStacks drops any sample whose top frame starts with this prefix.
     */
    private static String IGNORED_PREFIX = JetSelf.ventrodorsal("",
            "");

    /**
     * If any collected stack string contains one of these substrings, isValid rejects the whole
     * report.
     */
    private static final String[] filterKeywords = new String[]{JetSelf.ventrodorsal("", ""),
            JetSelf.ventrodorsal("", ""),
            JetSelf.ventrodorsal("", ""),
            JetSelf.ventrodorsal("", "")};

    /**
     * Written into the activity record only when extended error data is enabled.
     */
    public int anrCount = 1;
    public String appVersion = JetSelf.ventrodorsal("", "");
    public String sessionId = JetSelf.ventrodorsal("",
            "");
    public String sessionTag;
    /**
     * collectStacks and buildThreadArray dereference this list, so it has to be assigned before
     * either runs.
     */
    public List<StackSample> samples;
    /**
     * Filled by collectStacks with one formatted string per kept sample, then read by isValid and
     * buildThreadArray.
     */
    public StackList<String> stackStrings;
    public Map<Thread, StackTraceElement[]> threadStackTraces;
    private long startTime;

    /**
     * Stays empty unless markAnr runs first.
     */
    private String anrTimestamp = "";
    /**
     * Upper bound on frames per formatted stack, passed to formatStack and buildGroupedStacks.
     */
    private int stackDepth = 100;
    private HashMap<String, JsonObject> extraData;
    private SecureRandom random;
    private String activityName;
    /**
     * Null until buildReport runs, in which case asJsonArray emits an empty string for this slot.
     */
    private String reportJson = null;
    private Map threadTraces;
    private String processName = "";

    /**
     * startTime is in milliseconds: asJsonArray converts it to seconds, and buildActionArray
     * compares action timestamps with it directly.
     */
    public AnrReport(long startTime) throws AgentException {
        this.random = JsonHelper.newSecureRandom();
        this.startTime = startTime;
        this.stackStrings = new StackList<String>();
        this.activityName = Harvest.currentActivityOrFragmentName;
        this.extraData = new HashMap<String, JsonObject>();
        this.stackDepth = Harvest.getInstance().getConfiguration().getStackDepth();

        // a configured depth of 0 falls back to the default
        if (this.stackDepth == 0) {
            this.stackDepth = 100;
        }
    }

    /**
     * Only trace mode -1 fills this array; other modes return it empty because their stacks are
     * appended as grouped stacks instead. Each entry is a triple of the main looper thread's id,
     * its name and one stack string.
     */
    private JsonArray buildThreadArray() {
        JsonArray jsonArray = new JsonArray();
        if (AgentConfig.getInstance().getAnrTraceMode() == -1) {
            for (String str : this.stackStrings) {
                JsonArray jsonArray2 = new JsonArray();
                jsonArray2.add(new JsonPrimitive(Long.valueOf(Looper.getMainLooper()
                        .getThread()
                        .getId())));
                jsonArray2.add(new JsonPrimitive(Looper.getMainLooper().getThread().getName()));
                jsonArray2.add(new JsonPrimitive(str));
                jsonArray.add(jsonArray2);
            }
            LogUtil.debug(LOG_TAG, JetSelf.ventrodorsal("", "") + this.samples.size());
        }

        return jsonArray;
    }

    /**
     * Returns the configured end time, or startTime when no positive end time is set, for example
     * an end time of 0 yields startTime.
     */
    private long getDuration() {
        long d = AgentConfig.getInstance().getAnrEndTime();
        if (d <= 0)
            d = startTime;
        return d;
    }

    /**
     * Two fields start at zero. Extended mode collects full memory statistics into the object plus
     * a memory state, while the other mode adds only app and total memory. Extras, recent entries
     * and user actions follow.
     */
    private String buildJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), Integer.valueOf(0));
        jsonObject.addProperty(JetSelf.ventrodorsal("", ""), Integer.valueOf(0));
        if (AgentConfig.getInstance().isExtendedErrorDataEnabled()) {
            MemoryStats.collect(AgentConfig.getInstance().getContext(), jsonObject);
            jsonObject.addProperty(JetSelf.ventrodorsal("", ""), MemoryStats.getMemoryState());
        } else {
            jsonObject.addProperty(JetSelf.ventrodorsal("", ""), Long.valueOf(MemoryStats.getAppMemory(AgentConfig.getInstance().getContext())));
            jsonObject.addProperty(JetSelf.ventrodorsal("", ""), Long.valueOf(MemoryStats.getTotalMemory()));
        }
        JsonElement extras = CrashExtras.toJson();
        log.debug(JetSelf.ventrodorsal("", "") + extras.toString());
        jsonObject.add(JetSelf.ventrodorsal("", ""), extras);
        JsonArray recentArray = JsonHelper.buildRecentArray();
        jsonObject.add(JetSelf.ventrodorsal("", ""), recentArray);
        jsonObject.add(JetSelf.ventrodorsal("", ""), buildActionArray());
        return jsonObject.toString();
    }

    /**
     * Caches the detail JSON so asJsonArray only reads it; call this before serializing, or the
     * detail slot is an empty string.
     */
    public void buildReport() {
        this.reportJson = buildJson();
    }

    /**
     * Slot positions carry the meaning, so inserting or moving a slot shifts everything after it.
     * The activity name occupies two slots. The grouped stacks land after slot 15 or after slot
     * 17, depending on whether extended data added two slots.
     */
    @Override
    public JsonArray asJsonArray() {
        JsonArray anrReportArray = new JsonArray();

        // Milliseconds become whole seconds before the time adjustment, for example 1,500,900 ms
        // becomes 1500.
        anrReportArray.add(new JsonPrimitive(AgentConfig.getInstance().adjustTime(TimeUnit.SECONDS.convert(this.startTime, TimeUnit.MILLISECONDS))));

        anrReportArray.add(new JsonPrimitive(AgentConfig.getInstance().adjustTime(getDuration())));

        anrReportArray.add(new JsonPrimitive(Integer.valueOf(JsonHelper.getCurrentState())));

        anrReportArray.add(new JsonPrimitive(this.appVersion));

        anrReportArray.add(new JsonPrimitive(this.activityName == null ? "" : this.activityName));

        anrReportArray.add(new JsonPrimitive(this.sessionId));

        anrReportArray.add(buildThreadArray());

        anrReportArray.add(new JsonPrimitive(this.activityName == null ? "" : this.activityName));

        anrReportArray.add(new JsonPrimitive(this.processName));

        anrReportArray.add(new JsonPrimitive(this.sessionTag));

        anrReportArray.add(HttpStatusUtil.buildDeviceInfo(AgentConfig.getInstance().getContext()));
        anrReportArray.add(HttpStatusUtil.buildAppInfo());
        anrReportArray.add(new JsonPrimitive(this.reportJson == null ? "" : this.reportJson));

        anrReportArray.add(new JsonPrimitive(""));

        // Gson stores a null element as JSON null, so this slot stays present.
        anrReportArray.add((JsonElement) null);

        // The constructor creates this map and getExtraData hands it out, so callers add entries
        // there before serialization.
        if (extraData != null)
            anrReportArray.add(JsonHelper.toJsonObject(extraData));
        else
            anrReportArray.add(new JsonObject());

        // Extended mode adds the event id from markAnr and an activity record carrying the ANR
        // count, a day value and the trace mode.
        if (AgentConfig.getInstance().isExtendedErrorDataEnabled()) {
            anrReportArray.add(new JsonPrimitive(anrTimestamp));
            ActivityRecord activityRecord = new ActivityRecord(AgentConfig.getInstance(), AgentConfig.getInstance().getAppState());
            activityRecord.getData().add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Integer.valueOf(anrCount)));
            activityRecord.getData().add(JetSelf.ventrodorsal("", ""),
                    new JsonPrimitive(Integer.valueOf(JsonHelper.getDayValue())));
            activityRecord.getData().add(JetSelf.ventrodorsal("", ""),
                    new JsonPrimitive(Integer.valueOf(AgentConfig.getInstance().getAnrTraceMode())));

            anrReportArray.add(new JsonPrimitive(activityRecord.asJsonObject().toString()));
        }
        // Any mode other than -1 sends the grouped stacks here as a JSON string, because the
        // thread array was left empty.
        if (AgentConfig.getInstance().getAnrTraceMode() != -1) {
            anrReportArray.add(new JsonPrimitive(buildGroupedStacks(this.samples, this.stackDepth).toString()));
        }

        return anrReportArray;
    }

    public HashMap<String, JsonObject> getExtraData() {
        return extraData;
    }

    public String getProcessName() {
        return processName;
    }

    /**
     * Formats only the final sample, the same way collectStacks does, into a single id, name and
     * stack triple. The result is empty when there are no samples or the last one is null.
     */
    public JsonArray buildLastStack() {
        JsonArray stackArray = new JsonArray();
        if (this.samples != null && this.samples.size() > 0) {
            StackSample lastSample = this.samples.get(this.samples.size() - 1);
            if (lastSample != null) {
                String sample = formatStack(this.stackDepth, lastSample.getStackTrace(), 0).toString();
                JsonArray jsonArray2 = new JsonArray();
                jsonArray2.add(new JsonPrimitive(Long.valueOf(Looper.getMainLooper()
                        .getThread()
                        .getId())));
                jsonArray2.add(new JsonPrimitive(Looper.getMainLooper().getThread().getName()));
                jsonArray2.add(new JsonPrimitive(sample == null ? "" : sample));
                stackArray.add(jsonArray2);
            }
        }
        return stackArray;
    }

    /**
     * A report needs at least two stack strings, so null or one entry fails. After that, any entry
     * that matches a filter keyword rejects it.
     */
    public boolean isValid() {

        int stringSize;
        if (this.stackStrings == null)
            return false;
        else {
            stringSize = this.stackStrings.size();
            if (stringSize <= 1) {
                return false;
            } else {
                for (String ss : this.stackStrings) {
                    // Null entries are skipped instead of rejecting the report.
                    if (ss == null) continue;

                    boolean isFiltered = isFiltered(ss);
                    if (isFiltered)
                        return false;

                    boolean containsKeyword = ss.contains(JetSelf.ventrodorsal("", ""));
                    if (containsKeyword && stringSize == 1)
                        return false;
                }

                return true;
            }
        }
    }

    /**
     * Each call appends to stackStrings without clearing it, so calling twice duplicates entries.
     */
    public void collectStacks() {
        for (StackSample sample : this.samples) {
            String f;
            StackTraceElement[] stackTraceElements = sample.getStackTrace();

            // A sample with no frames formats to an empty string, so the else branch never appends
            // anything.
            if (stackTraceElements.length > 0) {
                boolean isIgnored = isIgnored(stackTraceElements[0].toString());
                if (isIgnored) continue;
                f = formatStack(this.stackDepth, stackTraceElements, 0).toString();
                // An empty result, for example when every frame within the depth limit was dropped
                // by formatStack, is not stored.
                if (TextUtils.isEmpty(f)) continue;
                stackStrings.append(f);
            } else {
                f = formatStack(this.stackDepth, stackTraceElements, 0).toString();
                if (TextUtils.isEmpty(f)) continue;
                stackStrings.append(f);
            }
        }
    }

    /**
     * anrAction -1 disables actions, 0 means no limit, and a positive n caps the output at n
     * entries. Only actions timestamped strictly after startTime qualify. With anrAction 2 and
     * three qualifying actions, the first two in list order are kept.
     */
    public JsonArray buildActionArray() {
        JsonArray jsonArray = new JsonArray();
        ActionDatas actionDatas = Harvest.getInstance().getHarvestData().getActionDatas();
        int anrAction = HarvestConfiguration.getDefaultHarvestConfiguration().getAnrAction();
        if (anrAction == -1) return jsonArray;

        for (ActionData actionData : actionDatas.getActionDatas()) {
            long anrTime = actionData.getTimestamp();
            // The cap is measured against entries actually added, so an action whose array comes
            // back null does not use up the limit.
            if (anrTime > this.startTime && (anrAction == 0 || anrAction > jsonArray.size())) {
                ActionDataJsonArray actionDataJsonArray = new ActionDataJsonArray(actionData, this.startTime, anrTime);
                JsonArray actionDataArray = actionDataJsonArray.asJsonArray();
                if (actionDataArray != null) {
                    jsonArray.add(actionDataArray);
                }
            }
        }

        return jsonArray;
    }

    /**
     * The id is built from the current wall-clock time. It is recorded as an anr error event, and
     * the same value fills the timestamp slot in extended mode.
     */
    public void markAnr() {
        this.anrTimestamp = AgentConfig.getInstance().createEventId(System.currentTimeMillis());
        ErrorEventRecorder.getInstance().record(NBSErrorEventType.anr, anrTimestamp);
    }

    /**
     * A null string is never ignored. Otherwise a match on either fixed prefix ignores it.
     */
    private boolean isIgnored(String filterStr) {
        if (filterStr == null) return false;
        else if (filterStr.startsWith(IGNORED_PREFIX))
            return true;
        else if (filterStr.startsWith(JetSelf.ventrodorsal("", "")))
            return true;

        return false;
    }

    /**
     * Plain substring match, true as soon as any keyword is found.
     */
    private boolean isFiltered(String str) {
        boolean isInclude = false;
        if (str != null) {
            for (String s : filterKeywords) {
                if (str.contains(s)) {
                    isInclude = true;
                    break;
                }
            }
        }
        return isInclude;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Returns an empty builder when the depth is 0, the trace is null or empty, or startIdx is
     * past the end. Each kept frame becomes one line with a fixed prefix and a trailing newline.
     */
    private StringBuilder formatStack(int maxStackDepth, StackTraceElement[] elements, int startIdx) {
        StringBuilder stackBuilder = new StringBuilder();
        int i;
        int m;
        if (maxStackDepth == 0 || elements == null || elements.length == 0 || startIdx >= elements.length) {
            log.debug(JetSelf.ventrodorsal("", ""));
            return stackBuilder;
        }

        int temp = startIdx;
        m = 0;
        // Frames dropped by the prefix check still count toward maxStackDepth, so the output can
        // have fewer lines than the depth.
        for (i = temp; i < elements.length && m < maxStackDepth; i++) {
            ++m;
            if (!elements[i].toString().startsWith(JetSelf.ventrodorsal("", ""))) {
                stackBuilder.append(JetSelf.ventrodorsal("", "") + elements[i] + "\n");
            }
        }

        // the remaining count is only noted when the depth limit cut the trace short
        if (i < elements.length && !TextUtils.isEmpty(stackBuilder)) {
            stackBuilder.append(JetSelf.ventrodorsal("", ""));
            stackBuilder.append(elements.length - i);
            stackBuilder.append(JetSelf.ventrodorsal("", ""));
        }

        return stackBuilder;
    }

    public void setThreadStackTraces(Map<Thread, StackTraceElement[]> threadStackTraces) {
        this.threadStackTraces = threadStackTraces;
    }

    public void setThreadTraces(Map traces) {
        this.threadTraces = traces;
    }

    /**
     * Each sample becomes a frame array, and identical arrays are merged with a count, for example
     * samples A, A, B give {2, A} and {1, B}. Grouping relies on Gson JsonArray equality comparing
     * contents. Group order follows HashMap iteration, not sample order.
     */
    public JsonArray buildGroupedStacks(List<StackSample> stacks, int maxDepth) {
        JsonArray groupedTraces = new JsonArray();
        if (stacks == null || stacks.size() == 0) return groupedTraces;

        try {
            Map<JsonArray, Integer> stackGroup = new HashMap<JsonArray, Integer>();
            JsonArray stackArray = buildStackArray(stacks.get(0).getStackTrace(), maxDepth);
            // A single sample skips the map and returns one group with count 1.
            if (stacks.size() == 1) {
                JsonObject object = new JsonObject();
                object.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(1));
                object.add(JetSelf.ventrodorsal("", ""), stackArray);
                groupedTraces.add(object);
                return groupedTraces;
            }
            // identical stacks are merged and counted
            stackGroup.put(stackArray, 1);
            for (int i = 1; i < stacks.size(); i++) {
                JsonArray tempArray = buildStackArray(stacks.get(i).getStackTrace(), maxDepth);
                if (stackGroup.containsKey(tempArray)) {
                    int count = stackGroup.get(tempArray);
                    stackGroup.put(tempArray, count + 1);
                } else {
                    stackGroup.put(tempArray, 1);
                }
            }
            for (JsonArray key : stackGroup.keySet()) {
                JsonObject object = new JsonObject();
                object.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(stackGroup.get(key)));
                object.add(JetSelf.ventrodorsal("", ""), key);
                groupedTraces.add(object);
            }
        } catch (Throwable e) {
        }

        return groupedTraces;
    }

    /**
     * realDepth reaches k + 1 at the k-th frame, so exactly maxDepth frames are added before the
     * truncation marker. With 150 frames and depth 100, frames 149 down to 50 are kept. The marker
     * appears even when the trace had exactly maxDepth frames.
     */
    public JsonArray buildStackArray(StackTraceElement[] elements, int maxDepth) {
        JsonArray stackArray = new JsonArray();
        if (elements == null || elements.length == 0) return stackArray;
        int realDepth = 1;

        // walks the trace from its outermost frame inwards
        for (int i = elements.length - 1; i >= 0; i--) {

            realDepth++;

            StackTraceElement se = elements[i];
            stackArray.add(new JsonPrimitive(se.toString()));
            if (realDepth > maxDepth) {
                stackArray.add(new JsonPrimitive(JetSelf.ventrodorsal("", "")));
                break;
            }
        }
        return stackArray;
    }

    /**
     * The start time as a decimal string of milliseconds.
     */
    public String getStartTime() {
        return "" + this.startTime;
    }
}
