package middle;

import android.widget.EditText;

/** Binds an input's clear button under the name its callers use; hands on to {@link ClearableTextWatcher#attach}. */
public final class EditTextUtils {

    public static ClearableTextWatcher bindClearButton(EditText editText, int buttonId) {
        return ClearableTextWatcher.attach(editText, buttonId);
    }
}
