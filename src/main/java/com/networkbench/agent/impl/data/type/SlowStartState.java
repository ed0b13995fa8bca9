/*
 * Groups three enums that label user actions and trace nodes. SegmentType and CallType carry
 * integer codes, and TraceData.addSegment stores a CallType code on each unit it creates.
 */
package com.networkbench.agent.impl.data.type;

/**
 * 操作与页面追踪里的分类：触发操作的监听类型、追踪节点的类型与调用方式。
 */
public class SlowStartState {

    /** 记下操作的监听器类型，以其名字上报 */
    public enum ListenerActionType {
        Click
    }

    /** 追踪节点的类型（页面的根节点为 0） */
    public enum SegmentType {
        NETWORK(1);

        private final int value;

        SegmentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** 追踪节点的调用方式（同步为 1，按时间嵌套挂到父节点下） */
    public enum CallType {
        ASYNC(2);

        private final int value;

        CallType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
