/*
 * A LinearLayout that shows a four-column grid of demand entries, built by onFinishInflate() and
 * filled by load(). load() seeds some preference keys the first time its prefixed key is missing.
 * It then takes the items either from DemandSource or from a stored JSON array, adds a trailing
 * "more" entry and passes the list to the adapter. onFinishInflate must run before load, because
 * it creates the demandSource that load calls and the adapter that load skips while it is null.
 */
package wide.wealth.arab.etc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advantage.Res;

import anything.Consts;

import car.ItemClickListener;

import corporate.DemandSource;

import data.ChairHand;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import medical.DemandItem;

import onto.DemandAdapter;

import org.json.JSONArray;

import patient.Texts;

import result.DemandParser;

public class TwinDemand extends LinearLayout {
    public DemandSource demandSource;
    public RecyclerView recyclerView;
    public DemandAdapter adapter;
    public String title = Texts.text("", "");
    /**
     * load may replace this list with the one fetch returns, so callers should read the field
     * again rather than keep the old list.
     */
    public List<DemandItem> items = new ArrayList<>();
    public Context context;

    public TwinDemand(Context context) {
        super(context);
        this.context = context;
    }

    public TwinDemand(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TwinDemand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void load() {
        // The contains check on the prefixed key makes this seeding run once per prefix; later
        // loads find the key and skip it.
        if (!ChairHand.get().contains(ChairHand.get().prefix + Texts.text("", ""))) {
            ChairHand.get().putString(ChairHand.get().prefix + Texts.text("", ""), "");
            ChairHand.get().putString(ChairHand.get().prefix + Texts.text("", ""), "");
            ChairHand.get().putBoolean(ChairHand.get().prefix + Texts.text("", ""), true);
        }
        items.clear();
        // Guests (login state 0) always get freshly fetched items, as does any account whose
        // stored list string is empty; fetch gets true for any nonzero login state.
        if (TextUtils.isEmpty(ChairHand.get().getString(ChairHand.get().prefix + Texts.text("", ""))) || ChairHand.get().getLoginState() == 0) {
            items = demandSource.fetch(ChairHand.get().getLoginState() == 0 ? false : true);
        } else {
            // A JSON error is swallowed here: items keeps whatever was added before the exception,
            // or nothing if the array text itself fails to parse, and the "more" entry is still
            // appended below.
            try {
                JSONArray array = new JSONArray(ChairHand.get().getString(ChairHand.get().prefix + Texts.text("", "")));
                DemandParser.parseInto(items, array);
            } catch (Exception e) {}
        }
        // trailing "more" entry
        DemandItem more = new DemandItem();
        more.put(Texts.text("", ""), Texts.text("", ""));
        more.put(Texts.text("", ""), Res.getString(R.string.home_more_title));
        more.put(Texts.text("", ""), Texts.text("", ""));
        more.put(Texts.text("", ""), Consts.moreEntry);
        items.add(more);
        // Before onFinishInflate has run, load only fills items and nothing is shown.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        demandSource = new DemandSource();
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        // The context is cast to Activity here and to FragmentActivity on each click, so this view
        // must be inflated in a FragmentActivity for clicks to work.
        adapter = new DemandAdapter((Activity) context, new ItemClickListener() {
            @Override
            public void onItemClick(int position, medical.Entry item) {
                demandSource.open((FragmentActivity) TwinDemand.this.context, item, false);
            }
        });

        // Four columns, so for example 7 loaded items plus the "more" entry fill exactly two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clamps a too-large index to the last adapter position, so index 9 with 8 items becomes 7;
     * getChildAt counts attached child views, and it returns null when the index is outside them.
     * The method also returns null when the list, the adapter or its items are absent.
     */
    public View getChildView(int index) {
        if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            if (index > adapter.getItemCount() - 1) {
                index = adapter.getItemCount() - 1;
            }
            return recyclerView.getChildAt(index);
        }
        return null;
    }
}
