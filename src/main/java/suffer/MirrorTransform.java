/*
 * Chart transformer whose offset matrix, when not inverted, moves the origin to the bottom-left
 * content corner; when inverted, it mirrors horizontally so that x grows leftward from the right
 * content edge.
 */
package suffer;

public class MirrorTransform extends million.MatrixTransformer {

    @Override
    public void prepareOffsetMatrix(boolean isInverted) {

        offsetMatrix.reset();

        if (!isInverted)
            offsetMatrix.postTranslate(viewport.getOffsetLeft(), viewport.getChartHeight() - viewport.getOffsetBottom());
        else {
            // Translating by -(width - offsetRight) and then scaling x by -1 maps x to (width -
            // offsetRight) - x, so x = 0 lands on the right content edge.
            offsetMatrix.setTranslate(-(viewport.getChartWidth() - viewport.getOffsetRight()), viewport.getChartHeight() - viewport.getOffsetBottom());
            offsetMatrix.postScale(-1, 1);
        }
    }

    public MirrorTransform(against.ChartViewport viewPortHandler) {
        super(viewPortHandler);
    }
}
