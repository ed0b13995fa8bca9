/*
 * Buffers data collected between two reports, each kind in its own list or holder. Page data and
 * span events are static, so every HarvestData instance shares one copy of them. Actions, probe
 * results, HTTP errors, hijack records and ANR reports belong to each instance.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.HijackRecord;
import com.networkbench.agent.impl.data.HttpErrors;
import com.networkbench.agent.impl.data.action.UserActionList;
import com.networkbench.agent.impl.data.pagedata.PageDataList;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.session.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 两次上报之间收集到的数据 */
public class HarvestData {
    /**
     * Static, so it is shared by all instances for the life of the process and reached only
     * through the static getters.
     */
    private static final SpanDatas spanDatas = new SpanDatas();
    private static final PageDataList pageDatas = new PageDataList();
    private final UserActionList nbsEventActions = new UserActionList();
    private final NetworkPerfMetrics networkPerfMetrics = new NetworkPerfMetrics();
    /**
     * Copy-on-write lets collectors add while a reporter iterates. Harvester relies on this when
     * it copies a batch and then removes exactly those items.
     */
    private final List<HarvestableObject> pluginData = new CopyOnWriteArrayList<HarvestableObject>();
    private final ActionDatas actionDatas = new ActionDatas();
    private final HttpErrors httpErrors = new HttpErrors();
    /** 待上报的卡顿报告 */
    public final List<com.networkbench.agent.impl.anr.AnrReport> blockInfos = new CopyOnWriteArrayList<com.networkbench.agent.impl.anr.AnrReport>();

    public ActionDatas getActionDatas() {
        return actionDatas;
    }

    /** 结束了的用户操作，随下一次上报发出 */
    public UserActionList getNbsEventActions() {
        return nbsEventActions;
    }

    /** 加载完的页面，随下一次上报发出 */
    public static PageDataList getPageDatas() {
        return pageDatas;
    }

    public HttpErrors getHttpErrors() {
        return httpErrors;
    }

    /** 会话事件（如手势序列），随下一次上报发出 */
    public static SpanDatas getSpanDatas() {
        return spanDatas;
    }

    /** 网络探测的结果，由 Harvester 发出 */
    public List<HarvestableObject> getPluginData() {
        return pluginData;
    }

    public NetworkPerfMetrics getNetworkPerfMetrics() {
        return networkPerfMetrics;
    }

    /** 网络质量数据：疑似劫持的记录 */
    public static class NetworkPerfMetrics {
        private final List<HijackRecord> hijackData = new CopyOnWriteArrayList<HijackRecord>();

        public List<HijackRecord> getHijackData() {
            return hijackData;
        }
    }

    public static class SpanDatas {
        /**
         * Events are only appended here. getEvents returns the live list, so any removal is up to
         * its callers.
         */
        private final List<Event> events = new CopyOnWriteArrayList<Event>();

        public void addEvent(Event event) {
            events.add(event);
        }

        public List<Event> getEvents() {
            return events;
        }
    }
}
