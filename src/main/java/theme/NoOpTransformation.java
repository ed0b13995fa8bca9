/*
 * A TransformationMethod that returns the source text as is.
 */
package theme;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/** 原样显示输入的文字（不做变换） */
public class NoOpTransformation implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }

    /**
     * Nothing to update on focus change, because the text is never transformed.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
