/*
 * Lists point records as RecyclerView rows. The adapter keeps the caller's list as its backing
 * store, and replaceRecords and appendRecords change that list and then redraw every row. Binding
 * maps each record's numeric type to a label, shows the before, amount and after values, and
 * formats the trade time when there is one. The holder gives the numeric columns the shared
 * typeface when GlobalData has one.
 */
package initial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.ResourceHelper;

import block.pair.marry.detect.PointRecordResponse;

import data.GlobalData;

import different.DateConverter;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import patient.StringDecoder;

public class PointRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PointRecordResponse.DataBeanX.DataBean> records;
    public Context context;
    public String emptyValue = StringDecoder.decode("", "");
    public int selectedPosition = 0;

    /**
     * Stores the caller's list without copying it, so replaceRecords and appendRecords also change
     * that list.
     */
    public PointRecordAdapter(Context context, List<PointRecordResponse.DataBeanX.DataBean> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Returns null for a negative or past-the-end position, and binding then skips the row.
     */
    public PointRecordResponse.DataBeanX.DataBean recordAt(int position) {
        if (records != null && position >= 0 && records.size() > position) {
            return records.get(position);
        }
        return null;
    }

    /**
     * Creates a list if none exists, then empties it and refills it from list. list must not be
     * null, or addAll throws.
     */
    public void replaceRecords(List<PointRecordResponse.DataBeanX.DataBean> list) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing records but still refreshes every row, not just the new range.
     */
    public void appendRecords(List<PointRecordResponse.DataBeanX.DataBean> list) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_point_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is caught and ignored, so a row can be left partly filled.
        try {
            final RecordHolder recordHolder = (RecordHolder) holder;
            PointRecordResponse.DataBeanX.DataBean bean = recordAt(position);
            if (bean == null) {
                return;
            }
            // Types 1 and 10 show the record's own remark, and types 2 to 9 each map to a fixed
            // string resource. Any other value sets no text on typeView.
            if (bean.getType() == 1 || bean.getType() == 10) {
                recordHolder.typeView.setText("" + bean.getRemark());
            } else if (bean.getType() == 2) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_func));
            } else if (bean.getType() == 3) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_cancel));
            } else if (bean.getType() == 4) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make));
            } else if (bean.getType() == 5) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make_cancel));
            } else if (bean.getType() == 6) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make_betting));
            } else if (bean.getType() == 7) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make_win));
            } else if (bean.getType() == 8) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make_luke));
            } else if (bean.getType() == 9) {
                recordHolder.typeView.setText("" + ResourceHelper.getString(R.string.score_make_luke2));
            }
            // Concatenating with "" turns each value into text, and a null becomes "null".
            recordHolder.pricePreView.setText("" + bean.getPriceBefore());
            recordHolder.shouzhiView.setText("" + bean.getAmount());
            recordHolder.pricePostView.setText("" + bean.getPriceAfter());
            // A null or empty trade time skips the update, so this view keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(bean.getTradeTime())) {
                // Formats the time with DateConverter, then replaces one decoded substring with
                // another.
                recordHolder.tradeTimeView.setText(DateConverter.convert(bean.getTradeTime()).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            }

        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView productIdView;
        public TextView tradeTimeView;
        public TextView pricePreView;
        public TextView shouzhiView;
        public TextView pricePostView;

        /**
         * The typeface goes on the price and id columns only when GlobalData holds one; otherwise
         * they keep the layout's default font.
         */
        public RecordHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tvItemType);
            productIdView = itemView.findViewById(R.id.tvItemProductId);
            tradeTimeView =  itemView.findViewById(R.id.tvItemTradeTime);
            pricePreView = itemView.findViewById(R.id.tvItemTradePricePre);
            shouzhiView = itemView.findViewById(R.id.tvItemShouzhi);
            pricePostView = itemView.findViewById(R.id.tvItemTradePriceed);
            if (GlobalData.getInstance().typeface != null) {
                pricePreView.setTypeface(GlobalData.getInstance().typeface);
                shouzhiView.setTypeface(GlobalData.getInstance().typeface);
                pricePostView.setTypeface(GlobalData.getInstance().typeface);
                productIdView.setTypeface(GlobalData.getInstance().typeface);
            }
        }
    }
}
