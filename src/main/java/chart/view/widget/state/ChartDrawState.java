package chart.view.widget.state;

/** Whether a chart is drawing its highlight markers right now (the live line chart sets it while it does). */
public class ChartDrawState {

    public static boolean drawingMarker = false;
}
