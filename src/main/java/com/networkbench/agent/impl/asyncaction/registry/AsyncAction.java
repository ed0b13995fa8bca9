/*
 * Four abstract calls plus four defaults that forward one to one: isExpired to isTimedOut,
 * onExpired to complete, isIgnored to shouldDiscard, and onEvent to onAsyncEvent.
 */
package com.networkbench.agent.impl.asyncaction.registry;

/**
 * 等待异步事件来结束的操作（如页面加载）；AsyncActionRegistry 以另一组名字调用它们。
 */
public interface AsyncAction {
    boolean isTimedOut();

    void complete();

    boolean shouldDiscard();

    void onAsyncEvent(long time, String event);

    default boolean isExpired() {
        return isTimedOut();
    }

    default void onExpired() {
        complete();
    }

    default boolean isIgnored() {
        return shouldDiscard();
    }

    default void onEvent(long time, String event) {
        onAsyncEvent(time, event);
    }
}
