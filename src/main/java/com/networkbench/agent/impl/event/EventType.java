package com.networkbench.agent.impl.event;

/** 记录类别的另一个名字，交给 Scene */
public final class EventType {
    public static final Scene HTTP_TRANSACTION = Scene.HTTP_TRANSACTION;
    public static final Scene TRANSACTION = Scene.TRANSACTION;
    public static final Scene TRANSACTION_STATE = Scene.TRANSACTION_STATE;

    private EventType() {
    }
}
