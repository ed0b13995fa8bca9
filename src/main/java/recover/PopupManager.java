/*
 * One shared queue for home-page dialogs: show displays a dialog at once when none is showing and
 * otherwise queues it.
 */
package recover;

import android.app.Dialog;

import java.util.ArrayDeque;

/**
 * 首页弹窗管理：同一时间只显示一个弹窗，其余排队，前一个关闭后显示下一个。
 */
public class PopupManager {

    public static final PopupManager instance = new PopupManager();

    public final ArrayDeque<Dialog> queue = new ArrayDeque<>();
    public Dialog showing;

    public static PopupManager getInstance() {
        return instance;
    }

    public void show(Dialog popup) {
        if (popup == null) {
            return;
        }
        if (showing != null && showing.isShowing()) {
            queue.add(popup);
            return;
        }
        showing = popup;
        // This replaces any dismiss listener the dialog had; poll gives null when the queue is
        // empty, show returns on null, and so the chain stops.
        popup.setOnDismissListener(dialog -> {
            showing = null;
            show(queue.poll());
        });
        popup.show();
    }
}
