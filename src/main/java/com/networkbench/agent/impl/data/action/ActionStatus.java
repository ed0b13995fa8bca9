/*
 * Gives four ActionEvent.ActionFlag values a second set of names inside a nested holder class.
 * Each constant is the same enum object as its source, so == comparisons agree under either name.
 */
package com.networkbench.agent.impl.data.action;

/**
 * 操作的状态位：ActionEvent.ActionFlag 的另一组名字。
 */
public final class ActionStatus {
    private ActionStatus() {
    }

    public static final class ActionFlag {
        public static final ActionEvent.ActionFlag NORMAL = ActionEvent.ActionFlag.NONE;
        public static final ActionEvent.ActionFlag ERROR = ActionEvent.ActionFlag.FAILED;
        public static final ActionEvent.ActionFlag ABNORMAL = ActionEvent.ActionFlag.CRASHED;
        public static final ActionEvent.ActionFlag SLOW = ActionEvent.ActionFlag.SLOW;

        private ActionFlag() {
        }
    }
}
