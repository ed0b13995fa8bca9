/*
 * Shows every English letter of a view's text in upper case, using the locale taken from the
 * context's resource configuration when the object is built; focus changes do nothing.
 */
package cognitive;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * 描述：AllCapsTransformationMethod
 * 被转换的字符串中的英文都是大写
 */
public class AllCapsTransformationMethod implements TransformationMethod {

    //字母转换
    public Locale locale;

    public AllCapsTransformationMethod(Context context) {
        // Read once here, so a later configuration change does not reach this instance unless the
        // public field is set again.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null passes through as null; the stored locale decides language-specific case rules.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {
    }

}
