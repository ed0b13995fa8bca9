/*
 * Single-method callback that a pull-to-refresh layout invokes with its handle.
 */
package judge;

import incredible.LayoutHandle;

/**
 * 下拉刷新的监听：刷新时调 nombles
 */
public interface SpinWell {

    void nombles(LayoutHandle layout);
}
