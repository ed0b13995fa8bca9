/*
 * Selects the date keys of a page map whose day falls between the start and end days, inclusive.
 * Both bounds are cut to midnight in the default calendar before comparison. If nothing matches,
 * the end day is used instead and a marker file named by its midnight time in milliseconds is
 * created under the directory.
 */
package com.networkbench.agent.impl.plugin.log;

import com.networkbench.agent.impl.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import patient.JetSelf;

public class PageCache {
    private static final String logTag = JetSelf.ventrodorsal("", "");
    private long startTime;
    private long endTime;
    private Map<String, Long> pages;
    private String directory;

    public PageCache(long startTime, long endTime, Map<String, Long> pages, String directory) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pages = pages;
        this.directory = directory;
    }

    public String[] findPages() {
        // Stays empty unless the whole search succeeds; an unparseable key or a failed file
        // creation returns it unchanged.
        String[] result = new String[0];
        if (startTime > endTime) {
            LogUtil.warn(logTag, JetSelf.ventrodorsal("", ""));
            return result;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(JetSelf.ventrodorsal("", ""));
            // Cutting both bounds to midnight widens the range to whole days. For example, a start
            // at 15:00 and an end at 09:00 two days later cover three days.
            Date startDate = startOfDay(new Date(startTime));
            Date endDate = startOfDay(new Date(endTime));
            ArrayList<String> dates = new ArrayList<String>(10);
            for (Map.Entry<String, Long> entry : pages.entrySet()) {
                String key = entry.getKey();
                Date parsedDate = format.parse(key);
                if (parsedDate.compareTo(startDate) >= 0 && parsedDate.compareTo(endDate) <= 0) {
                    // Adds the key reformatted from its parsed date rather than the raw key.
                    dates.add(format.format(parsedDate));
                }
            }
            if (dates.size() == 0) {
                // Nothing in range: fall back to the end day and create its marker file.
                String dateStr = format.format(endDate);
                LogUtil.log(logTag, JetSelf.ventrodorsal("", "") + dateStr);
                dates.add(dateStr);
                // Only this fallback touches the file system.
                ensureFile(directory + File.separator + endDate.getTime());
            }
            result = dates.toArray(new String[]{});
        } catch (Throwable th) {
            LogUtil.log(logTag, JetSelf.ventrodorsal("", ""), th);
        }
        return result;
    }

    /**
     * Creates missing parent directories first, because createNewFile fails when the parent is
     * absent; an existing file is left alone.
     */
    private void ensureFile(String path) throws IOException {
        LogUtil.log(logTag, JetSelf.ventrodorsal("", "") + path);
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    private Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        resetToMidnight(calendar);
        return calendar.getTime();
    }

    private void resetToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
