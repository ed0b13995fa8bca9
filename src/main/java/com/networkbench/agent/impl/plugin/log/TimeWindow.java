/*
 * Holds a range start, a range end and a count, all set once by the constructor; the class shown
 * has no methods that read them.
 */
package com.networkbench.agent.impl.plugin.log;

import patient.JetSelf;

public class TimeWindow {
    private static final String logTag = JetSelf.ventrodorsal("", "");
    private long rangeStart;
    private long rangeEnd;
    private int count;


    public TimeWindow(long rangeStart, long rangeEnd, int count) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.count = count;
    }
}
