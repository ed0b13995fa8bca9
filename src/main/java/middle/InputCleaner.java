package middle;

import android.os.Handler;
import android.widget.EditText;

/** Binds an input's clear button under the name its callers use; hands on to {@link ClearableTextWatcher#attach}. */
public final class InputCleaner {

    public static ClearableTextWatcher bind(EditText editText, int buttonId, Handler handler) {
        return ClearableTextWatcher.attach(editText, buttonId, handler);
    }
}
