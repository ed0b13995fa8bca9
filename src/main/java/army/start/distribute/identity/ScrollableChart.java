package army.start.distribute.identity;

/** A chart that scrolls through its data (the K-line charts): a touch is highlighted within the visible x range. */
public interface ScrollableChart {

    legacy.YAxis getAxisLeft();
}
