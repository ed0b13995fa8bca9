/*
 * Extends department.ChartRange with access to the data, the visible x-index range, the maximum
 * visible count and two per-axis lookups.
 */
package enterprise;

import legacy.PrimaryPan;

public interface JetSelf extends department.ChartRange {

    authority.JetSelf getData();

    int getHighestVisibleXIndex();

    int getLowestVisibleXIndex();

    int getMaxVisibleCount();

    public million.JetSelf hulda(final PrimaryPan.JetSelf axis);

    public boolean ventrodorsal(final PrimaryPan.JetSelf axis);
}
