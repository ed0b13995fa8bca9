/*
 * Keeps one TraceData per page name in a concurrent map. open replaces any earlier entry with a
 * fresh root unit on the UI thread. close stamps the end once, wraps the data in a PageActionData,
 * and registers it with both AsyncActionRegistry and PageDataStore. leave stamps the exit once.
 * close and leave do nothing for a page that was never opened.
 */
package com.networkbench.agent.impl.asyncaction;

import com.networkbench.agent.impl.asyncaction.registry.AsyncActionRegistry;
import com.networkbench.agent.impl.data.pagedata.PageActionData;
import com.networkbench.agent.impl.data.pagedata.PageDataStore;
import com.networkbench.agent.impl.data.type.TraceData;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面加载的追踪：页面建立时开始，显示出来时结束并交给异步操作登记处等待收尾，离开时记下离开时刻；
 * 收尾（PageActionData.complete）后不再留着。
 */
public class AsyncActionManager {
    private static final AsyncActionManager instance = new AsyncActionManager();
    private final Map<String, TraceData> pages = new ConcurrentHashMap<String, TraceData>();

    public static AsyncActionManager getInstance() {
        return instance;
    }

    public void open(String pageName) {
        NBSTraceUnit root = new NBSTraceUnit(); // 不带名字：合并页面时根单元不并入（页面名在 PageActionData 上）
        root.setUnitThreadWithUIThread();
        root.callType = 1;
        pages.put(pageName, new TraceData(root));
    }

    public void close(String pageName) {
        TraceData data = pages.get(pageName);
        // A zero end timestamp means the page is not yet closed. A second close for the same data
        // is ignored, so each open is registered at most once.
        if (data == null || data.getEndTimestamp() != 0) {
            return;
        }
        data.setEndTimestamp(System.currentTimeMillis());
        PageActionData page = new PageActionData(1, pageName, data);
        AsyncActionRegistry.instance.register(page);
        PageDataStore.add2(page, page.getUnit().getUuid());
    }

    public void leave(String pageName) {
        TraceData data = pages.get(pageName);
        // Only the first leave after open records a time; later calls keep the original exit.
        if (data != null && data.getExitTimestamp() == 0) {
            data.setExitTimestamp(System.currentTimeMillis());
        }
    }

    public void finish(TraceData data) {
        // Removes through the values view, so the caller needs only the data and not the page
        // name.
        pages.values().remove(data);
    }
}
