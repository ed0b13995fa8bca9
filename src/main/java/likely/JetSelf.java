/*
 * Adapts KeyboardWatcher's change callbacks to the PrimaryPan interface. ventrodorsal attaches a
 * listener to the activity that forwards a shown keyboard to ventrodorsal and a hidden one to
 * hula, passing the height unchanged.
 */
package likely;

import android.app.Activity;

/**
 * 监听软键盘显示关闭变化（即 {@link KeyboardWatcher}）
 */
public class JetSelf extends KeyboardWatcher {

    public JetSelf(Activity act) {
        super(act);
    }

    public static void ventrodorsal(Activity activity, final PrimaryPan listener) {
        attach(activity, new OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                listener.ventrodorsal(keyboardHeight);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                listener.hula(keyboardHeight);
            }
        });
    }

    /**
     * 软键盘显示（ventrodorsal）与关闭（hula）回调
     */
    public interface PrimaryPan {
        void ventrodorsal(int keyboardHeight);

        void hula(int keyboardHeight);
    }
}
