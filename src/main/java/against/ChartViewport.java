package against;

/** The view port as the renderers and jobs of this name receive it; {@link ViewPortHandler} is it. */
public interface ChartViewport extends ChartView {
}
