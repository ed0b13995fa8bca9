/*
 * Combines the hand select, bind and change callbacks with layout, animation, toggle and scroll
 * events for a footer-side winner component and a spinner-side gate component.
 */
package judge;

import incredible.FooterComponent;
import incredible.SpinnerComponent;

public interface TransitionListener extends HandSelectListener, HandBindListener, HandChangeListener
{
    void onWinnerLayout(FooterComponent changedView, int newState, int oldState);
    /**
     * Animation events carry, in this order, the direction, the current slide offset, the new and
     * old states, and an option state.
     */
    void onWinnerAnimated(FooterComponent changedView, boolean opening, float slideOffset, int newState, int oldState, int newOptionState);
    void onGateAnimated(SpinnerComponent changedView, boolean opening, float slideOffset, int newState, int oldState, int newOptionState);
    void onGateLayout(SpinnerComponent changedView, int newState, int oldState);
    void onGateToggled(SpinnerComponent changedView, boolean started);
    void onGateScrolled(SpinnerComponent scrollView, int l, int t);
    void onWinnerScrolled(FooterComponent scrollView, int l, int t);
    void onWinnerToggled(FooterComponent scrollView, boolean started);
}
