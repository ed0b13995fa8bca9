/*
 * Supplies zero for all four transition animation values, so a caller using this pan gets no
 * animation resources.
 */
package rarely;

import basic.BasePan;

/**
 * Returns 0 for every animation.
 */
public final class ZeroPan extends BasePan {

    @Override
    public int popEnterAnim() {
        return 0;
    }

    @Override
    public int exitAnim() {
        return 0;
    }

    @Override
    public int enterAnim() {
        return 0;
    }

    @Override
    public int popExitAnim() {
        return 0;
    }
}
