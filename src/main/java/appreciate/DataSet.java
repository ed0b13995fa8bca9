package appreciate;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

/** A line data set: how its line, circles and filled area are drawn; {@link angry.LineDataSet} is one. */
public interface DataSet extends adopt.JetSelf<law.JetSelf> {

    float getMaxValue();

    float getMinValue();

    angry.LineDataSet.Mode getMode();

    float getCubicIntensity();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    discussion.FillLineProvider getFillFormatter();
}
