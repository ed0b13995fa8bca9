/*
 * Wraps another drawable and draws it with a path-shaped hole cleared to transparency. The content
 * is drawn into an offscreen layer, the path is painted over it in CLEAR mode to erase those
 * pixels, and the layer is then composited onto the canvas. Alpha, color filter and opacity are
 * passed straight to the wrapped drawable.
 */
package employment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class CutoutDrawable extends Drawable {
    public Drawable content;   // 底层内容，可以是 Bitmap Drawable、颜色等
    public Path cutoutPath;    // 挖空区域的形状
    public Paint paint;

    public CutoutDrawable(Drawable content) {
        // Starts with a fixed square from (100,100) to (200,200) in canvas coordinates, so a hole
        // shows until setCutoutPath replaces it.
        this.cutoutPath =  new Path();
        this.content = content;
        cutoutPath.addRect(100,100,200,200, Path.Direction.CW);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        // The content is resized to this drawable's bounds on every draw, so no bounds-change
        // override is needed.
        content.setBounds(getBounds());

        // 挖空路径
        if (cutoutPath != null && !cutoutPath.isEmpty()) {
            // The layer is required because CLEAR drawn straight onto the canvas would also erase
            // whatever lies beneath this drawable. Inside the layer only the content's pixels are
            // removed. The layer spans the whole canvas, not just the bounds.
            int save = canvas.saveLayer(0, 0, canvas.getWidth(),canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            content.draw(canvas);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(cutoutPath, paint);
            // The same paint is passed to saveLayer on the next draw, so leaving CLEAR set would
            // wipe the whole layer when it is composited.
            paint.setXfermode(null);
            canvas.restoreToCount(save);
        } else {
            content.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        content.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        content.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return content.getOpacity();
    }

    /**
     * 设置挖空路径
     */
    public void setCutoutPath(Path path) {
        // A null or empty path makes draw skip the layer and draw the content unchanged.
        this.cutoutPath = path;
    }
}
