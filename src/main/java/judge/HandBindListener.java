package judge;

import incredible.HostLayout;

public interface HandBindListener
{
    /**
     * Called with the hand that has just been bound.
     */
    void onHandBound(HostLayout newHand);
}
