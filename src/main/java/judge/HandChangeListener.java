package judge;

import incredible.HostLayout;

import purpose.MenuState;

public interface HandChangeListener
{
    /**
     * Receives both the new and the previous menu state.
     */
    void onHandChanged(HostLayout newHand, MenuState newMenu, MenuState oldMenu);
}
