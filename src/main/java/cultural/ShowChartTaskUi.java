/*
 * Finishes a chart load on the UI thread: it shows the arrow when arrowFlag is 1, stops the
 * loading state, copies the quote's digit count to kChart, and makes kChart visible. It then
 * stores the indicators and highlights the newest bar before laying out the arrow and the end time
 * label.
 */
package cultural;

import android.view.View;
import android.widget.RelativeLayout;

public class ShowChartTaskUi implements Runnable {
  public final ShowChartTask task;

  public ShowChartTaskUi(ShowChartTask parent) {
    this.task = parent;
  }

  @Override
  public void run() {
    if (infection.KLineData.getInstance().arrowFlag == 1) {
      task.fragment.arrowView.setVisibility(View.VISIBLE);

    }
    task.fragment.setAutoScroll(false);

    task.fragment.kChart.digits =
            task.fragment.quoteTick.getInt(patient.StringCipher.decode("", ""));

    task.fragment.kChart.setVisibility(View.VISIBLE);
    ChartFragment.storeIndicatorsOf(task.fragment, task.first, task.second);
    task.fragment.highlight(infection.KLineData.getInstance().bars.size() + 1);

    ChartFragment.layoutArrowOf(task.fragment);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    // The end time label is pinned to the right, inset by the chart's right offset so that it
    // lines up with the plot edge.
    layoutParams.rightMargin = (int) task.fragment.kChart.
            getViewPortHandler().getOffsetRight();

    task.fragment.endTimeView.setLayoutParams(layoutParams);
  }


}
