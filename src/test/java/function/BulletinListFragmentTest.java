/*
 * Opens BulletinListActivity through Screens.open and reads its BulletinListFragment from the
 * presenter field, then checks what the screen shows for what ListCache holds under the guest key.
 * With nothing stored, a failed fetch shows the network error layout instead of the list. With one
 * stored bulletin, the row shows its title and unread count, and a click on it starts WebActivity.
 */
package function;

import static administrator.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import block.pair.educate.yellow.PushResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hyh.ph.bn.R;
import park.everybody.environmental.BulletinListActivity;

@RunWith(RobolectricTestRunner.class)
public class BulletinListFragmentTest {

    static BulletinListFragment openBulletins() {
        // The lambda gets the host h before the screen is returned; the test then reads the
        // fragment from the result's presenter field.
        return open(BulletinListActivity.class, h -> data.JetSelf.startProposedCorner(h)).presenter;
    }

    @Test
    public void withNothingStoredAFailedFetchShowsTheError() {
        // This test stores nothing in ListCache, so only the error layout is expected to be
        // visible.
        BulletinListFragment bulletins = openBulletins();
        assertEquals(View.VISIBLE, bulletins.netErrorLayout.getVisibility());
        assertEquals(View.GONE, bulletins.newsRecyclerView.getVisibility());
    }

    @Test
    public void theStoredBulletinsShowWithTheirUnreadCountAndOpenTheirPage() {
        // the bulletins that the last fetch stored for a guest
        PushResponse.PushBean.DetailListBean notice = new PushResponse.PushBean.DetailListBean();
        notice.title = "Holiday hours";
        notice.unreadCount = 2;
        notice.linkUrl = "http://localhost/notice";
        ArrayList<PushResponse.PushBean.DetailListBean> stored = new ArrayList<>();
        stored.add(notice);
        // The cache is filled before openBulletins, because the checks right after opening expect
        // the stored list to be showing already.
        demonstration.ListCache.getInstance().save(BulletinListFragment.GUEST_CACHE_KEY, stored);

        BulletinListFragment bulletins = openBulletins();
        assertEquals(View.VISIBLE, bulletins.newsRecyclerView.getVisibility());
        assertEquals(View.GONE, bulletins.netErrorLayout.getVisibility());
        // An explicit measure and layout at 480 by 800 pixels makes the RecyclerView create and
        // bind its rows, so getChildAt(0) returns the row for the stored bulletin.
        bulletins.newsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        bulletins.newsRecyclerView.layout(0, 0, 480, 800);
        View row = bulletins.newsRecyclerView.getChildAt(0);
        assertEquals("Holiday hours", ((TextView) row.findViewById(R.id.itemNewsTitleTxt)).getText().toString());
        // unreadCount 2 is expected as the text "2", with the count view visible.
        assertEquals("2", ((TextView) row.findViewById(R.id.itemNewsCountTxt)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemNewsCountTxt).getVisibility());

        row.performClick();
        // getNextStartedActivity reads the intent Robolectric recorded for the host activity,
        // which must name WebActivity.
        assertEquals(administrator.decision.efficient.WebActivity.class.getName(),
                shadowOf(bulletins.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
