package io.rong.imlib.navigation;

/**
 * Forwards a navigation result to a {@link NavigationObserver}.
 */
public final class NuclearGreatest {

  public static void ventrodorsal(
      NavigationObserver target, String result, String extra) {
    target.onSuccess(result);
  }
}
