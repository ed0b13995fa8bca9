/*
 * Builds a chart-period picker dialog. The constructor fills the list from PrimaryPan and reads
 * the current period id from ChartSettings, initView attaches an inner adapter over that list, and
 * a tap dismisses the dialog and passes the period id on. grenadier re-reads the setting and
 * redraws, for a dialog that is kept while the period changes elsewhere.
 */
package our;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import concentrate.BaseDialog;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import seriously.PrimaryPan;

/**
 * 行情图表页的 K 线周期菜单：列出 1 分钟到月，当前周期加粗；点选的周期以其序号（{@link PrimaryPan#id}）报给 listener
 */
public class JetSelf extends BaseDialog {
    public car.JetSelf listener;
    public List<PrimaryPan> periods = new ArrayList<>();
    // 当前周期的序号
    public int selectedId;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public JetSelf(Context context, car.JetSelf l) {
        super(context);
        listener = l;
        // Keeps the enum's declaration order and leaves out TIME_SHARE, so row positions follow
        // PrimaryPan.values() minus that one entry.
        for (PrimaryPan period : PrimaryPan.values()) {
            if (period != PrimaryPan.TIME_SHARE) {
                periods.add(period);
            }
        }
        selectedId = loose.ChartSettings.getInstance().getPeriod().id;
    }

    // 重新读取当前周期
    public void grenadier() {
        selectedId = loose.ChartSettings.getInstance().getPeriod().id;
        // adapter is null until initView runs, so a call before the view exists only updates
        // selectedId.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initLayout() {
        layoutResId = R.layout.dialog_chart_menu;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.pop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PeriodAdapter();
        recyclerView.setAdapter(adapter);
    }

    public class PeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return periods.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_1 inflates a bare TextView, which is why onBindViewHolder casts
            // itemView to TextView.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PrimaryPan period = periods.get(position);
            TextView title = (TextView) holder.itemView;
            title.setText(quietly.ChartOptions.getInstance().getPeriodString(period.id));
            title.setSelected(period.id == selectedId);
            title.setTypeface(period.id == selectedId ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that ClickGuard judges too fast is dropped without dismissing the
                    // dialog.
                    if (campus.ClickGuard.isFastClick()) {
                        return;
                    }
                    // The dialog closes before the listener runs; the second argument is always
                    // null here.
                    dismiss();
                    if (listener != null) {
                        listener.ventrodorsal(period.id, null);
                    }
                }
            });
        }
    }
}
