/*
 * Runs on a background thread after a chart load: it sleeps 200 ms, clears the fragment's loading
 * flag, then posts ShowChartTaskUi to the UI thread if the fragment still has an activity.
 */
package cultural;

import fundamental.opposition.japanese.workshop.IndicatorInfo;

public class ShowChartTask implements Runnable {
  public final ChartFragment fragment;

  public final IndicatorInfo first;
  public final IndicatorInfo second;

  public ShowChartTask(ChartFragment fragment, IndicatorInfo first, IndicatorInfo second) {
    this.fragment = fragment;

    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(200);

      this.fragment.loading = false;
      this.fragment.onLoadStateChanged();
      if (fragment.getActivity() == null) {
        return;
      }
      fragment.getActivity().runOnUiThread(new ShowChartTaskUi(this));

    } catch (Exception ignored) {
    }
  }
}
