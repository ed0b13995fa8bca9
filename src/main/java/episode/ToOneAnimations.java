/*
 * Builds a single float ObjectAnimator that drives one property of the target view from startValue
 * up to 1.0; the no-argument constructor starts from 0.
 */
package episode;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 将视图属性从起始值变化到 1 的动画
 */
public class ToOneAnimations implements active.AnimatorProvider
{
    public final float startValue;

    public ToOneAnimations()
    {
        this(0.0f);
    }

    public ToOneAnimations(float startValue)
    {
        this.startValue = startValue;
    }

    @Override
    public Animator[] createAnimators(View target)
    {
        // The property name comes from StringResolver.resolve, so which view property animates
        // depends on what that call returns.
        return new Animator[]{
                ObjectAnimator.ofFloat(target, patient.StringResolver.resolve("", ""), startValue, 1.0f)
        };
    }

}
