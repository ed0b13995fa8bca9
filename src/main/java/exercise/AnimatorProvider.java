/*
 * Supplies the animators to run on a given view.
 */
package exercise;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] animators(View view);
}
