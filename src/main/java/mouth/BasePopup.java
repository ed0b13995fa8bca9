/*
 * Base for popup menus. init or initPopup stores the click listener or callback, and create
 * inflates the layout into a focusable PopupWindow tied to an anchor and records this popup in
 * PopupHolder. After that the subclass hook binds the content view. init uses wrap-content size
 * and calls initContentView; initPopup takes an explicit size and calls initView.
 */
package mouth;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹出菜单的基类：从布局建 PopupWindow，子类在 initContentView / initView 中绑定内容视图，
 * 并用 popupWindow 显示在 anchorView 旁边。
 */
public abstract class BasePopup {

    public Activity activity;
    public View anchorView;
    public View contentView;
    public PopupWindow popupWindow;
    public car.OnPopupItemClickListener listener;
    public car.ItemCallback callback;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public void init(Activity activity, View anchorView, int layoutId, car.OnPopupItemClickListener listener) {
        this.listener = listener;
        create(activity, anchorView, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The hook runs after create, so contentView and popupWindow are already set when a
        // subclass binds its views.
        initContentView(contentView);
    }

    public void initPopup(Activity activity, View anchorView, int layoutId, car.ItemCallback callback, int width, int height) {
        this.callback = callback;
        create(activity, anchorView, layoutId, width, height);
        initView(contentView);
    }

    public final void create(Activity activity, View anchorView, int layoutId, int width, int height) {
        this.activity = activity;
        this.anchorView = anchorView;
        // Inflated with no parent, so the layout root's own layout params are not applied; the
        // window size comes from width and height instead.
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        // The last argument makes the window focusable, so it receives key events while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        // Each popup that is created replaces the holder's entry, so only the most recent one can
        // be found there.
        PopupHolder.current = this;
    }

    public void initContentView(View contentView) {
    }

    public void initView(View layout) {
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // Does nothing before create has run or when the popup is already hidden.
        if (isShowing()) popupWindow.dismiss();
    }
}
