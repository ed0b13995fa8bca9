/*
 * Persists crash event JSON strings in two SharedPreferences files, one for records and one for
 * pending records, each named from a fixed prefix plus the process name. putRecord and
 * putPendingRecord skip the write when the backing file already holds maxStorageBytes or more, and
 * report any failure to InternalErrorReporter instead of throwing. The readers return the whole
 * map of a file, and removeRecords deletes entries by the same CrashEvent key used when writing.
 * Every method is static synchronized, so all calls share the class lock.
 */
package com.networkbench.agent.impl.crash.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.stats.InternalErrorReporter;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.File;
import java.util.Map;
import java.util.Queue;

import patient.JetSelf;

public class CrashStorage {

    /**
     * 5 MB (5242880 bytes), checked against the file size before each write.
     */
    public static int maxStorageBytes = 5 * 1024 * 1024;

    private static final String recordsPrefName = JetSelf.ventrodorsal("", "") + ConfigurationName.processName;
    private static final String pendingPrefName = JetSelf.ventrodorsal("", "") + ConfigurationName.processName;

    public static synchronized void putRecord(String key, String value) {
        try {
            long start = System.currentTimeMillis();

            // The size check reads the file on disk, and apply() writes asynchronously, so the
            // most recent writes may not be counted yet. A missing file gives -1, which passes the
            // check.
            if (getRecordsFileSize() < maxStorageBytes) {
                SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(recordsPrefName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable throwable) {
            // Failures are recorded, not rethrown, so putRecord returns normally to its caller.
            InternalErrorReporter.getInstance().record(InternalErrorReporter.STORAGE_FAILURE, 0, true);
        }
    }

    public static synchronized void putPendingRecord(String key, String value) {
        try {
            if (getPendingFileSize() < maxStorageBytes) {

                SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable throwable) {
            InternalErrorReporter.getInstance().record(InternalErrorReporter.STORAGE_FAILURE, 0, true);
            Log.d(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
        }
    }

    public static synchronized int getRecordCount() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(recordsPrefName, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = prefs.getAll();
        return allEntries.size();
    }

    /**
     * The map comes from getAll, which SharedPreferences does not allow callers to modify.
     */
    public static synchronized Map<String, ?> getRecords() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(recordsPrefName, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    public static synchronized Map<String, ?> getPendingRecords() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefName, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * Drops every record entry at once, unlike removeRecords, which deletes only the given keys.
     */
    public static synchronized void clearRecords() {

        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(recordsPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Byte length of the records file, or -1 when the file does not exist yet.
     */
    private static synchronized long getRecordsFileSize() {
        File file = new File(getRecordsFilePath());

        if (file.exists()) {
            return file.length();
        }

        return -1;
    }

    private static synchronized long getPendingFileSize() {
        File file = new File(getPendingFilePath());

        if (file.exists()) {
            return file.length();
        }

        return -1;
    }

    public static synchronized void clearPendingRecords() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static synchronized int getPendingCount() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefName, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = prefs.getAll();
        return allEntries.size();
    }

    /**
     * Each event's getKey() is removed; keys that are not present are simply ignored by the
     * editor.
     */
    public static synchronized void removeRecords(Queue<CrashEvent> records) {

        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(recordsPrefName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        for (CrashEvent record : records) {

            editor.remove(record.getKey());
            editor.apply();
        }
    }

    /**
     * putRecord's size check reads the file at this path, built from the package name and the
     * records file name.
     */
    private static synchronized String getRecordsFilePath() {

        return JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getContext().getPackageName() + JetSelf.ventrodorsal("", "") + recordsPrefName + JetSelf.ventrodorsal("", "");
    }

    private static synchronized String getPendingFilePath() {

        return JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getContext().getPackageName() + JetSelf.ventrodorsal("", "") + pendingPrefName + JetSelf.ventrodorsal("", "");
    }
}
