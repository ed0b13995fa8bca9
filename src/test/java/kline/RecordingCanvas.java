/*
 * Records draw calls instead of rendering them, so a test can check what a view drew. Each
 * rectangle, line, line batch or path becomes a Shape with a kind tag, its coordinates and the
 * paint's colour at the moment of the call, and is appended to the public shapes list in call
 * order. The rects and paths queries filter that list by kind and exact colour.
 */
package kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps the rectangles, lines and paths drawn on it, with their paint's colour. */
public class RecordingCanvas extends Canvas {

    public static class Shape {
        public final String kind;
        /**
         * For "rect" and "path" these are left, top, right, bottom; for "line" the start and stop
         * points; for "lines" a copy of the caller's point array.
         */
        public final float[] at;
        /**
         * Read from the paint when the shape is recorded, so later changes to the same Paint
         * object leave it unchanged.
         */
        public final int color;

        Shape(String kind, float[] at, int color) {
            this.kind = kind;
            this.at = at;
            this.color = color;
        }
    }

    public final List<Shape> shapes = new ArrayList<>();

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        shapes.add(new Shape("rect", new float[]{left, top, right, bottom}, paint.getColor()));
    }

    @Override
    public void drawRect(RectF r, Paint paint) {
        // Delegating records RectF draws as the same "rect" kind, with the values copied out of r.
        drawRect(r.left, r.top, r.right, r.bottom, paint);
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        shapes.add(new Shape("line", new float[]{startX, startY, stopX, stopY}, paint.getColor()));
    }

    @Override
    public void drawLines(float[] pts, Paint paint) {
        shapes.add(new Shape("lines", pts.clone(), paint.getColor()));
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        RectF bounds = new RectF();
        // Only the path's bounding box is kept, so two paths with the same bounds record the same
        // values.
        path.computeBounds(bounds, true);
        shapes.add(new Shape("path", new float[]{bounds.left, bounds.top, bounds.right, bounds.bottom}, paint.getColor()));
    }

    /** 给定颜色的矩形 */
    public List<float[]> rects(int color) {
        List<float[]> found = new ArrayList<>();
        for (Shape s : shapes) {
            // The colour must match as the whole int, so a colour that differs only in alpha is
            // not found.
            if (s.kind.equals("rect") && s.color == color) {
                // The stored array itself is returned, not a copy.
                found.add(s.at);
            }
        }
        return found;
    }

    /** 给定颜色的折线（路径）的外框 */
    public List<float[]> paths(int color) {
        List<float[]> found = new ArrayList<>();
        for (Shape s : shapes) {
            if (s.kind.equals("path") && s.color == color) {
                found.add(s.at);
            }
        }
        return found;
    }
}
