/*
 * Returns true once the shared controller has been stopped.
 */
package com.networkbench.agent.impl.floatbtnmanager;

/** 探测停下后不再跑路由追踪等耗时的探测 */
public class FloatBtnChecker {
    public static boolean shouldSkip() {
        return FloatButtonController.getInstance().isStopped();
    }
}
