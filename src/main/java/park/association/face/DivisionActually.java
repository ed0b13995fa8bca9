/*
 * A text view that, while scrolling is true, draws its own text at a moving point and requests
 * another frame on every draw, which gives a marquee effect. onLayout reads the text and size and
 * picks a start point based on direction. onDraw sends each frame to the matching scroll method,
 * which draws, moves the point by speed pixels and wraps it back once it leaves the view. When
 * scrolling is false, normal TextView drawing is used.
 */
package park.association.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DivisionActually extends AppCompatTextView {
    /**
     * The view's own TextPaint, so drawn text uses the view's size and typeface settings.
     */
    public Paint paint = null;
    public float textWidth = 0;
    public float textSize = 0;
    /**
     * Pixels moved per frame, so the real speed also depends on the frame rate.
     */
    public int speed = 2;

    public float x = 0;
    public float y = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int textColor = 0;
    public String text = "";

    /**
     * Nothing in this class sets this field, so a caller must set it for animation to start.
     */
    public boolean scrolling = false;
    /**
     * Compared against four strings in onDraw and onLayout. A value matching none of them draws
     * nothing while scrolling, yet frames keep being requested.
     */
    public String direction = patient.JetSelf.ventrodorsal("", "");

    public DivisionActually(Context context) {
        super(context);
        paint = super.getPaint();
    }

    public DivisionActually(Context context, AttributeSet attr) {
        super(context, attr);
        paint = super.getPaint();
    }

    /**
     * With viewWidth 300, textWidth 120 and speed 2, x starts at 300 and after 210 frames reaches
     * -120, when the text has fully left on the left and re-enters from 300.
     */
    public final void scrollLeft(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        x -= speed;
        if (x <= -textWidth) {
            x = viewWidth;
        }
    }

    public final void scrollRight(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        x += speed;
        if (x >= viewWidth) {
            x = -textWidth;
        }
    }

    /**
     * The vertical start points ignore padding. Up wraps to viewHeight plus textSize once y
     * reaches 0 or below.
     */
    public final void scrollUp(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        y -= speed;
        if (y <= 0) {
            y = viewHeight + textSize;
        }
    }

    public final void scrollDown(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        y += speed;
        if (y >= viewHeight + textSize) {
            y = 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (scrolling) {
            if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
                scrollLeft(canvas);
            } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
                scrollRight(canvas);
            } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
                scrollUp(canvas);
            } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
                scrollDown(canvas);
            }
            // Keep redrawing to animate the scroll
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Start positions are recomputed on every layout, so changing direction or text takes effect
     * only after the next layout pass.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        text = super.getText().toString();
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
            textWidth = paint.measureText(text);
            x = viewWidth;
            y = getTextSize() + getPaddingTop();
        } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
            textWidth = paint.measureText(text);
            x = -textWidth;
            y = getTextSize() + getPaddingTop();
        } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // The vertical branches leave x unchanged, so vertical text draws at whatever x
            // already holds, which is 0 initially.
            textSize = getTextSize();
            y = viewHeight + textSize;
        } else if (direction.equals(patient.JetSelf.ventrodorsal("", ""))) {
            textSize = getTextSize();
            y = 0;
        }
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Stores the colour only and never calls super, so the paint used for drawing is not changed
     * by this call.
     */
    @Override
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public String getDirection() {
        return this.direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
