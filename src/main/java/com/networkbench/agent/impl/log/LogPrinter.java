/*
 * Writes one line to the Android log, using DEFAULT_TAG whenever the tag is null.
 */
package com.networkbench.agent.impl.log;

import android.util.Log;

import patient.JetSelf;

public class LogPrinter {
    public static final String DEFAULT_TAG = JetSelf.ventrodorsal("","");

    public void println(int level, String tag, String msg) {
        Log.println(level, tag == null ? DEFAULT_TAG : tag, msg);
    }
}
