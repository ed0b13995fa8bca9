package judge;

import incredible.HostLayout;

public interface HandSelectListener
{
    /**
     * Called with the hand that has just been selected.
     */
    void onHandSelected(HostLayout selectedHand);
}
