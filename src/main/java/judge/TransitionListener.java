package judge;

import incredible.EndEdgeView;
import incredible.StartEdgeView;

/**
 * Bundles hand selection, binding and change callbacks with layout, animation, scroll and toggle
 * events for start and end edge views.
 */
public interface TransitionListener extends HandSelectListener, HandBindListener, HandChangeListener
{
    void onWinnerLayout(EndEdgeView changedView, int newState, int oldState);
    void onWinnerAnimated(EndEdgeView changedView, boolean opening, float slideOffset, int newState, int oldState, int newOptionState);
    void onGateAnimated(StartEdgeView changedView, boolean opening, float slideOffset, int newState, int oldState, int newOptionState);
    void onGateLayout(StartEdgeView changedView, int newState, int oldState);
    void onGateToggled(StartEdgeView changedView, boolean started);
    void onGateScrolled(StartEdgeView scrollView, int l, int t);
    void onWinnerScrolled(EndEdgeView scrollView, int l, int t);
    void onWinnerToggled(EndEdgeView scrollView, boolean started);
}
