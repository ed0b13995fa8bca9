package lose;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The unpaid deposits page, in a screen of the app; the server's answers are given to it as its requests are made. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    /** A screen of the app (a BaseActivity) to hold the page; its toasts ask for the inflater by a hidden name. */
    public static class Host extends sake.BaseActivity {
        @Override
        public int getLayoutId() {
            return hyh.ph.bn.R.layout.activity_new_type;
        }

        @Override
        public Object getSystemService(String name) {
            return "".equals(name) ? LayoutInflater.from(getBaseContext()) : super.getSystemService(name);
        }
    }

    /** Ten unpaid deposits, a full page, as the server answers them (the data key is hidden). */
    static final String PAGE = "{\"\":[{},{},{},{},{},{},{},{},{},{}]}";

    /** The page, shown in its screen, with the server's answers given to its list and cancel requests, after a first refresh. */
    static CommunityFragment shown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // no app screen on top: the network counts as up (its service has a hidden name)
        struggle.ActivityStack.getInstance().remove(host);
        CommunityFragment page = CommunityFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(hyh.ph.bn.R.id.contentFragment, page).commitNow();
        administrator.Screens.idle();
        page.presenter = new true_.CommunityPresenter(host) {
            @Override
            public void loadList(Context context, int number, data.RequestCallback callback) {
                callback.onSuccess(PAGE);
            }

            @Override
            public void cancel(Context context, data.RequestCallback callback) {
                callback.onSuccess("{}");
            }
        };
        page.listView.refresh();
        return page;
    }

    @Test
    public void cancellingAfterASecondPageEmptiesTheList() {
        CommunityFragment page = shown();
        page.onLoadMore(); // the list scrolled to its end
        assertEquals(20, page.adapter.getItemCount());

        page.cancelOrder(); // the cancel, confirmed in its dialog
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
    }

    @Test
    public void eachDepositsCountdownTicksInItsOwnRow() {
        CommunityFragment page = shown();
        final List<Integer> ticked = new ArrayList<>();
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                ticked.add(positionStart);
            }
        });
        page.adapter.handler.dispatchMessage(Message.obtain(null, 15)); // the countdown's one-second tick
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), ticked);
    }
}
