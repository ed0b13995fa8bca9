package million;

/** {@link Transformer} under its machine-given names. */
public class JetSelf extends Transformer {

    public JetSelf(against.ChartViewport viewPortHandler) {
        super(viewPortHandler);
    }

    // 数值换算为像素
    public void interrogator(float[] pts) {
        pointValuesToPixel(pts);
    }

    // 像素换算为数值
    public void hula(float[] pixels) {
        pixelsToValue(pixels);
    }
}
