/*
 * Groups PageActionData by interaction UUID in a static concurrent map, then merges each group
 * into one type 3 action once the group has gone quiet. collectHarvestables finds groups with no
 * end time in the last maxAge milliseconds, merges them, drops results that are too long, and
 * removes those groups. A merge joins the unit trees of all the traces under a new root, then
 * re-parents nested units by time. collectNextJson reads the same map to give the resolved name of
 * the earliest action for PageActionData.current.
 */
package com.networkbench.agent.impl.data.pagedata;

import com.networkbench.agent.impl.data.type.TraceData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import patient.JetSelf;

public class PageDataStore {
    /**
     * The key is an interaction UUID. Sets are copy-on-write, so iterating them during a merge is
     * not affected by actions added at the same time.
     */
    private static Map<String, Set<PageActionData>> pageSets = new ConcurrentHashMap<>();
    private static final String tag = JetSelf.ventrodorsal("", "");
    private static final String unitName = JetSelf.ventrodorsal("", "");
    /**
     * Quiet period in milliseconds before a group counts as finished.
     */
    public static int maxAge = 8 * 1000;

    public static void clear() {
        pageSets.clear();
    }

    /**
     * Returns the resolved name of the earliest-starting action grouped under the current record's
     * UUID. It returns an empty string when there is no current record, no group or an error.
     */
    public static String collectNextJson() {
        try {
            AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + pageSets.size());
            if (PageActionData.current == null || pageSets.size() <= 0) {
                return "";
            }
            AgentConfig.logger.debug(JetSelf.ventrodorsal("", ""));
            String currentUuid = PageActionData.current.getUuid();
            Set<PageActionData> set = pageSets.get(currentUuid);
            if (set != null && set.size() > 0) {
                AgentConfig.logger.debug(JetSelf.ventrodorsal("", ""));
                PageActionData pageActionData = findEarliest(set);
                if (pageActionData != null) {
                    AgentConfig.logger.debug(JetSelf.ventrodorsal("", ""));
                    String name = resolveName(pageActionData);
                    AgentConfig.logger.debug(JetSelf.ventrodorsal("", "") + name);
                    return name;
                }
            }

        } catch (Throwable t) {
            AgentConfig.logger.error(JetSelf.ventrodorsal("", ""), t);
        }
        return "";
    }

    /**
     * Keys are gathered first and removed after the loop, so the map is not changed while entrySet
     * is being walked.
     */
    public static List<HarvestableArray> collectHarvestables() {
        List<HarvestableArray> result = new ArrayList<>();
        List<String> expiredKeys = new ArrayList<>();
        for (Map.Entry<String, Set<PageActionData>> entry : pageSets.entrySet()) {
            Set<PageActionData> value = entry.getValue();

            if (isExpired(value)) {
                expiredKeys.add(entry.getKey().toString());
                PageActionData mergedAction = buildMerged(value);
                LogUtil.debug(tag, JetSelf.ventrodorsal("", ""));
                // Merged actions longer than 10 s are dropped, but their group is still removed
                // below.
                if (mergedAction != null && !mergedAction.isLong()) {
                    result.add(mergedAction);
                }
            }
        }

        for (String key : expiredKeys) {
            pageSets.remove(key);
        }

        return result;
    }

    private static List<TraceData> toDataList(Set<PageActionData> set) {
        List<TraceData> dataList = new ArrayList<TraceData>();
        if (set.size() > 0) {
            for (PageActionData item : set) {
                dataList.add(item.getData());
            }
        }
        return dataList;
    }

    private static long maxEndTime(Set<PageActionData> set) {
        long maxEndTime = 0;
        if (set.size() > 0) {
            for (PageActionData item : set) {
                if (maxEndTime < item.getEndTime()) {
                    maxEndTime = item.getEndTime();
                }
            }
        }
        return maxEndTime;
    }

    private static long maxExitTime(Set<PageActionData> set) {
        long maxExitTime = 0;
        if (set.size() > 0) {
            for (PageActionData item : set) {
                if (maxExitTime < item.getLastTime()) {
                    maxExitTime = item.getLastTime();
                }
            }
        }
        return maxExitTime;
    }

    /**
     * The first action for a UUID creates its set, and later ones join it. A null action or a null
     * UUID is ignored.
     */
    public static void add2(PageActionData data, String uuid) {
        if (data != null && uuid != null) {
            if (hasKey(uuid)) {
                pageSets.get(uuid).add(data);
            } else {
                pageSets.put(uuid, newSet(data));
            }
        }
    }

    public static boolean hasKey(String uuid) {
        return pageSets.containsKey(uuid) ? true : false;
    }

    private static Set<PageActionData> newSet(PageActionData data) {
        Set<PageActionData> pageSet = new CopyOnWriteArraySet<>();
        pageSet.add(data);
        return pageSet;

    }

    /**
     * The start is the earliest action's start, and the end is the latest end across the group.
     * The exit is the latest exit, or the end when no exit was recorded. This also renames the
     * earliest action's unit in place before the unit is reused.
     */
    public static PageActionData buildMerged(Set<PageActionData> pageDataSet) {

        PageActionData result = null;
        PageActionData earliestAction = findEarliest(pageDataSet);
        if (earliestAction != null) {
            applyName(earliestAction);

            long startTime = earliestAction.getStartTime();
            long endTime = maxEndTime(pageDataSet);
            long lastTime = maxExitTime(pageDataSet);
            // For example, starts 1000 and 1400, ends 1500 and 2200, and all exits 0 give start
            // 1000, end 2200 and lastTime 2200.
            lastTime = lastTime == 0 ? endTime : lastTime;

            result = new PageActionData(3, endTime - startTime, lastTime - startTime, earliestAction.getUnit(), mergeAll(toDataList(pageDataSet), startTime, lastTime, endTime));
        }
        return result;
    }

    /**
     * A group counts as expired only when none of its actions ended in the window from now minus
     * maxAge up to now. End times in the future also count as not recent, and an empty set is
     * expired.
     */
    private static boolean isExpired(Set<PageActionData> pageDataSet) {
        for (PageActionData item : pageDataSet) {
            if (System.currentTimeMillis() - item.getEndTime() >= 0 && System.currentTimeMillis() - item.getEndTime() < maxAge) {
                return false;
            }
        }
        return true;
    }

    private static String resolveName(final PageActionData pageDataArray) {
        return pageDataArray.getResolvedName();
    }

    /**
     * Returns the action with the lowest start timestamp. A tie keeps the first one met in
     * iteration, and an empty set gives null.
     */
    private static PageActionData findEarliest(Set<PageActionData> pageDataSet) {

        PageActionData earlier = null;

        if (pageDataSet.size() > 0) {
            for (PageActionData item : pageDataSet) {
                if (earlier == null) {
                    earlier = item;
                }
                if (earlier.getStartTime() > item.getStartTime()) {
                    earlier = item;
                }
            }
        }

        return earlier;
    }

    private static void applyName(final PageActionData pageDataArray) {
        pageDataArray.applyName();
    }

    /**
     * Every trace's units are moved under one new root before linkParents rebuilds the nesting by
     * time.
     */
    private static TraceData mergeAll(List<TraceData> dataList, long startTime, long exitTime, long endTime) {

        TraceData voucher = newMergedData(startTime, exitTime, endTime);

        for (TraceData data : dataList) {
            mergeInto(data, voucher);
        }

        //linkage concerns
        linkParents(voucher.getUnits(), voucher.getRootUnit());

        return voucher;
    }

    /**
     * Builds the synthetic root. Its callType of 1 puts it among the units that linkParents
     * considers.
     */
    private static NBSTraceUnit newTraceUnit(long startTime) {
        NBSTraceUnit voucher = new NBSTraceUnit(startTime);
        voucher.metricName = unitName;
        voucher.setUnitThreadWithUIThread();
        voucher.segmentType = 0;
        voucher.callType = 1;
        voucher.nodeType = 2;
        return voucher;
    }

    private static TraceData newMergedData(long startTime, long exitTime, long endTime) {
        NBSTraceUnit voucher = newTraceUnit(startTime);
        TraceData result = new TraceData(voucher);
        result.setEndTimestamp(endTime);
        result.setExitTimestamp(exitTime);

        return result;
    }

    /**
     * Copies the units of one trace into the merged trace, skipping any with the root's metric
     * name so earlier roots are not duplicated. Units whose parent was the source root are
     * re-pointed to the merged root. On a UUID collision the unit already present is kept. This
     * also changes the source trace's units and root UUID in place.
     */
    private static void mergeInto(TraceData data, TraceData mergedResult) {

        if (data.getUnits() == null) return;

        for (Map.Entry<UUID, NBSUnit> p : data.getUnits().entrySet()) {
            if (p.getValue().metricName != null && !p.getValue().metricName.equals(unitName)) {
                if (p.getValue().parentUUID == data.getRootUnit().myUUID) {
                    p.getValue().parentUUID = mergedResult.getRootUnit().myUUID;
                }
                if (!mergedResult.getUnits().containsKey(p.getKey())) {
                    mergedResult.getUnits().put(p.getKey(), p.getValue());
                }
            }
        }

        // Gives the source root the merged root's UUID, so any reference to the old root now
        // resolves to the merged one.
        data.getRootUnit().myUUID = mergedResult.getRootUnit().myUUID;

        Map<UUID, String> s = data.getUnitNames();
        mergedResult.getUnitNames().putAll(s);

    }

    /**
     * For every unit with callType 1, looks for another such unit whose time span strictly
     * contains its entry time. If several do, it picks the one that entered last, which is the
     * innermost. For example, spans 0–100, 10–90 and entry 20 pick 10–90. Units with no containing
     * span are linked to the root.
     */
    public static void linkParents(Map<UUID, NBSUnit> traceUnitMap, NBSUnit rootUnit) {
        Object[] values = traceUnitMap.values().toArray();
        List<NBSUnit> targetList = new ArrayList<NBSUnit>();

        for (int i = 0; i < values.length; i++) {
            if (((NBSTraceUnit) values[i]).callType == 1) {
                targetList.add((NBSUnit) values[i]);
            }
        }

        for (int i = 0; i < targetList.size(); i++) {

            NBSUnit linkTargetUnit = null;

            for (int j = 0; j < targetList.size(); j++) {

                // The comparisons are strict, so a unit never matches itself, and units that enter
                // at the same instant are never nested.
                if (targetList.get(i).entryTimestamp > targetList.get(j).entryTimestamp && targetList.get(i).entryTimestamp < targetList.get(j).exitTimestamp) {

                    if (linkTargetUnit == null) {
                        linkTargetUnit = targetList.get(j);
                    } else {
                        if (linkTargetUnit.entryTimestamp < targetList.get(j).entryTimestamp) {
                            linkTargetUnit = targetList.get(j);
                        }
                    }

                }

            }

            if (linkTargetUnit != null) {
                targetList.get(i).parentUUID = linkTargetUnit.myUUID;
            }

            // This check skips the root itself, so it never becomes its own parent.
            if (targetList.get(i).parentUUID == null || linkTargetUnit == null) {//linked to root unit
                if (!targetList.get(i).equals(rootUnit)) {
                    targetList.get(i).parentUUID = rootUnit.myUUID;
                }
            }

        }

    }
}
