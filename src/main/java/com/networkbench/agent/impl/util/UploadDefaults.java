/*
 * Constant holder only; no instances are created.
 */
package com.networkbench.agent.impl.util;

/** 补发数据的默认去处 */
public final class UploadDefaults {
    /** 卡顿报告的上传地址，相对于采集服务器的地址 */
    public static final String TARGET = "anr";

    private UploadDefaults() {
    }
}
