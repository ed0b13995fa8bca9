package escape;

import android.graphics.Typeface;

/** The value-text style of a data set, as the data renderers apply it; {@link DataSet} is it. */
public interface LabelStyle {

    Typeface getTypeface();

    float getTextSize();
}
