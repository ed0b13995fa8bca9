/*
 * Collects harvestable user action entries for one report, keeping the list at the configured
 * getUserActions() size by evicting the oldest entry at index 0 before each append. The
 * constructor sets the report's session id and array name.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.report.HarvestReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.NBSLog;

import patient.JetSelf;

public class UserActionList extends HarvestReport {

    public UserActionList() {
        super();
        this.sessionId = JetSelf.ventrodorsal("", "");
        this.arraysName = JetSelf.ventrodorsal("", "");
    }
    
    /**
     * Rejects events whose getDuration() is 18000 or more. Any Throwable is caught and logged
     * instead of being passed to the caller.
     */
    public void addAction(ActionEvent item) {
        try {
            if (item.getDuration() >= 18000L)
                return;
            if (arrays.size() >= Harvest.getInstance().getConfiguration().getUserActions())
                arrays.remove(0);
            arrays.add(item);
        } catch (Throwable e) {
            NBSLog.logUpload(JetSelf.ventrodorsal("", "") + e);
        }
    }

    /**
     * Unlike addAction, this goes through add, which has no duration filter and does not catch
     * errors.
     */
    public void addUserAction(UserAction item) {
        add(item);
    }

    public void addActionData(UserActionData item) {
        add(item);
    }

    /** 超过配置的条数时丢掉最早的一条 */
    public void add(HarvestableArray item) {
        if (arrays.size() >= Harvest.getInstance().getConfiguration().getUserActions())
            arrays.remove(0);
        arrays.add(item);
    }
}
