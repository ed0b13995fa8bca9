/*
 * The constant names double as strings; for example, crash.name() is the type text CrashHandler
 * passes to AnomalousData.
 */
package com.networkbench.agent.impl.crash;

/** 错误事件的类别 */
public enum NBSErrorEventType {
    crash, anr, customError
}
