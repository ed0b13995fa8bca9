/*
 * Walks up the view hierarchy from a view's parent and returns the first ViewGroup that carries a
 * tag under a fixed key.
 */
package com.networkbench.agent.impl.floatbtnmanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点中的视图归到带操作名标签的外层视图（如浮动按钮的整体）。
 */
public class FloatButtonManager {
    private static final int ACTION_TAG = 214748364;

    /** 最近一层带操作名标签的外层视图；没有时为 null */
    public static View resolveFloatView(View view) {
        // The walk starts at the parent, so the view itself is never returned. The loop ends at a
        // null parent or a parent that is not a ViewGroup.
        for (Object parent = view == null ? null : view.getParent(); parent instanceof ViewGroup;
                parent = ((ViewGroup) parent).getParent()) {
            if (((ViewGroup) parent).getTag(ACTION_TAG) != null) {
                return (ViewGroup) parent;
            }
        }
        return null;
    }
}
