package judge;

import incredible.EndEdgeView;
import incredible.HostLayout;
import incredible.StartEdgeView;

import purpose.MenuState;

/**
 * No-op implementation of every callback, so a subclass overrides only the events it needs.
 */
public class EmptyTransitionListener implements TransitionListener
{
  @Override
  public void onHandSelected(HostLayout hand)
  {

  }

  @Override
  public void onHandBound(HostLayout hand)
  {

  }

  @Override
  public void onHandChanged(HostLayout newHand, MenuState newMenu, MenuState oldMenu)
  {

  }

  /**
   * Parameters are positional: the second int here is what the interface names newState and the
   * third is oldState.
   */
  @Override
  public void onWinnerLayout(EndEdgeView changedView, int window, int state)
  {

  }

  @Override
  public void onWinnerAnimated(EndEdgeView changedView, boolean opening, float slideOffset, int state, int oldState, int window)
  {

  }

  @Override
  public void onGateAnimated(StartEdgeView changedView, boolean opening, float slideOffset, int state, int oldState, int window)
  {

  }

  @Override
  public void onGateLayout(StartEdgeView changedView, int window, int state)
  {

  }

  @Override
  public void onGateToggled(StartEdgeView changedView, boolean started)
  {

  }

  @Override
  public void onGateScrolled(StartEdgeView scrollView, int l, int t)
  {

  }

  @Override
  public void onWinnerScrolled(EndEdgeView scrollView, int l, int t)
  {

  }

  @Override
  public void onWinnerToggled(EndEdgeView scrollView, boolean started)
  {

  }
}
