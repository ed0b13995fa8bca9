/*
 * Runs the message list activity for one message type with a stubbed loader and checks its paging.
 * A refresh loads page 1 with two messages, loading more appends one message from the next page,
 * and a second refresh replaces the list with page 1 again. Before setup, the context is given the
 * connectivity service under the name the screen asks for. After setup, the screen's loader is
 * replaced by one that answers at once.
 */
package park.jew.easy.drawing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import wide.wealth.wealth.shelter.NewsResponse;

/** The message list of one message type; the server's pages are given to it as its requests are made. */
@RunWith(RobolectricTestRunner.class)
public class CoastCornerActivityTest {

    /** A page of {@code count} messages out of three pages. */
    static NewsResponse page(int count) {
        // Every page reports three total pages, and the messages are titled m0, m1 and so on.
        NewsResponse response = new NewsResponse();
        response.data = new NewsResponse.Data();
        response.data.totalPage = 3;
        response.data.result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NewsResponse.Result item = new NewsResponse.Result();
            item.title = "m" + i;
            response.data.result.add(item);
        }
        return response;
    }

    @Test
    public void aPullRefreshShowsTheFirstPageAgainAndLoadingMoreAddsTheNext() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoastCornerActivity.class).putExtra("", "1");
        ActivityController<CoastCornerActivity> controller = Robolectric.buildActivity(CoastCornerActivity.class, intent);
        // the network service, which the screen asks for by a hidden name
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("",
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        CoastCornerActivity list = controller.setup().get();
        administrator.Screens.idle();
        // The replacement calls the callback inside load, so each listener call below has updated
        // the adapter by the time it returns.
        list.newsLoader = new nuclear.NewsLoader(list.pageHelper) {
            @Override
            public void load(int number, String type, weapon.PageHelper.LoadCallback callback) {
                weapon.RequestManager.RequestResult result = new weapon.RequestManager.RequestResult(true, "");
                // Example: page 1 gives two items and any other page gives one, so the counts go
                // 2, then 2 + 1 = 3, then back to 2.
                result.data = page(number == 1 ? 2 : 1);
                callback.onResult(result);
            }
        };
        list.refreshLayout.refreshLoadListener.onRefresh(list.refreshLayout);
        assertEquals(2, list.adapter.getItemCount());
        list.refreshLayout.refreshLoadListener.onLoadMore(list.refreshLayout);
        assertEquals(3, list.adapter.getItemCount());
        list.refreshLayout.refreshLoadListener.onRefresh(list.refreshLayout);
        assertEquals(2, list.adapter.getItemCount());
    }
}
