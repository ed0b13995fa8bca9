package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mkapp.ui.activity.HXZTGuideActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mktapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pale.MapActivist;

/** The mine tab's menu: its rows follow the login state and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineMenuTest {

    @Before
    public void consented() {
        ShellServers.freshStores();
        MapActivist.getInstance().putBoolean("firstPrivate", true);
    }

    private RecyclerView menu(HXZTMainActivity main) {
        nervous.ResistPrivate mine = new nervous.ResistPrivate();
        main.getSupportFragmentManager().beginTransaction().add(mine, "mine-test").commitNow();
        RecyclerView list = mine.binding.settingList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void theAccountRowShowsOnlyWhenLoggedInAndAGuideRowOpensTheGuide() {
        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        assertEquals(7, menu(main).getAdapter().getItemCount());

        MapActivist.getInstance().login("13800138000", "abc12345", true, "1");
        RecyclerView list = menu(main);
        assertEquals(8, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(HXZTGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
