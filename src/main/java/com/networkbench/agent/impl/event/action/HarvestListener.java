/*
 * Base class for listeners bound to one scene at construction. The default onRecord only logs the
 * record at debug level, and subclasses override it and onHarvestFilter to act.
 */
package com.networkbench.agent.impl.event.action;

import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

/**
 * 接收某一场景记录的监听者，由 EventManager 注册到 Harvest：每次上报前 Harvest 调 onHarvestFilter，
 * 让它把不该发的数据筛掉。
 */
public abstract class HarvestListener implements RecordConsumer {
    private static final Logger LOG = LoggerFactory.getLogger();
    /**
     * Fixed for the listener's lifetime, so getScene returns the value passed to the constructor.
     */
    private final Scene scene;

    protected HarvestListener(Scene scene) {
        this.scene = scene;
    }

    @Override
    public Scene getScene() {
        return scene;
    }

    @Override
    public void onRecord(Recordable record) {
        LOG.debug("record for " + scene + ": " + record);
    }

    /** 上报前筛掉不该发的数据；没有要筛的就什么都不做 */
    public void onHarvestFilter() {
    }
}
