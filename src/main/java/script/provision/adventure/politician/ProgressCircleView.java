/*
 * Draws a ring-shaped progress indicator. The sweep is a pie wedge starting at the top, hollowed
 * into a band by clearing an inner disc inside an offscreen layer. Round caps mark both ends of
 * the band, and a rounded square in the middle turns with the progress angle. onMeasure sets the
 * center, inner radius and both rectangles, and onDraw draws nothing while the radius is still
 * zero. setProgress schedules a redraw, but setMax does not.
 */
package script.provision.adventure.politician;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import stroke.PrimaryPan;

public class ProgressCircleView extends View {

    public Paint paint = new Paint();
    public Point center = new Point();
    public RectF ovalRect = new RectF();
    public RectF innerRect = new RectF();
    public int borderWidth;
    public Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public int radius;
    public int cornerRadius;

    public ProgressCircleView(Context context) {
        super(context);

        init();
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Measures the angle clockwise from the top: sin gives x and cos gives y, and y is subtracted
     * because screen y grows downward. The distance radius + borderWidth/2 is the middle of the
     * band. For example, angle 90 gives sin 1 and cos 0, so the point sits at the band middle on
     * the right, level with the center.
     */
    public final Point pointOnCircle(int angle) {
        double rad = (double) angle * Math.PI / 180.0d;
        int x = (int) (Math.sin(rad) * (this.radius + this.borderWidth / 2));
        int y = (int) (Math.cos(rad) * (this.radius + this.borderWidth / 2));

        Point point = new Point();
        point.x = this.center.x + x;
        point.y = this.center.y - y;

        return point;
    }

    public final void init() {
        borderWidth = PrimaryPan.shamoy().munich(1.0F, getContext());
        cornerRadius = PrimaryPan.shamoy().munich(1.0F, getContext());
        // With these defaults, sweepAngle returns (int)(360 * 0.66) = 237 until setProgress or
        // setMax change them.
        maxValue = 100;
        progress = 66;
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.radius <= 0) {
            return;
        }

        int angle = sweepAngle();
        // 绘制灰色外框剩余背景
        int c = canvas.saveLayer(ovalRect, paint, Canvas.ALL_SAVE_FLAG);
        {
            // Start angle 270 is twelve o'clock, and useCenter true fills a wedge reaching the
            // center, which the next draw then cuts back to a ring.
            canvas.drawArc(this.ovalRect, 270, angle, true, paint);
            this.paint.setXfermode(this.clearMode);
            canvas.drawCircle(this.center.x, this.center.y, this.radius, this.paint);
            // Clears the transfer mode so the caps and square drawn next paint normally.
            this.paint.setXfermode(null);
        }
        canvas.restoreToCount(c);
        // 绘制缺口和结束点小圆
        canvas.drawCircle(center.x, this.ovalRect.top + this.borderWidth / 2, this.borderWidth / 2, paint);
        Point point = pointOnCircle(angle);
        canvas.drawCircle(point.x, point.y, this.borderWidth / 2, paint);

        // Rotation is applied after the layer is restored, so only the inner square turns.
        canvas.rotate(angle, center.x, center.y);
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width > 0 && height > 0) {
            this.center.x = width / 2;
            this.center.y = height / 2;
            // For a 200 by 300 view, r is 100, center is (100,150), ovalRect spans 0..200 by
            // 50..250, radius becomes 100 - borderWidth, and the inner square has a half-side of
            // 25 with corner radius 8.
            int r = Math.min(width, height) / 2;
            this.radius = r - this.borderWidth;
            this.ovalRect.left = this.center.x - r;
            this.ovalRect.top = this.center.y - r;
            this.ovalRect.right = this.center.x + r;
            this.ovalRect.bottom = this.center.y + r;

            // 内框的位置
            r = r / 4;
            this.cornerRadius = r / 3;
            this.innerRect.left = this.center.x - r;
            this.innerRect.top = this.center.y - r;
            this.innerRect.right = this.center.x + r;
            this.innerRect.bottom = this.center.y + r;
        }
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
    }

    public float maxValue;
    public float progress;

    public void setMax(float value) {
        maxValue = value;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Clamps progress to the maximum. When maxValue is 0, the result is 0/0, which is NaN and
     * casts to 0; a negative maxValue also yields 0.
     */
    public final int sweepAngle() {
        float v = 0;
        if (maxValue <= 0) {
            v = 0;
        } else if(progress >= maxValue) {
            v = maxValue;
        } else {
            v = progress;
        }
        return (int)(360 * (v / maxValue));
    }
}
