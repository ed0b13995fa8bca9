/*
 * Abstract Runnable base holding what one animation step needs: a host, a target view, start and
 * end values, an interpolator, and a two-element float array; subclasses supply run().
 */
package slide;

import android.view.View;

public abstract class AnimationTask implements Runnable {

    public against.AnimationHost host;
    public View target;
    public float startValue, endValue;
    public million.ValueInterpolator interpolator;
    public float[] location = new float[2];

    public AnimationTask(against.AnimationHost host, float startValue, float endValue, million.ValueInterpolator interpolator, View target) {
        this.host = host;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.target = target;
    }

}
