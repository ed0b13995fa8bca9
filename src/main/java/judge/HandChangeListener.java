/*
 * Callback receiving the new hand with the new and old layout states.
 */
package judge;

import incredible.LayoutHandle;

import purpose.LayoutState;

public interface HandChangeListener
{
    void onHandChanged(LayoutHandle newHand, LayoutState newMenu, LayoutState oldMenu);
}
