package approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 积分记录的筛选框：按单号搜索，或选一种积分变动类型（与积分记录列表的类型 2-9 同序）。
 * 确定时把单号与类型交给 {@link JetSelf_2}。
 */
public class JetSelf extends concentrate.BaseDialog implements View.OnClickListener {

    public static final int[] TYPE_NAMES = {R.string.time_select_type_1, R.string.score_func, R.string.score_cancel,
            R.string.score_make, R.string.score_make_cancel, R.string.score_make_betting, R.string.score_make_win,
            R.string.score_make_luke, R.string.score_make_luke2};

    public EditText searchInput;
    public int selectedIndex = -1;
    public JetSelf_2 listener;

    public JetSelf(Context context) {
        super(context);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    @Override
    public void initView(View view) {
        searchInput = view.findViewById(R.id.et_search_orderid);
        RecyclerView types = view.findViewById(R.id.rcv_type);
        types.setLayoutManager(new GridLayoutManager(getContext(), 4));
        types.setAdapter(new TypeAdapter());
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void backstairs(JetSelf_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reset) {
            searchInput.setText("");
            selectedIndex = -1;
            return;
        }
        String search = searchInput.getText().toString().trim();
        // 第 0 项为“全部”，其余为类型 2 起
        String type = selectedIndex > 0 ? "" + (selectedIndex + 1) : "";
        if (listener != null) {
            listener.ventrodorsal(search, search.isEmpty() ? type : "");
        }
        dismiss();
    }

    public interface JetSelf_2 {
        void ventrodorsal(String search, String type);
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_country, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CheckBox box = holder.itemView.findViewById(R.id.rb_country);
            box.setText(advantage.ResUtils.getString(TYPE_NAMES[position]));
            box.setChecked(selectedIndex == position);
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = selectedIndex == position ? -1 : position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return TYPE_NAMES.length;
        }
    }
}
