/*
 * Draws a thin divider after each child of a RecyclerView, below it for orientation 1 or to its
 * right for orientation 0. The divider is read from the theme's listDivider attribute.
 * getItemOffsets reserves space equal to the divider's intrinsic size, and onDraw paints into that
 * space. When no divider is available, nothing is reserved or drawn.
 */
package handful;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = patient.StringDecoder.decode("", "");

    /**
     * The attribute array passed to obtainStyledAttributes. Index 0 is the theme's list divider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    // 用于指定Item的间隔
    public Drawable divider;
    // 用于指定Divider的方向 (1 = vertical, 0 = horizontal)
    public int orientation;
    // 用于绘制切割线
    public final Rect bounds = new Rect();
    /**
     * When non-empty, drawVertical skips the last child, treated as a footer, so it gets no
     * divider line.
     */
    public String footerTag;


    /**
     * The TypedArray is recycled after reading. setOrientation validates the argument, so any
     * value other than 0 or 1 throws from the constructor.
     */
    public DividerDecoration(Context context, int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        if (divider == null) {
            Log.w(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        }
        ta.recycle();
        setOrientation(orientation);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {
        // Without a drawable, items get no extra spacing, which matches onDraw skipping all
        // drawing.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Rejects null, so once a divider is set it can't be cleared through this method.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException(patient.StringDecoder.decode("", ""));
        }
        this.divider = drawable;
    }

    /**
     * Only 0 (horizontal) and 1 (vertical) are accepted. Any other value throws
     * IllegalArgumentException.
     */
    public void setOrientation(int orientation) {
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException(patient.StringDecoder.decode("", ""));
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing needs both a layout manager, to place the children, and a divider drawable.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }


    /**
     * The save/restore pair undoes the clip set here, so later drawing on the canvas is not
     * affected.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // Converts a 15dp inset to pixels. At a density of 2 this gives 30px, so lines run from x
        // = 30 to width − 30.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, parent.getContext().getResources().getDisplayMetrics());

        if (parent.getClipToPadding()) {
            left = margin;
            right = parent.getWidth() - margin;
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // Drops the last visible child from the loop when a footer tag is set.
        final int childCount = TextUtils.isEmpty(footerTag) ?
                parent.getChildCount() :
                parent.getChildCount() - 1;
        // 绘制每个Item下面的分割线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adds the child's rounded translationY, so the divider follows an item while it
            // animates. The line fills the bottom strip whose height getItemOffsets reserved.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }


    /**
     * When clipping to padding, the clip is inset a fixed 10 pixels from each side, and the lines
     * fill the height inside the vertical padding.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(10, top, parent.getWidth() - 10, bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        // 绘制每个Item右边的分割线
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The right edge includes the rounded translationX, and the line occupies the strip
            // whose width getItemOffsets reserved to the right of each item.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
