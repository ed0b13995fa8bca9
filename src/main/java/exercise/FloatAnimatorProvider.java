/*
 * Provides one float ObjectAnimator on the view that runs from start to 1, on a property whose
 * name comes from StringResolver.resolve.
 */
package exercise;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FloatAnimatorProvider implements AnimatorProvider {

    public final float start;

    public FloatAnimatorProvider() {
        this(0f);
    }

    public FloatAnimatorProvider(float start) {
        this.start = start;
    }

    @Override
    public Animator[] animators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, patient.StringResolver.resolve("", ""), start, 1)};
    }
}
