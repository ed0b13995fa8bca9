/*
 * A BaseRecord for touch interactions, with fixed type, kind, source and target values and no
 * position index.
 */
package com.networkbench.agent.impl.data.pagedata;

import patient.JetSelf;

public class TouchRecord extends BaseRecord {

    private static final String typeKey = JetSelf.ventrodorsal("", "");
    private static final String kindKey = JetSelf.ventrodorsal("", "");
    private static final String sourceKey = JetSelf.ventrodorsal("", "");
    private static final String targetKey = JetSelf.ventrodorsal("", "");

    /**
     * Passing -1 leaves the index empty, so asJsonObject writes no index for touch records.
     */
    public TouchRecord() {
        super(JetSelf.ventrodorsal("", ""),
                JetSelf.ventrodorsal("", ""),
                JetSelf.ventrodorsal("", ""), -1);

        // Set after super because the base constructor resets target to an empty string.
        target = JetSelf.ventrodorsal("", "");
    }
}
