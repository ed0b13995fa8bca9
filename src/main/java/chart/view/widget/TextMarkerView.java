/*
 * Marker view with one TextView whose text is set through setData and shown only when
 * refreshContent runs, whatever entry is passed. The zero offsets leave all positioning to the
 * coordinates the caller draws at.
 */
package chart.view.widget;

import android.content.Context;
import android.widget.TextView;

import weekend.movie.alive.magazine.BaseMarkerView;

import law.ChartEntry;

import hyh.ph.bn.R;

/**
 * 标记物基础布局
 */
public class TextMarkerView extends BaseMarkerView {

    /**
     * 标记文本
     */
    public TextView markerText;
    /*
     *  MarkerView显示文本
     * */
    public String text;

    public TextMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Requires the layout to contain R.id.marker_tv, and the text size is fixed at 9 sp.
        markerText = (TextView) findViewById(R.id.marker_tv);
        markerText.setTextSize(9f);
    }

    /**
     *  设置文本
     * @param text
     */
    public void setData(String text){
        // Only stores the text; it reaches the view at the next refreshContent.
        this.text = text;
    }

    /**
     *  设置标记物颜色，包括标记物文字颜色和 背景色
     * @param textColo 文字颜色，为0时不设置
     * @param ground 背景颜色，为0时不设置
     */
    public void setTextColor(int textColo,int ground){
        if (textColo != 0)
            markerText.setTextColor(textColo);
        if (ground != 0)
            markerText.setBackgroundColor(ground);
    }

    @Override
    public void refreshContent(ChartEntry chartEntry, possibly.Highlight chartHighlight) {
        // 显示设置的文本
        markerText.setText(text);
    }

    @Override
    public int getXOffset(float xpos) {
        return 0;
    }

    @Override
    public int getYOffset(float ypos) {
        return 0;
    }
}
