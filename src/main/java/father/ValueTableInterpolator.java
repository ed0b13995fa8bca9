/*
 * Maps animation progress to a curve given as a table of values sampled at equal steps over 0 to
 * 1, joining neighbours linearly.
 */
package father;

import android.view.animation.Interpolator;

public abstract class ValueTableInterpolator implements Interpolator {
    public final float[] mValues;
    public final float mStep;

    public ValueTableInterpolator(float[] values) {
        mValues = values;
        mStep = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {

        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // With five values the step is 0.25: input 0.6 gives position 2 and weight 0.4, so the
        // result is v2 plus 0.4 times (v3 minus v2).
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        float quantized = position * mStep;
        float diff = input - quantized;
        float weight = diff / mStep;

        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
