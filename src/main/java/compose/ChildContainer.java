/*
 * Constraint-layout helper widget that keeps its own growable array of child widgets. add,
 * removeAllIds and copy maintain the array and childCount, while dispatchToChildren and
 * firstChildValue read only the first childCount slots. updateConstraints does nothing here;
 * MarginLayout overrides it.
 */
package compose;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChildContainer extends ConstraintWidget implements Helper {

    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;


    public void dispatchToChildren(ArrayList<WidgetGroup> widgets, int optimiselevel, WidgetGroup selector) {
        for (int i = 0; i < childCount; i++) {
            selector.add(children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            Grouping.findDependents(children[i], optimiselevel, widgets, selector);
        }
    }

    public int firstChildValue(int orientation) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            // Orientation 0 reads horizontalGroup and 1 reads verticalGroup; the first child with
            // a value other than -1 wins, and any other orientation gives -1.
            if (orientation == 0 && widget.horizontalGroup != -1) {
                return widget.horizontalGroup;
            }
            if (orientation == 1 && widget.verticalGroup != -1) {
                return widget.verticalGroup;
            }
        }
        return -1;
    }

    @Override
    public void removeAllIds() {

        childCount = 0;
        // Slots are nulled as well, so the array stops holding the removed widgets.
        Arrays.fill(children, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        // Self and null are ignored; a full array doubles, e.g. the fifth add grows it from 4 to
        // 8.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = childCount + 1;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer transform) {

    }

    @Override
    public void copy(ConstraintWidget source, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(source, map);
        ChildContainer container = (ChildContainer) source;
        childCount = 0;
        // This local shadows the field and holds the source's count; a child with no entry in map
        // comes back null and add skips it.
        int childCount = container.childCount;
        for (int i = 0; i < childCount; i++) {
            add(map.get(container.children[i]));
        }
    }
}
