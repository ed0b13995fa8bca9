package minister;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public static class NameAdapter extends JetSelf<String, Holder> {
        public NameAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        public void shammy(Holder holder, String item) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item);
        }
    }

    @Test
    public void rowsAreBoundThroughTheDeclaredHolderAndClicksReportTheirPosition() {
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("EURUSD", "XAUUSD")));
        List<Integer> clicked = new ArrayList<>();
        adapter.deviation((a, view, position) -> clicked.add(position));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.addView(list);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        View second = list.getChildAt(1);
        assertEquals(Holder.class, list.getChildViewHolder(second).getClass());
        assertEquals("XAUUSD", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        second.performClick();
        assertEquals(List.of(1), clicked);
    }
}
