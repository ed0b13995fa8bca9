/*
 * Draws divider lines between RecyclerView items, using the drawable from the theme's listDivider
 * attribute. The constructors load that drawable and check the orientation. getItemOffsets then
 * reserves space after each item, and onDraw paints the divider into that space: drawVertical puts
 * lines under each child in vertical lists, and drawHorizontal puts strips right of each child in
 * horizontal ones. showLastDivider affects only the drawing, not the reserved space.
 */
package package_;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的分割线
 */
public class JetSelf extends RecyclerView.ItemDecoration {

    //Item分割线从android系统theme中的listDivider属性获取
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    //Item的方向变量
    public int orientation;

    //分割线的Drawable
    public Drawable divider;
    //最后一个分割线是否显示
    public boolean showLastDivider = true;

    /**
     * 构造函数中获取系统的分割样式以及设置Item的方向
     * @param context
     * @param orientation Item的方向
     */
    public JetSelf(Context context, int orientation) {
        // ATTRS holds a single attribute, so index 0 of the returned array is the listDivider
        // value from the context's theme.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);

        divider = a.getDrawable(0);

        // Recycling hands the TypedArray back for reuse, so it has to come after getDrawable; the
        // drawable already read stays valid.
        a.recycle();

        // setOrientation rejects anything other than VERTICAL or HORIZONTAL with
        // IllegalArgumentException, so a bad value fails here, during construction.
        setOrientation(orientation);
    }

    /**
     * Does the same setup as the two-argument constructor, which leaves showLastDivider at true,
     * but lets the caller turn off the line after the last attached child.
     */
    public JetSelf(Context context, int orientation, boolean showLastDivider) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);

        divider = a.getDrawable(0);

        a.recycle();

        setOrientation(orientation);

        this.showLastDivider = showLastDivider;
    }

    /**
     * 绘制纵向Item分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();

        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Only attached children are counted, so "last" means the last child currently laid out.
        // For example, with 5 children and showLastDivider false, limit is 4 and the fifth child
        // gets no strip. With no children, limit is -1 and the loop does not run.
        int limit = showLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < limit; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The strip starts just past the child's right margin and spans the list's padded
            // height. Its width is taken from the drawable's intrinsic height.
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制横向Item分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();

        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Uses the same limit rule as drawHorizontal: one line fewer than the attached children
        // when showLastDivider is false.
        int limit = showLastDivider ? childCount : childCount - 1;
        for (int i = 0; i < limit; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The line sits just below the child's bottom margin, inside the bottom space reserved
            // by getItemOffsets, and spans the padded width.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 这里获取到每一个Item的内部边框，一般设置为getIntrinsicWidth()或getIntrinsicHeight()的大小,如果设置大了，就会出现很大的空白区域。
     * @param outRect
     * @param Position
     * @param parent
     */
    @Override
    public void getItemOffsets(Rect outRect, int Position, RecyclerView parent) {
        // Every item gets this offset, including the last one when showLastDivider is false, so
        // the gap stays and only the line is skipped.
        if (orientation == RecyclerView.VERTICAL) {//纵向
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException(patient.JetSelf.ventrodorsal("",""));
        }
        this.orientation = orientation;
    }

    /**
     * 重写onDraw
     * @param c the Canvas to add decorations to
     * @param parent the RecyclerView to which Canvas items will be attached
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // A vertical list stacks items top to bottom, so its dividers are horizontal lines drawn
        // by drawVertical; any other orientation uses drawHorizontal.
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
