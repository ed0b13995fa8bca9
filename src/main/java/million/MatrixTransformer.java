package million;

/** {@link Transformer} under the name the horizontal bar chart's transformer extends. */
public class MatrixTransformer extends Transformer {

    public MatrixTransformer(against.ChartViewport viewPortHandler) {
        super(viewPortHandler);
    }
}
