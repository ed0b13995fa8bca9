package professor;

/** {@link ChartRenderer} with its view port under the names the renderers read it. */
public abstract class BaseRenderer extends ChartRenderer {

    public final against.ViewPortHandler viewPortHandler;
    public final against.ViewPortHandler viewPort;
    public final against.ViewPortHandler viewport;

    public BaseRenderer(against.ChartView viewPortHandler) {
        super(viewPortHandler);
        this.viewPortHandler = (against.ViewPortHandler) viewPortHandler;
        this.viewPort = this.viewPortHandler;
        this.viewport = this.viewPortHandler;
    }
}
