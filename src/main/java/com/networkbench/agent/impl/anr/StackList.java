/*
 * ArrayList whose append just adds at the end, so stacks stay in capture order.
 */
package com.networkbench.agent.impl.anr;

import java.util.ArrayList;

/** 一次卡顿中依次采到的主线程堆栈（文本） */
public class StackList<T> extends ArrayList<T> {

    public void append(T stack) {
        add(stack);
    }
}
