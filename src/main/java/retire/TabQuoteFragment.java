package retire;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hyh.ph.bn.R;

import on.confident.economist.today.TradeSlip;

/**
 * 报价类型以标签形式显示：一排类型标签（配置中的行情分类，{@link corporate.QuoteConfig#getTypes}），
 * 下面是所选类型的行情（{@link loud.QuoteListAdapter}）。
 */
public class TabQuoteFragment extends housing.BaseFragment {

    public String suffix = "";
    public boolean showAnimation = true;
    public LinearLayout typeLayout;
    public LinearLayout progressLayout;
    public TradeSlip currentSlip;
    public LinearLayoutManager layoutManager;
    public loud.QuoteListAdapter adapter;
    public comprehensive.JsonList types = new comprehensive.JsonList();
    public int selectedIndex = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static TabQuoteFragment newTabInstance(String suffix, boolean showAnimation) {
        TabQuoteFragment fragment = new TabQuoteFragment();
        fragment.setArguments(arguments(suffix, showAnimation));
        return fragment;
    }

    public static Bundle arguments(String suffix, boolean showAnimation) {
        Bundle args = new Bundle();
        args.putString(patient.StringDecoder.decode("", ""), suffix);
        args.putBoolean(patient.StringDecoder.decode("", ""), showAnimation);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            suffix = getArguments().getString(patient.StringDecoder.decode("", ""));
            showAnimation = getArguments().getBoolean(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quote_type_tab;
    }

    @Override
    public void initView() {
        typeLayout = rootView.findViewById(R.id.ll_quote_types);
        progressLayout = rootView.findViewById(R.id.ll_quote_progress);
        currentSlip = rootView.findViewById(R.id.lv_product_list);
        layoutManager = new LinearLayoutManager(getActivity());
        currentSlip.setLayoutManager(layoutManager);
        adapter = new loud.QuoteListAdapter(getActivity());
        currentSlip.setAdapter(adapter);
        buildTypes();
        reload();
    }

    /** 一个类型一个标签，点一下选中该类型 */
    public final void buildTypes() {
        types = corporate.QuoteConfig.getTypes();
        typeLayout.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            TextView label = new TextView(getActivity());
            label.setText(types.get(i).getString(patient.StringDecoder.decode("", "")));
            label.setPadding(24, 12, 24, 12);
            final int index = i;
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    refreshSelection();
                    reload();
                }
            });
            typeLayout.addView(label);
        }
        refreshSelection();
    }

    public int typeAt(int index) {
        medical.JsonItem item = types.getItem(index);
        return item == null ? 0 : item.getInt(patient.StringDecoder.decode("", ""));
    }

    /** 标出所选的类型 */
    public void refreshSelection() {
        if (typeLayout == null) {
            return;
        }
        for (int i = 0; i < typeLayout.getChildCount(); i++) {
            TextView label = (TextView) typeLayout.getChildAt(i);
            label.setSelected(i == selectedIndex);
            label.setTextColor(getResources().getColor(i == selectedIndex ? R.color.color_k : R.color.color_c));
        }
    }

    /** 重新载入所选类型的行情 */
    public void reload() {
        if (adapter != null) {
            adapter.loadQuotes(typeAt(selectedIndex), handler, progressLayout, currentSlip);
        }
    }

    public void notifyShown() {
        reload();
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** 收到某产品的行情时刷新可见范围内的那一行 */
    @Override
    public void refreshType(int type) {
        super.refreshType(type);
        if (adapter != null && layoutManager != null) {
            adapter.refreshItemById(type, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
        }
    }

    /** 该类型的标签 */
    public View getTypeView(int type) {
        for (int i = 0; i < types.size() && typeLayout != null && i < typeLayout.getChildCount(); i++) {
            if (typeAt(i) == type) {
                return typeLayout.getChildAt(i);
            }
        }
        return null;
    }
}
