// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.imlib.navigation;

public interface NavigationObserver {
    void onSuccess(String result);
}
