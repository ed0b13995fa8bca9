/*
 * Checks when ClusterKick, a RecyclerView subclass, asks its loading listener for more rows, using
 * a three-row adapter laid out in a 100 by 500 box. The test counts listener calls: helix gives
 * one onRefresh, and an idle scroll during that refresh gives no load. After shamoy the first idle
 * scroll loads once and the next does not; after interrogator and setNoMore(true), idle scrolls
 * load nothing.
 */
package internet.administrator.pale.result;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClusterKickTest {

    /**
     * Fields rather than locals so the anonymous listener can change them.
     */
    public int refreshes = 0;
    public int loads = 0;

    @Test
    public void reachingTheEndLoadsMoreOnceUntilTheLoadCompletesAndStopsWhenNoMore() {
        ClusterKick list = new ClusterKick(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Rows are 10 pixels tall, so all three fit in the 500-pixel height and the list's
                // end is in view.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.setLoadingListener(new ClusterKick.PrimaryPan() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void ventrodorsal() {
                loads++;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);

        // helix is expected to call onRefresh once.
        list.helix();
        assertEquals(1, refreshes);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("no load more while refreshing", 0, loads);

        list.shamoy();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second idle scroll must not load again while the first load is still open, so loads
        // stays 1.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);

        list.interrogator();
        // After interrogator, setNoMore(true) stops loading, so an idle scroll at the end leaves
        // loads at 1.
        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
    }
}
