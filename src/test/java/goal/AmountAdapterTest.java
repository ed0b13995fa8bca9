/*
 * Drives AmountAdapter with two fixed deposit amounts to check preselection and click selection.
 * The amount helper builds a bean whose exchanged USD value is the shown text and whose
 * defaultValue is the default mark. setData is expected to select the marked item, store its USD
 * value in selectedValue and call the click listener for it; a later click on another row moves
 * the selection, the listener call and the accent colour to that row.
 */
package goal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.deficit.possible.DepositResponse;

@RunWith(RobolectricTestRunner.class)
public class AmountAdapterTest {

    /**
     * usd becomes the value the row shows and selectedValue takes; mark goes to defaultValue,
     * which decides the preselected item.
     */
    public static DepositResponse.DataBean.FixedValueDepositListBean amount(String usd, String mark) {
        DepositResponse.DataBean.FixedValueDepositListBean bean = new DepositResponse.DataBean.FixedValueDepositListBean();
        bean.exchangedAmount = new DepositResponse.DataBean.FixedValueDepositListBean.ExchangedAmountBean();
        bean.exchangedAmount.USD = usd;
        bean.defaultValue = mark;
        return bean;
    }

    /** 带默认标记的定额先被选中并告知；点另一项改选它，选中项用强调色 */
    @Test
    public void theMarkedAmountIsPreselectedAndAClickSelectsAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        AmountAdapter adapter = new AmountAdapter(activity, new ArrayList<>());
        adapter.setValueType(activity.getString(R.string.app_tmp_title3));
        // The cast fixes the lambda's target type as BaseListAdapter.ItemClickListener; each call
        // appends its position, so picked lists positions in call order.
        adapter.setOnItemClickListener((minister.BaseListAdapter.ItemClickListener) (a, view, position) -> picked.add(position));
        // 隐藏的标记文字读作 ""：标记为 "" 的一项是默认项
        adapter.setData(new ArrayList<>(Arrays.asList(amount("100", "no"), amount("500", ""))));
        // Without any click, setData has already selected position 1 ("500") and reported it once.
        assertEquals("500", adapter.selectedValue);
        assertEquals(List.of(1), picked);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out its rows after setContentView, so getChildAt
        // returns bound items.
        shadowOf(Looper.getMainLooper()).idle();
        // color_k is the colour the selected row's text is expected to take.
        int accent = activity.getResources().getColor(R.color.color_k);
        TextView second = list.getChildAt(1).findViewById(R.id.tv_value);
        assertEquals("500", second.getText().toString());
        assertEquals(accent, second.getCurrentTextColor());

        // The click goes to the cl_amount container of row 0: selectedValue becomes "100", picked
        // gains 0 after the earlier 1, and row 0's text takes the accent colour.
        list.getChildAt(0).findViewById(R.id.cl_amount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", adapter.selectedValue);
        assertEquals(List.of(1, 0), picked);
        assertEquals(accent, ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getCurrentTextColor());
    }
}
