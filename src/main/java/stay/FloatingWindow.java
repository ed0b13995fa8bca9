/*
 * Base for overlay windows added directly through WindowManager. The constructor runs init, which
 * fetches the WindowManager, builds the LayoutParams, inflates the layout named by layoutId and
 * then calls onViewInflated. Because of this, both abstract methods run before a subclass's
 * constructor body and field initializers. show and hide add and remove the same view and track
 * this with shown. dismiss also clears every reference, so a later show returns without doing
 * anything. A touch listener on the root view drags the window by rewriting params.x and params.y.
 */
package stay;

import administrator.decision.efficient.TouchOrigin;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗统一管理基类。
 * 集中封装 WindowManager.LayoutParams 构造、View 加载、show/hide/dismiss 与拖动逻辑，
 * 子类只需通过 layoutId() 提供资源并在 onViewInflated() 中完成视图绑定。
 */
public abstract class FloatingWindow {

    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;
    public View view;
    /**
     * True only between a successful addView and the matching removeView.
     */
    public boolean shown;
    // 触控起点来源，按需赋值。
    public TouchOrigin origin;

    public FloatingWindow(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(patient.StringTable.text("", ""));
        createLayoutParams();
        inflate(layoutId());
        onViewInflated();
    }

    /**
     * 子类提供悬浮窗布局资源 id。
     */
    public abstract int layoutId();

    /**
     * View 加载完成后的回调，子类在此绑定控件与事件监听。
     */
    public abstract void onViewInflated();

    public final void inflate(int layoutResId) {
        // Inflated with no parent because the window itself becomes the root; the drag listener is
        // attached right away.
        view = LayoutInflater.from(context).inflate(layoutResId, null);
        setupDrag();
    }

    /**
     * 统一构造悬浮窗 LayoutParams。
     */
    public final void createLayoutParams() {
        params = new WindowManager.LayoutParams();
        params.packageName = advantage.App.getContext().getPackageName();
        // 仅指定宽度，高度使用 wrap_content。
        params.width = stroke.ScreenUtils.getInstance().dp2px(100, context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|RIGHT gravity, x is the gap from the right edge and y is the gap from the top.
        // The window therefore starts 16dp from the right and 100dp from the top, and is 100dp
        // wide.
        params.x = stroke.ScreenUtils.getInstance().dp2px(16, context);
        params.y = stroke.ScreenUtils.getInstance().dp2px(100, context);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // Not focusable, so key input and the IME keep going to the window behind the overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // From Android O onward overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
    }

    /**
     * 展示悬浮窗；已展示时不会重复添加。
     */
    public void show() {
        if (view == null || windowManager == null || params == null) {
            return;
        }
        // The guard matters because adding a view that is already attached to the WindowManager
        // throws.
        if (shown) {
            return;
        }
        windowManager.addView(view, params);
        shown = true;
    }

    /**
     * 隐藏悬浮窗，但保留 View 引用，便于后续再次展示。
     */
    public void hide() {
        if (view == null || windowManager == null) {
            return;
        }
        if (!shown) {
            return;
        }
        windowManager.removeView(view);
        shown = false;
    }

    /**
     * 销毁悬浮窗，置空引用。
     */
    public void dismiss() {
        // After the references are cleared, show's null check makes the window permanently
        // unusable, and the drag listener skips layout updates.
        hide();
        if (view != null) {
            view = null;
            params = null;
            windowManager = null;
        }
    }

    /**
     * Drag state lives in the listener, so each inflated view keeps its own.
     */
    public final void setupDrag() {
        view.setOnTouchListener(new View.OnTouchListener() {
            private int downRawX = 0;
            private int downRawY = 0;
            private int startParamX = 0;
            private int startParamY = 0;
            private boolean dragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = (int) event.getRawX();
                        downRawY = (int) event.getRawY();
                        // Records the window position at touch-down so each move is applied
                        // relative to it, not added up step by step.
                        startParamX = params == null ? 0 : params.x;
                        startParamY = params == null ? 0 : params.y;
                        dragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 未经过按下事件时，以 origin 记录初始触点。
                        if (origin != null && params != null && !dragging) {
                            dragging = true;
                            downRawX = origin.originX;
                            downRawY = origin.originY;
                            startParamX = params.x;
                            startParamY = params.y;
                        }
                        int dx = (int) event.getRawX() - downRawX;
                        int dy = (int) event.getRawY() - downRawY;
                        if (windowManager != null && params != null) {
                            // x is subtracted because it is measured from the right edge. For
                            // example, if x starts at 40 and the finger moves 30px right, x
                            // becomes 10 and the window moves right. y is measured from the top,
                            // so dy is added.
                            params.x = startParamX - dx;
                            params.y = startParamY + dy;
                            windowManager.updateViewLayout(view, params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        dragging = false;
                        break;
                    default:
                        break;
                }
                // Every event is reported as handled, so the listener keeps receiving the rest of
                // the gesture after the down event.
                return true;
            }
        });
    }
}
