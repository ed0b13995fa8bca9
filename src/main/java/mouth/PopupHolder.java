/*
 * Keeps the last popup whose create ran; current() returns it only while it is still showing, and
 * otherwise returns null.
 */
package mouth;

/**
 * 最近建立的弹出菜单（{@link BasePopup}）：页面销毁时据此收起仍在显示的菜单。
 */
public final class PopupHolder {

    static BasePopup current;

    private PopupHolder() {
    }

    public static BasePopup current() {
        return current != null && current.isShowing() ? current : null;
    }
}
