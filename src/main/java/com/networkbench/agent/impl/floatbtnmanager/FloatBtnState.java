/*
 * Delegates to the shared controller and returns its stopped flag.
 */
package com.networkbench.agent.impl.floatbtnmanager;

/** 探测已停下：停下时跑完的任务不算完成，不上报 */
public class FloatBtnState {
    public static boolean isEnabled() {
        return FloatButtonController.getInstance().isStopped();
    }
}
