/*
 * A harvest report that holds page arrays and is capped at the configured number of UI pages. When
 * a new page would go over the cap, the oldest page is removed first, so the newest pages are the
 * ones kept.
 */
package com.networkbench.agent.impl.data.pagedata;

import com.networkbench.agent.impl.data.report.HarvestReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.log.NBSLog;

import java.util.List;

import patient.JetSelf;

public class PageDataList extends HarvestReport {
    public PageDataList() {
        this.arraysName = JetSelf.ventrodorsal("", "");
        sessionId = JetSelf.ventrodorsal("", "");
    }

    /**
     * When the whole batch fits, it is appended in one step. Otherwise each page goes in one at a
     * time so each can evict the oldest. For example, with a limit of 5, 4 held and 3 added, the
     * first fits (5) and the next two each evict one, leaving the newest 5.
     */
    public void addAllPages(List<HarvestableArray> pages) {
        if (isFull(pages.size())) {
            for (HarvestableArray page : pages) {
                addArray(page);
            }
        } else {
            arrays.addAll(pages);
        }
    }

    /**
     * Evicts at most one entry from the front before appending. Any error is logged and not
     * rethrown, so the page may be lost.
     */
    @Override
    public void addArray(HarvestableArray array) {
        try {
            if (isFull(1)) arrays.remove(0);
            arrays.add(array);
        } catch (Throwable e) {
            NBSLog.logUpload(JetSelf.ventrodorsal("", "") + e);
        }
    }

    /**
     * Compares the current size plus the incoming count with the configured cap. Reaching exactly
     * the cap is allowed.
     */
    private boolean isFull(int pages) {
        int numberAllowed = Harvest.getInstance().getConfiguration().getUiPages();

        return arrays.size() + pages > numberAllowed;
    }

    /**
     * Returns the current number of held arrays.
     */
    public int getSessionId() {
        return arrays.size();

    }
}
