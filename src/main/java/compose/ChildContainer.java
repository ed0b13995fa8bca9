package compose;

import error.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChildContainer extends LayoutWidget implements ChildHolder {

    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;


    public void dispatchToChildren(ArrayList<WidgetGroup> widgets, int optimiselevel, WidgetGroup selector) {
        for (int i = 0; i < childCount; i++) {
            selector.add(children[i]);
        }
        for (int i = 0; i < childCount; i++) {
            error.DependencyCollector.collect(children[i], optimiselevel, widgets, selector);
        }
    }

    public int firstChildValue(int orientation) {
        for (int i = 0; i < childCount; i++) {
            LayoutWidget widget = children[i];
            if (orientation == 0 && widget.horizontalId != -1) {
                return widget.horizontalId;
            }
            if (orientation == 1 && widget.verticalId != -1) {
                return widget.verticalId;
            }
        }
        return -1;
    }

    @Override
    public void clear() {

        childCount = 0;
        Arrays.fill(children, null);
    }

    @Override
    public void add(LayoutWidget widget) {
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
    public void update(WidgetContainer transform) {

    }

    @Override
    public void copy(LayoutWidget source, HashMap<LayoutWidget, LayoutWidget> map) {
        super.copy(source, map);
        ChildContainer container = (ChildContainer) source;
        childCount = 0;
        int childCount = container.childCount;
        for (int i = 0; i < childCount; i++) {
            add(map.get(container.children[i]));
        }
    }
}
