/*
 * A ProgressBar that takes its spinner from the shared static progressDrawable when one has been
 * set.
 */
package like.manufacturer.beer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈：用主题给出的 {@link #progressDrawable}
 */
public class LoadingView extends ProgressBar {

    public static Drawable progressDrawable;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view gets a new drawable from the constant state instead of the shared instance;
        // without one, the ProgressBar keeps its theme default.
        if (progressDrawable != null && progressDrawable.getConstantState() != null) {
            setIndeterminateDrawable(progressDrawable.getConstantState().newDrawable());
        }
    }
}
