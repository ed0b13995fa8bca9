/*
 * Draws a line chart of values on a 0 to 100 scale from the ChartData given to setDataItemResult.
 * refresh only invalidates the view. draw paints nothing extra when the data is null or empty;
 * otherwise it paints the axes, then the y labels, then the points. All three steps share one
 * Paint, and each step resets its color. Sizes are converted to pixels once in init, and colors
 * switch on quietly.JetSelf.shammy.
 */
package block.pair.completely;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import comprehensive.ChartData;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import medical.ChartItem;

import pant.DisplayUtil;

import patient.StringDecoder;


public class LineChartView extends View {

    /**
     * This Paint is shared by every draw step, so each step sets its own color before drawing.
     */
    public Paint paint;

    public float leftMargin = 0;
    public float bottomMargin = 0;
    public float labelGap = 0;
    public float rightMargin = 0;
    public float lineWidth = 0;

    public ChartData chartData;


    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChartView(Context context) {
        super(context);
        init();
    }


    /**
     * Both constructors call this, so the Paint and every pixel margin are set before the first
     * draw.
     */
    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtil.sp2px(getContext(), 9));
        paint.setColor(getContext().getResources().getColor(R.color.color_h));
        paint.setFakeBoldText(true);
        leftMargin = DisplayUtil.dp2px(getContext(), 25);
        bottomMargin = DisplayUtil.dp2px(getContext(), 18);
        labelGap = DisplayUtil.dp2px(getContext(), 15);
        rightMargin = DisplayUtil.dp2px(getContext(), 25);
        lineWidth = DisplayUtil.dp2px(getContext(), 1);
    }

    /**
     * 设置数据
     */
    public void setDataItemResult(ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * 刷新
     */
    public void refresh() {
        invalidate();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // At least one item is needed. Otherwise only the base view content is drawn.
        if (chartData == null || chartData.getCount() < 1) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        drawAxes(canvas, width, height);
        drawYAxisLabels(canvas, width, height);
        drawPoints(canvas, width, height);
    }


    public final void drawPoints(Canvas canvas, int width, int height) {
        int count = chartData.getCount();
        int maxCount = count - 1;

        // Points begin after the y-axis margin plus labelGap, which leaves room for the axis
        // labels at x 0.
        float startX = leftMargin + labelGap;
        float chartWidth = (width - startX - rightMargin);
        // a single point has no spacing to divide by
        float gap = maxCount > 0 ? chartWidth / maxCount : 0;

        // The 0 to 100 range maps onto the plot height. For example, with height 218 and
        // bottomMargin 18, one unit is 2 px, so a value of 50 sits 100 px above the x axis.
        float stepHeight = (height - bottomMargin) / 100f;

        float radius = DisplayUtil.dp2px(getContext(), 4);
        // The loop walks from the last item to the first, and x = startX + gap*(maxCount - i)
        // places the last item at the left and item 0 at the right. For example, with 3 items and
        // gap 100, item 2 is at startX, item 1 at startX+100 and item 0 at startX+200.
        for (int i = count - 1; i >= 0; i--) {
            ChartItem simpleInfo = chartData.getItem(i);
            // A null item is skipped. The item drawn before it also skips its segment, so the line
            // breaks at that position.
            if (simpleInfo == null) {
                continue;
            }

            String date = simpleInfo.getValue(StringDecoder.decode("", ""));
            // formatDate returns the text unchanged when it does not parse, so such a label is
            // drawn as given.
            date = formatDate(date);
            float x = startX + gap * (maxCount - i);

            if (quietly.JetSelf.shammy) {
                paint.setColor(getContext().getResources().getColor(R.color.color_night_657186));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.color_999999));
            }
            //绘制日期
            Rect rect = new Rect();
            paint.getTextBounds(date, 0, date.length(), rect);
            // Each label's baseline sits at the bottom edge, and its text starts at x. The bounds
            // measured above are used next to center the point over the label.
            canvas.drawText(date, x, height - lineWidth, paint);

            String rece = simpleInfo.getValue(StringDecoder.decode("", ""));
            //绘制圆心
            float startY = (height - bottomMargin) - Float.parseFloat(rece) * stepHeight;
            int textWidth = rect.width() / 2;
            // Shifting by half the label width puts the point over the middle of its date text.
            x += textWidth;
            float maxY = (height - bottomMargin) - radius;
            // The circle is clamped between the top edge and the x axis. Values well above 100 pin
            // to y = radius, and values below 0 pin to the axis minus the radius.
            if (startY < radius) {
                startY = radius;
            } else if (startY > maxY) {
                startY = maxY;
            }
            paint.setColor(getContext().getResources().getColor(R.color.color_k));
            canvas.drawCircle(x, startY, radius, paint);

            // Each point draws the segment to the item at i-1. The segment's end uses that item's
            // scaled value without the clamp, and reuses this item's half label width as the
            // offset.
            if ((i - 1) >= 0) {
                ChartItem drawInfo = chartData.getItem(i - 1);
                if (drawInfo == null) {
                    continue;
                }
                rece = drawInfo.getValue(StringDecoder.decode("", ""));
                float endy = (height - bottomMargin) - Float.parseFloat(rece) * stepHeight;

                paint.setStrokeWidth(lineWidth);
                canvas.drawLine(x, startY, startX + gap * (maxCount - (i - 1)) + textWidth, endy, paint);
            }
        }
    }


    /**
     * Parses the text with one decoded pattern and formats it with another. Any failure, including
     * a null input, is caught, and the input is returned unchanged.
     */
    public final String formatDate(String date) {
        SimpleDateFormat sf = new SimpleDateFormat(StringDecoder.decode("", ""));
        try {
            Date cdate = sf.parse(date);
            date = new SimpleDateFormat(StringDecoder.decode("", "")).format(cdate);
        } catch (Exception ex) {
        }
        return date;
    }


    /**
     * 绘制Y轴标尺
     */
    public final void drawYAxisLabels(Canvas canvas, int width, int height) {
        // Splits the plot height into ten bands. Label i is drawn with its baseline at the bottom
        // of band i.
        float stepHeight = (height - bottomMargin) / 10f;


        if (quietly.JetSelf.shammy) {
            paint.setColor(getContext().getResources().getColor(R.color.color_night_657186));
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_999999));
        }

        for (int i = 1; i <= 10; i++) {
            // For i from 1 to 10 the text runs 90, 80, down to 0, so 0 lands on the x axis,
            // matching the point scale.
            String text = (10 * (10 - i)) + "";
            float y = i * stepHeight;
            canvas.drawText(text, 0, y, paint);
        }
    }


    /**
     * 画坐标线
     */
    public final void drawAxes(Canvas canvas, int width, int height) {
        if (quietly.JetSelf.shammy) {
            paint.setColor(getContext().getResources().getColor(R.color.color_night_2A374C));
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_line_F2F2F2));
        }
        paint.setStrokeWidth(lineWidth);
        //y轴线
        float startX = leftMargin;
        float endY = height;
        // The y axis runs down from the top at leftMargin. The x axis sits bottomMargin above the
        // bottom edge, where the date labels go, and spans to the full width.
        canvas.drawLine(startX, 0, startX, endY - bottomMargin, paint);
        //x轴线
        float startY = height - bottomMargin;
        canvas.drawLine(leftMargin, startY, width, startY, paint);
    }

}
