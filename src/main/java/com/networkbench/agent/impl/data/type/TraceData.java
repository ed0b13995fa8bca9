/*
 * Models one page-load trace as a flat map of units keyed by UUID, with the root unit's entry time
 * as the zero point. Each unit points to its parent by UUID. addSegment attaches new units under
 * the root and may push the end time later. asJson rebuilds a nested tree from the root by
 * scanning the map for each unit's children. A second map keeps a display name per unit, which
 * asMergedJson adds to the output.
 */
package com.networkbench.agent.impl.data.type;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次页面加载（或几次合并）的追踪：根单元与挂在其下的单元，结束与离开的时刻。
 */
public class TraceData {
    private final NBSUnit rootUnit;
    /**
     * These are concurrent maps, so segments can be added from other threads while asJson
     * iterates. Such an iteration may or may not see units added during it.
     */
    private final Map<UUID, NBSUnit> units = new ConcurrentHashMap<UUID, NBSUnit>();
    private final Map<UUID, String> unitNames = new ConcurrentHashMap<UUID, String>();
    /**
     * This is the wall-clock time at which the object was built. It is separate from the trace
     * start, which is the root unit's entry time.
     */
    private final long createTimestamp = System.currentTimeMillis();
    private long endTimestamp;
    private long exitTimestamp;
    /** 异步事件给出的页面名字，没有时为 null */
    public String resolvedName;

    public TraceData(NBSTraceUnit rootUnit) {
        this.rootUnit = rootUnit;
        units.put(rootUnit.myUUID, rootUnit);
        if (rootUnit.metricName != null) {
            // The root gets a name entry only when it has a metric name. addSegment always records
            // one, storing an empty string for a null name.
            unitNames.put(rootUnit.myUUID, rootUnit.metricName);
        }
        // The end starts at the root's exit time and moves only through setEndTimestamp or
        // addSegment.
        endTimestamp = rootUnit.exitTimestamp;
    }

    public NBSUnit getRootUnit() {
        return rootUnit;
    }

    public Map<UUID, NBSUnit> getUnits() {
        return units;
    }

    public Map<UUID, String> getUnitNames() {
        return unitNames;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public long getStartTimestamp() {
        return rootUnit.entryTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
        // The root's exit is kept equal to the end, so toTree, which reads unit exit times, shows
        // the same end.
        rootUnit.exitTimestamp = endTimestamp;
    }

    public long getExitTimestamp() {
        return exitTimestamp;
    }

    public void setExitTimestamp(long exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    /** 开始到结束的毫秒数 */
    public long getDuration() {
        // Example: a root entered at 1000 with the end at 1450 gives 450.
        return endTimestamp - getStartTimestamp();
    }

    /** 开始到离开的毫秒数；还没离开时为 0 */
    public long getExitDuration() {
        // Example: a start of 1000 and an exit at 2200 give 1200.
        return exitTimestamp == 0 ? 0 : exitTimestamp - getStartTimestamp();
    }

    /** 在给定时刻挂上一个单元（如异步事件）；晚于结束时刻时把结束推到那时 */
    public void addSegment(long time, String name, SlowStartState.CallType callType) {
        NBSTraceUnit unit = new NBSTraceUnit(time);
        // The exit is set to the same moment passed to the constructor.
        unit.exitTimestamp = time;
        unit.metricName = name;
        unit.callType = callType.getValue();
        unit.parentUUID = rootUnit.myUUID;
        units.put(unit.myUUID, unit);
        unitNames.put(unit.myUUID, name == null ? "" : name);
        // Example: with the end at 1450, a segment at 1600 moves both the end and the root's exit
        // to 1600. A segment at 1300 leaves them unchanged.
        if (time > endTimestamp) {
            setEndTimestamp(time);
        }
    }

    /** 以根单元起的树：每个节点 [相对开始, 相对结束, 名字, 节点类型, 调用方式, 线程, 子节点] */
    public JsonObject asJson() {
        JsonObject json = new JsonObject();
        json.add("tree", toTree(rootUnit));
        return json;
    }

    /** 合并后的追踪：树与各单元出自的名字 */
    public JsonObject asMergedJson() {
        JsonObject json = asJson();
        JsonObject names = new JsonObject();
        for (Map.Entry<UUID, String> entry : unitNames.entrySet()) {
            names.addProperty(entry.getKey().toString(), entry.getValue());
        }
        json.add("names", names);
        return json;
    }

    private JsonArray toTree(NBSUnit unit) {
        JsonArray node = new JsonArray();
        long start = getStartTimestamp();
        node.add(new JsonPrimitive(unit.entryTimestamp - start));
        // An exit of 0 marks an unfinished unit and is written as 0, not as a negative offset.
        // Example: with a start of 1000, a unit entered at 1100 and exited at 1300 gives 100 and
        // 300.
        node.add(new JsonPrimitive(unit.exitTimestamp == 0 ? 0 : unit.exitTimestamp - start));
        node.add(new JsonPrimitive(unit.metricName == null ? "" : unit.metricName));
        // Only trace units add node type, call type and thread. Other unit kinds yield shorter
        // arrays, with the children array right after the name.
        if (unit instanceof NBSTraceUnit) {
            NBSTraceUnit traceUnit = (NBSTraceUnit) unit;
            node.add(new JsonPrimitive(traceUnit.segmentType));
            node.add(new JsonPrimitive(traceUnit.callType));
            node.add(new JsonPrimitive(traceUnit.threadName == null ? "" : traceUnit.threadName));
        }
        JsonArray children = new JsonArray();
        // Children are found by scanning every unit for a matching parent UUID, so building the
        // tree costs time roughly proportional to the square of the unit count. Child order
        // follows map iteration, not time. The identity check keeps a unit that names itself as
        // parent from recursing into itself.
        for (NBSUnit child : units.values()) {
            if (child != unit && unit.myUUID.equals(child.parentUUID)) {
                children.add(toTree(child));
            }
        }
        node.add(children);
        return node;
    }
}
