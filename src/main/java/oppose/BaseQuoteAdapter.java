/*
 * Turns the base list's single and batch item events into quote hooks keyed by product code; each
 * hook by default resumes the inherited chain, and a reload ends in loadData, which is empty
 * unless overridden.
 */
package oppose;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 随行情刷新的持仓列表（{@link PositionAdapter}）：一个产品的行情到达时 {@link #onQuoteUpdate}，
 * 一批到达时 {@link #onQuotesUpdate}；重新载入时 {@link #loadData}。
 */
public abstract class BaseQuoteAdapter extends PositionAdapter {

    /** 绑定助手（helper 在子类中的名字） */
    public water.AdapterHelper bindHelper;

    public BaseQuoteAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        bindHelper = helper;
    }

    @Override
    public void onItemChanged(int code) {
        onQuoteUpdate(code);
    }

    /** 一个产品的行情到达 */
    public void onQuoteUpdate(int code) {
        // Goes to the inherited chain through super, because calling onItemChanged here would loop
        // back into onQuoteUpdate.
        super.onItemChanged(code);
    }

    @Override
    public void onItemsRemoved(ArrayList<Integer> codes) {
        onQuotesUpdate(codes);
    }

    /** 一批产品的行情到达 */
    public void onQuotesUpdate(ArrayList<Integer> codes) {
        super.onItemsRemoved(codes);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /** 重新载入列表的数据 */
    public void loadData() {
    }
}
