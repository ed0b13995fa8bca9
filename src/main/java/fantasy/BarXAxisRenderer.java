/*
 * Draws the x axis of a grouped bar chart. Grid lines sit between groups and each label is centred
 * under its group. Each group is as wide as the number of data sets, plus the chart's group space
 * per index. Positions are worked out in value space, and only the x slot of a two-float array is
 * converted to pixels by the transformer. Lines and labels outside the view port's x bounds are
 * skipped.
 */
package fantasy;

import android.graphics.Canvas;
import android.graphics.PointF;

import fundamental.opposition.today.result.BarDataProvider;

public class BarXAxisRenderer extends cite.XAxisRenderer {
    public BarDataProvider dataSource;

    public BarXAxisRenderer(against.ViewPortHandler viewPortHandler, perfectly.XAxis xAxis, million.Transformer trans, BarDataProvider dataSource) {
        super(viewPortHandler, xAxis, trans);
        this.dataSource = dataSource;
    }

    @Override
    public void renderGridLines(Canvas c) {
        // Nothing is drawn when the axis is hidden or disabled.
        if (!axis.isVisible() || !axis.isEnabled())
            return;
        float[] gl = new float[]{0f,0f};
        gridPaint.setColor(axis.getFillColor());
        gridPaint.setStrokeWidth(axis.getStrokeWidth());
        doubt.BarData barData=dataSource.getData();
        int groupSpace=barData.getDataSetCount();
        // This loop stops before maxX, while the label loop includes maxX.
        for(int i=minX;i<maxX;i+=axis.labelInterval) {
            // Example: 3 data sets, groupSpace 1, i=2 gives 6+2-0.5 = 7.5 in value space.
            gl[0]=i*groupSpace+i*barData.getGroupSpace()-0.5f;
            transformer.toPixels(gl);
            if(viewPortHandler.isInBoundsX(gl[0])) {
                c.drawLine(gl[0], viewPortHandler.contentTop(), gl[0], viewPortHandler.contentBottom(), gridPaint);
            }
        }
    }

    @Override
    public void drawLabels(Canvas c, float fixedPosition, PointF p) {
        float labelTextHeight=axis.getLabelTextHeight();
        float gl[]=new float[]{0f,0f};
        doubt.BarData barData=dataSource.getData();
        int groupSpace=barData.getDataSetCount();
        for(int i=minX;i<=maxX;i+=axis.labelInterval) {
            // Example: 3 data sets, groupSpace 1, i=2 gives 6+2+0.5 = 8.5, then +1 for the three
            // bars = 9.5.
            gl[0]=i*groupSpace+i*barData.getGroupSpace()+barData.getGroupSpace()/2f;
            if(groupSpace>1) {
                gl[0]=gl[0]+(groupSpace-1f)/2f;
            }
            transformer.toPixels(gl);
            if(viewPortHandler.isInBoundsX(gl[0])) {
                String label=null;
                // Indices with no matching entry in the label list draw nothing.
                if(i>=0&&i<axis.getLabels().size()){
                    label=(String) axis.getLabels().get(i);
                }else{
                    continue;
                }
                // keep the first and last label inside the content area
                if(axis.isAvoidEdgeClipping()){
                    if(i==axis.getLabels().size()-1){
                        // Moves the last label left until its right edge meets the content edge.
                        // For example, width 40 and centre 490 with contentRight 500 gives a
                        // centre of 480.
                        float width = late.ChartUtils.calcTextWidth(labelPaint,label);
                        if(gl[0] + width / 2f > viewPortHandler.contentRight()){
                            gl[0] = viewPortHandler.contentRight() - width / 2f;
                        }
                    }else if(i==0){
                        // Moves the first label right the same way, so its left edge lines up with
                        // contentLeft.
                        float width = late.ChartUtils.calcTextWidth(labelPaint,label);
                        if(gl[0] - width / 2f < viewPortHandler.contentLeft()){
                            gl[0] = viewPortHandler.contentLeft() + width / 2f;
                        }
                    }
                }
                drawLabel(c, label, i, gl[0], fixedPosition, p,
                      labelTextHeight);
            }
        }
    }
}
