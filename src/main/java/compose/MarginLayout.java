/*
 * Adds margin fields, stored dimensions and measuring helpers to the child container. The base,
 * bottom and top setters also overwrite leftMargin or rightMargin, and applyDirection may later
 * recompute both from topMargin and altMargin. measureChildren and measureChild run children
 * through the parent container's Measurer and copy the results back onto each widget, while
 * updateConstraints only flags children for measuring.
 */
package compose;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public class MarginLayout extends ChildContainer {

    public int startMargin = 0;
    public int endMargin = 0;
    public int baseMargin = 0;
    public int bottomMargin = 0;
    public int topMargin = 0;

    public int altMargin = 0;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public boolean enabled= false;

    public int dimension1 = 0;
    public int dimension2 = 0;

    public BasicMeasure.Measure measure = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;


    public int getDimension1() {
        return dimension1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setStartMargin(int margin) {
        startMargin = margin;
    }

    public void setEndMargin(int margin) {
        endMargin = margin;
    }

    public void setAltMargin(int margin) {
        altMargin = margin;
    }

    public void setBaseMargin(int margin) {
        // Also writes leftMargin, as setBottomMargin writes rightMargin; a later applyDirection
        // may replace either.
        baseMargin = margin;
        leftMargin = margin;
    }

    public void setBottomMargin(int margin) {
        bottomMargin = margin;
        rightMargin = margin;
    }

    public void setTopMargin(int margin) {
        // topMargin goes to both sides, so left and right match until applyDirection splits them.
        topMargin = margin;
        leftMargin = margin;
        rightMargin = margin;
    }

    public void setAllMargins(int margin) {
        // leftMargin and rightMargin are left untouched here.
        baseMargin = margin;
        startMargin = margin;
        bottomMargin = margin;
        endMargin = margin;
        topMargin = margin;
        altMargin = margin;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDimensions(int w, int h) {
        dimension1 = w;
        dimension2 = h;
    }

    public void setBounds(int x1, int y1, int x2, int y2) {
    }

    public int getStartMargin() {
        return startMargin;
    }

    public int getDimension2() {
        return dimension2;
    }

    public int getEndMargin() {
        return endMargin;
    }


    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return  rightMargin;
    }

    public void applyDirection(boolean isRtl) {
        // Runs only when topMargin or altMargin is positive; otherwise left and right keep what
        // the setters wrote. With topMargin 8 and altMargin 4 this gives left 8, right 4, or left
        // 4, right 8 when isRtl.
        if (topMargin > 0 || altMargin > 0) {
            if (isRtl) {
                leftMargin = altMargin;
                rightMargin = topMargin;
            } else {
                leftMargin = topMargin;
                rightMargin = altMargin;
            }
        }
    }

    public boolean measureChildren() {
        BasicMeasure.Measurer list = null;
        // The parent must be a ConstraintWidgetContainer because of this cast; with no parent or
        // no measurer nothing is measured and false is returned.
        if (mParent != null) {
            list = ((ConstraintWidgetContainer)mParent).getMeasurer();
        }
        if (list == null) {
            return false;
        }
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (widget == null || widget instanceof Guideline) {
                continue;
            }
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getDimensionBehaviour(0);
            ConstraintWidget.DimensionBehaviour verticalBehavior = widget.getDimensionBehaviour(1);
            // 两个方向都按约束匹配且未设定匹配模式1时跳过测量
            boolean isResolved = horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultWidth != 1
                    && verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    && widget.mMatchConstraintDefaultHeight != 1;

            if (isResolved) {
                continue;
            }
            // A child that is not skipped but still has a MATCH_CONSTRAINT axis is measured as
            // WRAP_CONTENT on that axis, starting from its current width and height.
            if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            }
            if (verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                verticalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            }
            measure.horizontalBehavior = horizontalBehavior;
            measure.verticalBehavior = verticalBehavior;
            measure.horizontalDimension = widget.getWidth();
            measure.verticalDimension = widget.getHeight();
            // One measure object is reused for every child and by measureChild, so results are
            // copied out right after each call; unlike measureChild, only hasBaseline is copied,
            // not the baseline distance.
            list.measure(widget, measure);
            widget.setWidth(measure.measuredWidth);
            widget.setHeight(measure.measuredHeight);
            widget.setHasBaseline(measure.measuredHasBaseline);
        }
        return true;
    }

    public void measureChild(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        // The parent's measurer is looked up once and cached; if none is found the call returns
        // without changing the widget.
        if (measurer == null) {
            if (getParent() != null) {
                measurer = ((ConstraintWidgetContainer)getParent()).getMeasurer();
            }
            if (measurer == null) {
                return;
            }
        }
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setBaselineDistance(measure.measuredBaseline);
        widget.setHasBaseline(measure.measuredHasBaseline);
    }

    public void markChildrenDirty() {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (widget != null) {
                widget.setMeasureRequested(true);
            }
        }
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer transform) {
        // Each constraint update flags every stored non-null child with setMeasureRequested(true)
        // instead of doing nothing.
        markChildrenDirty();
    }
}
