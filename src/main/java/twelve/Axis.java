package twelve;

import android.graphics.DashPathEffect;

/** The highlight lines (cross-hair) of a data set; {@link recognition.JetSelf} draws them. */
public interface Axis {

    int getGridColor();

    float getGridLineWidth();

    DashPathEffect getGridPathEffect();

    boolean isVerticalGridEnabled();

    boolean isHorizontalGridEnabled();
}
