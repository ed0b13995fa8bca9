/*
 * Process-wide task configuration made of a polling interval and a map of task entries keyed by
 * url. loadConfig first purges stale entries, then reads the interval, falling back to 60, and
 * rebuilds the map from a JSON array. getSortedEntries orders the entries for use, and resetFlags
 * re-arms consumed entries that are still valid.
 */
package com.networkbench.agent.impl.data.tasks;

import android.text.TextUtils;

import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import patient.StringDecoder;

public class TaskCache {
    /**
     * Defaults to 60 and is reset to 60 whenever the config value is missing, unparsable, zero or
     * negative.
     */
    public int interval = 60;
    /**
     * Keys are task urls; addEntry keeps the first entry seen for each url.
     */
    public Map<String, TaskEntry> entries = new ConcurrentHashMap();

    /**
     * Drops null values and entries that are both invalid and consumed; valid entries always stay,
     * and invalid entries stay until consumed. Keys are removed only after the scan finishes.
     */
    private void purgeExpired() {
        List<String> remove = new ArrayList();

        for (Map.Entry<String, TaskEntry> taskEntryEntry : this.entries.entrySet()) {
            TaskEntry taskEntry = taskEntryEntry.getValue();
            if (taskEntry == null) {
                remove.add(taskEntryEntry.getKey());
            } else if (taskEntry.isValid()) {
                continue;
            } else if (taskEntry.isConsumed()) {
                remove.add(taskEntryEntry.getKey());
            }
        }

        for (String key : remove) {
            this.entries.remove(key);
        }

    }

    /**
     * Sorts a copy of the values, so the map itself is untouched.
     */
    public List<TaskEntry> getSortedEntries() {
        List<TaskEntry> values = new ArrayList(this.entries.values());
        Collections.sort(values, new Comparator<TaskEntry>() {
            public int compareEntries(TaskEntry o1, TaskEntry o2) {
                // numbered urls in ascending order, then those with the marker or no number, alike among themselves
                return Long.compare(number(o1), number(o2));
            }

            // A url without the marker substring is read as an int, so "12" gives 12. A url that
            // contains the marker or fails to parse, such as "abc" or "99999999999" (beyond int
            // range), gives Long.MAX_VALUE. Urls "12", "3" and "abc" therefore sort as 3, 12, abc.
            private long number(TaskEntry entry) {
                try {
                    if (!entry.url.contains(StringDecoder.decode("",""))) {
                        return Integer.valueOf(entry.url);
                    }
                } catch (Throwable throwable) {
                    AgentConfig.log.logDebugWithThrowable(StringDecoder.decode("","") + entry.url, throwable);
                }
                return Long.MAX_VALUE;
            }

            @Override
            public int compare(TaskEntry o1, TaskEntry o2) {
                return compareEntries(o1, o2);
            }
        });
        return values;
    }

    public void resetFlags() {
        for (Map.Entry<String, TaskEntry> taskEntryEntry : this.entries.entrySet()) {
            TaskEntry taskEntry = taskEntryEntry.getValue();
            // Only entries still valid become usable again; invalid ones stay consumed, so the
            // next purgeExpired removes them.
            if (taskEntry != null && taskEntry.isConsumed() && taskEntry.isValid()) {
                taskEntry.setConsumed(false);
            }
        }

    }

    private TaskCache() {
    }

    public TaskCache loadConfig(JSONObject jsonObject) {
        try {
            // Runs before the array is read; when the array is present every entry is replaced
            // anyway, so the purge only matters when that read fails.
            this.purgeExpired();
            try {
                this.interval = jsonObject.getInt(StringDecoder.decode("",""));
                AgentConfig.log.logDebug(StringDecoder.decode("","") + this.interval);
                if (this.interval <= 0) {
                    this.interval = 60;
                }
            } catch (Throwable throwable) {
                this.interval = 60;
            }

            try {
                JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode("",""));
                if (jsonArray != null) {
                    // Clearing first means the new list fully replaces the old one rather than
                    // merging with it.
                    this.entries.clear();

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // A non-object element throws here and the inner catch ends the loop, so
                        // only the entries before it are kept.
                        JSONObject rawJSON = (JSONObject) jsonArray.get(i);
                        TaskEntry taskEntry = new TaskEntry();
                        // Entries whose parse fails are skipped without stopping the loop.
                        if (taskEntry.parse(rawJSON)) {
                            this.addEntry(taskEntry);
                        }
                    }
                }
            } catch (Throwable throwable) {
                AgentConfig.log.logDebugWithThrowable(StringDecoder.decode("",""), throwable);
            }
        } catch (Throwable throwable) {
            AgentConfig.log.logDebugWithThrowable(StringDecoder.decode("",""), throwable);
        }

        // Returns the same instance for chaining, even when parsing failed partway.
        return this;
    }

    private void addEntry(TaskEntry taskEntry) {
        // Skips empty urls and duplicates, so given two entries with url "5", only the first is
        // stored.
        if (!TextUtils.isEmpty(taskEntry.url) && !this.entries.containsKey(taskEntry.url)) {
            this.entries.put(taskEntry.url, taskEntry);
        }

    }

    public boolean isEmpty() {
        return this.entries.isEmpty();
    }

    public void clear() {
        this.entries.clear();
    }

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        public static final TaskCache instance = new TaskCache();

        private SingletonHolder() {
        }
    }

    public static TaskCache getInstance() {
        return SingletonHolder.instance;
    }
}
