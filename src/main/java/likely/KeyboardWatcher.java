/*
 * Detects the soft keyboard opening or closing by reading the height of the window's visible
 * display frame on every global layout of the decor view. The first layout only records a baseline
 * height. After that, a shrink of more than 200px is reported as shown and a growth of more than
 * 200px as hidden, passing the difference as the keyboard height. The baseline moves only when
 * such an event occurs. Three sub-interfaces rename the two callbacks and forward to them through
 * default methods, and each has a static entry point that goes through attach.
 */
package likely;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 类描述：监听软键盘显示关闭变化回调
 */
public class KeyboardWatcher {

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    public OnKeyboardChangeListener listener;

    public View decorView;
    public int previousHeight;

    public KeyboardWatcher(Activity act) {
        decorView = act.getWindow().getDecorView();
        // The layout listener is registered in the constructor, so heights are tracked from the
        // first layout even before setListener is called; events before then are not delivered but
        // still move the baseline.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                System.out.println(""+height);

                // Zero doubles as "not yet measured," so the first real height becomes the
                // baseline and nothing is reported.
                if (previousHeight == 0) {
                    previousHeight = height;
                } else {
                    //前后高度相同 不处理
                    if (previousHeight == height) {
                    } else if (previousHeight - height > 200) {
                        if (listener != null) {
                            // Example: a baseline of 1920 and a new height of 1100 report shown
                            // with 820.
                            listener.onKeyboardShown(previousHeight - height);
                        }
                        previousHeight = height;
                    } else if (height - previousHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardHidden(height - previousHeight);
                        }
                        previousHeight = height;
                    }
                }
            }
        });
    }

    public static void attach(Activity window, OnKeyboardChangeListener listener) {
        // The watcher is not returned and stays reachable only through the layout listener it
        // registered.
        KeyboardWatcher keyboardPop = new KeyboardWatcher(window);
        keyboardPop.setListener(listener);
    }

    /** 键盘显示、收起（预警页所用之名） */
    public interface Listener extends OnKeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);

        @Override
        default void onKeyboardShown(int keyboardHeight) {
            // These default bridges let a caller implement only the renamed methods while attach
            // still receives the base interface.
            onKeyboardShow(keyboardHeight);
        }

        @Override
        default void onKeyboardHidden(int keyboardHeight) {
            onKeyboardHide(keyboardHeight);
        }
    }

    public static void watch(Activity window, Listener listener) {
        attach(window, listener);
    }

    /** 键盘显示、收起（计算器所用之名） */
    public interface Callback extends OnKeyboardChangeListener {
        void onShown(int keyboardHeight);

        void onHidden(int keyboardHeight);

        @Override
        default void onKeyboardShown(int keyboardHeight) {
            onShown(keyboardHeight);
        }

        @Override
        default void onKeyboardHidden(int keyboardHeight) {
            onHidden(keyboardHeight);
        }
    }

    public static void watch(Activity window, Callback callback) {
        attach(window, callback);
    }

    /** 键盘显示、收起（改单页所用之名） */
    public interface OnKeyboardListener extends OnKeyboardChangeListener {
        void onShow(int keyboardHeight);

        void onHide(int keyboardHeight);

        @Override
        default void onKeyboardShown(int keyboardHeight) {
            onShow(keyboardHeight);
        }

        @Override
        default void onKeyboardHidden(int keyboardHeight) {
            onHide(keyboardHeight);
        }
    }

    public static void observe(Activity window, OnKeyboardListener listener) {
        attach(window, listener);
    }

    public final void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }
}
