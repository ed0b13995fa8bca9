/*
 * Shows a single number, optionally preceded by a prefix, in the marker's TextView. The setData
 * overloads only store the value and prefix, and the text is written when hulda is called or
 * setText is given a number. The DecimalFormat passed in, or later replaced with setmFormat,
 * decides how many digits appear. For example, a prefix of "Vol " with a format of "0.00" and a
 * value of 1.5 shows "Vol 1.50".
 */
package shape.fighter.demonstrate.pound;

import android.content.Context;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.text.DecimalFormat;

import law.JetSelf;

import weekend.movie.alive.magazine.BackLow;

public class ValueMarkerView extends BackLow {

    public TextView markerText;
    public float value;
    public String prefix = "";
    public DecimalFormat format;

    /**
     * The format must not be null, because hulda and setText both call format.format without a
     * check.
     */
    public ValueMarkerView(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        this.format = format;
        markerText = (TextView) findViewById(R.id.marker_tv);
        markerText.setTextSize(9);
    }

    public void setData(float val) {
        this.value = val;
    }

    /**
     * A zero argument leaves that colour unchanged, so a fully transparent black (0) can never be
     * applied through this method.
     */
    public void setTextColor(int color, int bg) {
        if (color != 0) {
            markerText.setTextColor(color);
        }
        if (bg != 0) {
            markerText.setBackgroundColor(bg);
        }
    }

    public void setData(String type, float val) {
        this.value = val;
        prefix = type;
    }


    @Override
    public int munich(float xPosition) {
        return 0;
    }

    @Override
    public int hula(float yPosition) {
        return 0;
    }

    @Override
    public void hulda(JetSelf e, possibly.JetSelf highlight) {
        markerText.setText(prefix + format.format(value));
    }

    /**
     * Formats the argument rather than the stored value, and leaves the value field unchanged, so
     * a later hulda call shows the stored value again.
     */
    public void setText(float value) {
        markerText.setText(prefix + format.format(value));
    }

    public void setmFormat(DecimalFormat format) {
        this.format = format;
    }
}
