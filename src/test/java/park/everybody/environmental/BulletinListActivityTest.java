package park.everybody.environmental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import block.pair.educate.yellow.PushResponse;

@RunWith(RobolectricTestRunner.class)
public class BulletinListActivityTest {

    @Test
    public void theBulletinsKeptFromTheLastFetchShowAtOnce() throws Exception {
        PushResponse.PushBean.DetailListBean bulletin = new PushResponse.PushBean.DetailListBean();
        bulletin.title = "Holiday trading hours";
        demonstration.ListCache.getInstance().save(function.BulletinListFragment.GUEST_CACHE_KEY, Collections.singletonList(bulletin));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        data.JetSelf.startProposedCorner(host);
        BulletinListActivity screen = Robolectric.buildActivity(BulletinListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 50 && screen.presenter.newsAdapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals("Holiday trading hours", screen.presenter.newsAdapter.getData().get(0).title);
        assertEquals(View.VISIBLE, screen.presenter.newsRecyclerView.getVisibility());
    }
}
