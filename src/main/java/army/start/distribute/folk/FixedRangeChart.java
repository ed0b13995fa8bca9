package army.start.distribute.folk;

/** A chart that shows its whole x range at once (the time-share charts): a touch is highlighted within its data. */
public interface FixedRangeChart {

    legacy.YAxis getAxisLeft();
}
