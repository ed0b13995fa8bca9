/*
 * Harvest report header whose constructor replaces the inherited session id and array name with
 * fixed values.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.report.HarvestReport;

import patient.JetSelf;

public class ActionHeader extends HarvestReport {

    public ActionHeader(){
        super();
        sessionId = JetSelf.ventrodorsal("","");
        arraysName = JetSelf.ventrodorsal("","");
    }

}
