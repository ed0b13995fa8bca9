/*
 * Adds a MarginLayout to a ConstraintWidgetContainer that has no measurer yet. It then asks the
 * layout to measure a 10 by 20 child at a fixed 30 by 40, and the child must keep its width of 10.
 */
package compose;

import static org.junit.Assert.assertEquals;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import org.junit.Test;

public class MarginLayoutTest {

    /**
     * The timeout turns a measuring call that never returns into a failure instead of a hung run.
     */
    @Test(timeout = 5000)
    public void measuringBeforeTheContainerHasAMeasurerLeavesTheChildAsItIs() {
        ConstraintWidgetContainer container = new ConstraintWidgetContainer();
        MarginLayout layout = new MarginLayout();
        container.add(layout);
        ConstraintWidget child = new ConstraintWidget(0, 0, 10, 20);
        layout.measureChild(child, ConstraintWidget.DimensionBehaviour.FIXED, 30, ConstraintWidget.DimensionBehaviour.FIXED, 40);
        assertEquals(10, child.getWidth());
    }
}
