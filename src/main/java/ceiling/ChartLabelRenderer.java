/*
 * Draws value axis labels at one x position and computes the entries they come from. setRange
 * writes series.entries and series.entryCount, which drawLabels later reads, so the range must be
 * set before labels are drawn. Both methods choose one of two custom modes by series flags:
 * min/max only, or a custom maximum split evenly. In any other case, setRange hands off to the
 * base renderer.
 */
package ceiling;

import android.graphics.Canvas;
import android.text.TextUtils;

public class ChartLabelRenderer extends obviously.ValueAxisRenderer {

    /**
     * Kept as the concrete axis so its flags, fixed label and entries can be read and rewritten.
     */
    public later.ValueAxis series;

    public ChartLabelRenderer(against.ChartViewPort renderer, later.ValueAxis dataset, million.ChartTransformer labelSetting) {
        super(renderer, dataset, labelSetting);
        this.series = dataset;
    }

    @Override
    public void drawLabels(Canvas canvas, float centerX, float[] endPoints, float radius) {
        // Only entries 0 and 1 are drawn. Entry 0 shows the fixed text near the content bottom,
        // and entry 1 shows its formatted value below the top offset. Example: radius 4 places it
        // at offsetTop + 13.
        if (!TextUtils.isEmpty(series.getFixedLabel()) && series.isMinMaxOnly()) {
            // 只画首尾两个标签
            for (int i = 0; i < series.entryCount; i++) {
                String label = series.getFormattedLabel(i);
                if (i == 0) { // 第一个标签使用固定文本
                    label = series.getFixedLabel();
                }
                if (i == 1) {
                    canvas.drawText(label, centerX, viewPort.offsetTop() + 2.0f * radius + 5.0f, labelPaint);
                } else if (i == 0) {
                    canvas.drawText(label, centerX, viewPort.contentBottom() - 3.0f, labelPaint);
                }
            }
            return;
        }
        for (int i = 0; i < series.entryCount; i++) {
            String label = series.getFormattedLabel(i);

            // With the top label disabled, reaching the last entry ends the whole method.
            if (series.isDrawTopLabelEnabled() || i < series.entryCount - 1) {
                int ww = late.PaintUtils.calcTextHeight(labelPaint, label);
                // endPoints holds x,y pairs, so index 2*i+1 is entry i's y.
                float ddd = endPoints[2 * i + 1] + (radius);
                // 标签超出内容区域时贴边绘制
                if (ddd - ww < viewPort.contentTop()) {
                    ddd = viewPort.contentTop() + 2.5f * radius + 3.0f;
                } else if ((ww / 2 + ddd) > (viewPort.contentBottom())) {
                    ddd = viewPort.contentBottom() - 3.0f;
                } else {
                    ddd = ddd - (radius);
                }
                // Integer division picks the middle index. With 7 entries, indices 0–2 are lower,
                // 3 is center and 4–6 are upper. With 6 entries, index 2 is the center.
                if (i < ((this.series.entryCount - 1) / 2)) {
                    this.labelPaint.setColor(getLowerColor());
                } else if (i > (this.series.entryCount - 1) / 2) {
                    this.labelPaint.setColor(getUpperColor());
                } else {
                    this.labelPaint.setColor(getCenterColor());
                }
                // Only index 3 is checked, which is the center entry when there are 7 entries. Its
                // first character is dropped when it matches the decoded string.
                if (i == 3 && label.substring(0, 1).equals(patient.StringDecoder.decode("",""))) {
                    label = label.substring(1);
                }
                canvas.drawText(label, centerX, ddd, this.labelPaint);
            } else {
                return;
            }
        }
    }

    @Override
    public void setRange(float tMin, float tMax) {
        if (series.isMinMaxOnly()) {
            // tMin and tMax become the only two entries, which the fixed-label branch of
            // drawLabels expects.
            series.entryCount = 2;
            series.entries = new float[2];
            series.entries[0] = tMin;
            series.entries[1] = tMax;
        } else if (!Float.isNaN(series.getCustomMax())) {
            // 按固定最大值等分刻度
            float tmpMax = series.getCustomMax();
            int tmpCount = series.getHalfLabelCount();
            // tMax is ignored here. Example: tMin 0, custom max 10 and half count 2 give a gap of
            // 5 and entries 0, 5, 10, 15, 20, so the custom maximum lands on the center entry.
            float gap = (tmpMax - tMin) / tmpCount;
            series.entryCount = 2 * tmpCount + 1;
            series.entries = new float[series.entryCount];
            for (int i = 0; i < series.entryCount; i++) {
                series.entries[i] = tMin;
                tMin += gap;
            }
        } else {
            super.setRange(tMin, tMax);
        }
    }

}
