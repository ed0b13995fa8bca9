/*
 * Single-method callback notified with the hand once it is bound.
 */
package judge;

import incredible.LayoutHandle;

public interface HandBindListener
{
    void onHandBound(LayoutHandle newHand);
}
