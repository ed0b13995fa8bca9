package likely;

import android.app.Activity;

/**
 * Watches the soft keyboard of a screen under the name the UT withdrawal screen uses; it is {@link JetSelf#ventrodorsal}:
 * {@link Listener#onSuccess} when the keyboard shows, {@link Listener#onError} when it hides, each with its height.
 */
public final class Checker {

    private Checker() {
    }

    public interface Listener {
        void onSuccess(int keyboardHeight);

        void onError(int keyboardHeight);
    }

    public static void check(Activity activity, final Listener listener) {
        JetSelf.ventrodorsal(activity, new JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int keyboardHeight) {
                listener.onSuccess(keyboardHeight);
            }

            @Override
            public void hula(int keyboardHeight) {
                listener.onError(keyboardHeight);
            }
        });
    }
}
