/*
 * Marker view showing one small line of text built from a date prefix and a value: setData stores
 * both, refreshContent shows them, and setText shows the prefix with a given price instead.
 */
package fundamental.conversation.their.hang;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import hyh.ph.bn.R;

import law.ChartEntry;

import weekend.movie.alive.magazine.BaseMarkerView;

@SuppressLint("ViewConstructor")
public class TextMarkerView extends BaseMarkerView {
    public String prefix = "";
    public String value;
    public TextView markerTv;

    public TextMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        markerTv = findViewById(R.id.marker_tv);
        markerTv.setTextSize(9f);
    }

    /**
     * The date becomes the text prefix; nothing is shown until refreshContent or setText runs.
     */
    public void setData(String date, String value) {
        this.value = value;
        prefix = date;
    }

    public void setTextColor(int fontColor, int backgroundColor) {
        // A color of zero means that color is left unchanged.
        if (fontColor != 0) {
            markerTv.setTextColor(fontColor);
        }
        if (backgroundColor != 0) {
            markerTv.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Zero offsets leave the marker exactly where the caller places it.
     */
    @Override
    public int getXOffset(float posX) {
        return 0;
    }

    @Override
    public int getYOffset(float posY) {
        return 0;
    }

    public void setText(float price) {
        markerTv.setText(prefix + " " + price);
    }

    @Override
    public void refreshContent(ChartEntry e, possibly.Highlight highlight) {
        markerTv.setText(prefix + " " + value);
    }
}
