/*
 * Draws a filled downward-pointing arrow sized to the drawable's bounds and paints it with the
 * inherited paint. The outline path is built only when the bounds size changes; later draws reuse
 * it.
 */
package pool;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * 向下箭头
 */
public class ArrowDrawable extends BaseDrawable {

    public Path path = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();

        // The path depends only on size, so it is rebuilt only when width or height differ from
        // the last draw.
        if (cachedWidth != w || cachedHeight != h) {
            // Shaft thickness is 30/225 of the width, using integer math. For example, w=225 gives
            // 30 and w=100 gives 13.
            final int thickness = 30 * w / 225;
            path.reset();
            // 0.707106781 is sin 45°. For thickness 30, baseLine1 ≈ 21.2 is the offset along each
            // 45° head edge, and baseLine2 ≈ 42.4 is the thickness divided by sin 45°.
            float baseLine1 = thickness * 0.707106781f;
            float baseLine2 = thickness / 0.707106781f;
            // The outline starts at the tip (bottom centre), runs up the left head edge and the
            // left side of the shaft, crosses the top, and comes back down the right side.
            path.moveTo(w / 2f, h);
            path.lineTo(0, h / 2f);
            path.lineTo(baseLine1, h / 2f - baseLine1);
            path.lineTo(w / 2f - thickness / 2f, h - baseLine2 - thickness / 2f);
            path.lineTo(w / 2f - thickness / 2f, 0);
            path.lineTo(w / 2f + thickness / 2f, 0);
            path.lineTo(w / 2f + thickness / 2f, h - baseLine2 - thickness / 2f);
            path.lineTo(w - baseLine1, h / 2f - baseLine1);
            path.lineTo(w, h / 2f);
            path.close();

            cachedWidth = w;
            cachedHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
