/*
 * The kinds of gesture events that gesture recording tags its events with.
 */
package com.networkbench.agent.impl.interaction.gesture;

/**
 * 手势类型：按下、滑动、双击、双击中的事件，以及清除记录的重置。
 */
public enum GestureType {
    DOWN, SCROLL, DOUBLE_TAP, DOUBLE_TAP_EVENT, RESET
}
