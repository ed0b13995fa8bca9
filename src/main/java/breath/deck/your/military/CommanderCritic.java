/*
 * Zoomable image view. A base matrix fits the drawable centered in the view, a supplementary
 * matrix holds the gesture zoom and pan, and applyMatrix multiplies the two into the matrix that
 * is drawn. Touch events go to a urban.JetSelf detector, which calls back onScale and onDrag
 * through importance.JetSelf. Zoom stays between 1x and 3x, and dragging moves the image only
 * while it is zoomed in. While the image is zoomed or a scale gesture is running, the parent is
 * asked not to intercept touches.
 */
package breath.deck.your.military;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、放大后单指拖动，手势由 {@link urban.JetSelf} 识别
 */
public class CommanderCritic extends AppCompatImageView implements importance.JetSelf {

    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    // 图片居中适配屏幕的基础变换
    public final Matrix baseMatrix = new Matrix();
    // 手势带来的缩放与平移
    public final Matrix suppMatrix = new Matrix();
    /**
     * Reused by applyMatrix each time instead of allocating a new matrix.
     */
    public final Matrix drawMatrix = new Matrix();
    public final urban.JetSelf detector;

    public CommanderCritic(Context context) {
        this(context, null);
    }

    public CommanderCritic(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        detector = new urban.JetSelf(context, this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (suppMatrix == null) {
            // 父类构造期间调用，矩阵尚未初始化；尺寸确定后由 onSizeChanged 更新
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    public final void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        baseMatrix.reset();
        // With no drawable, or a zero view or image size, the base stays identity until
        // onSizeChanged runs again.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio, so a 200x100 image in a 400x400 view is scaled by 2
            // to 400x200 and moved 100 down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Reads only the X scale of suppMatrix; onScale always scales both axes equally, so it stands
     * for the whole zoom.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public final void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // suppMatrix is applied after the base fit, so gesture focus points and drags are in view
        // coordinates.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            // 放大时拖动图片，否则交给外层翻页
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || detector.isScaling());
        }
        return detector.onTouchEvent(event);
    }

    // 缩放
    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the new zoom: at 2.5 a factor of 1.5 gives 3.75, which is clamped to 3, so the
        // step posted is 1.2.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        // Reaching 1x also clears the pan, which puts the image back in its fitted position.
        if (target <= MIN_SCALE) {
            suppMatrix.reset();
        }
        applyMatrix();
    }

    // 拖动
    @Override
    public void onDrag(float dx, float dy) {
        if (getScale() > MIN_SCALE) {
            suppMatrix.postTranslate(dx, dy);
            applyMatrix();
        }
    }

    // 抛动：图片停在松手处
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }
}
