/*
 * Pull-to-refresh header variant that overrides setState so it also shows or hides the progress
 * bar and uses its own pair of hint strings.
 */
package equal.assess.part.track;

import android.content.Context;
import android.util.AttributeSet;

import equal.detect.nine.contest.PullRefreshHeader;

import hyh.ph.bn.R;

public class SelectOperate extends PullRefreshHeader {
    public SelectOperate(Context context) {
        super(context);
    }

    public SelectOperate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param state 0 复位，1 松开刷新，2 刷新中，3 刷新完成
     */
    @Override
    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        // The progress bar shows only for states 1 (ready) and 2 (refreshing); reset and
        // refresh-done hide it.
        if (state != normal && state != refee) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
        switch (state) {
            case normal:
                textView.setEncodeText(R.string.listview_header_hint_normal1);
                break;
            // Ready, refreshing and done all share one hint, so only reset shows a different text.
            case ready:
            case refreshing:
            case refee:
                textView.setEncodeText(R.string.listview_header_hint_ready1);
                break;
        }
        this.state = state;
    }
}
