/*
 * Host contract reporting pinned, compact and ready states and supplying bar data.
 */
package creative;

public interface BarHost extends enterprise.JetSelf {

    boolean isPinned();

    boolean isCompact();

    boolean isReady();

    doubt.BarData getBarData();
}
