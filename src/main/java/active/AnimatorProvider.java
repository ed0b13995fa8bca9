/*
 * Contract for building the animators that a given view should run.
 */
package active;

import android.animation.Animator;
import android.view.View;

/**
 *   动画提供者
 */
public interface AnimatorProvider {

    Animator[] createAnimators(View view);

}
