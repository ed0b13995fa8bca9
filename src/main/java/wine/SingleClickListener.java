package wine;

import android.view.View;

/** {@link DebouncedClickListener} under the name some callers use: one click a second. */
public abstract class SingleClickListener extends DebouncedClickListener {

    @Override
    public void onSafeClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
