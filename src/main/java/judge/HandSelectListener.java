/*
 * Single-method callback notified with the hand that was selected.
 */
package judge;

import incredible.LayoutHandle;

public interface HandSelectListener
{
    void onHandSelected(LayoutHandle selectedHand);
}
