/*
 * A TransitionListener that does nothing: every callback from the hand, winner and gate interfaces
 * has an empty body, so subclasses override only the events they need.
 */
package judge;

import incredible.FooterComponent;
import incredible.LayoutHandle;
import incredible.SpinnerComponent;

import purpose.LayoutState;

public class EmptyTransitionListener implements TransitionListener
{
  @Override
  public void onHandSelected(LayoutHandle hand)
  {

  }

  @Override
  public void onHandBound(LayoutHandle hand)
  {

  }

  @Override
  public void onHandChanged(LayoutHandle newHand, LayoutState newMenu, LayoutState oldMenu)
  {

  }

  /**
   * The parameter names here differ from the interface's newState and oldState, but the values
   * arrive in the same order.
   */
  @Override
  public void onWinnerLayout(FooterComponent changedView, int window, int state)
  {

  }

  @Override
  public void onWinnerAnimated(FooterComponent changedView, boolean opening, float slideOffset, int state, int oldState, int window)
  {

  }

  @Override
  public void onGateAnimated(SpinnerComponent changedView, boolean opening, float slideOffset, int state, int oldState, int window)
  {

  }

  @Override
  public void onGateLayout(SpinnerComponent changedView, int window, int state)
  {

  }

  @Override
  public void onGateToggled(SpinnerComponent changedView, boolean started)
  {

  }

  @Override
  public void onGateScrolled(SpinnerComponent scrollView, int l, int t)
  {

  }

  @Override
  public void onWinnerScrolled(FooterComponent scrollView, int l, int t)
  {

  }

  @Override
  public void onWinnerToggled(FooterComponent scrollView, boolean started)
  {

  }
}
