/*
 * Shows funding detail records in a RecyclerView, one row per record. The list is replaced through
 * setItems or extended through addItems, and both redraw every row. Binding fetches the record
 * through getItem, which returns null for a null list or an out-of-range position, so such rows
 * are skipped. Each bound row gets a label chosen from the record's numeric type, an amount
 * coloured by the app's colour mode and a marker in the text, the prices and a formatted trade
 * time. The holder looks up its views once and applies the app-wide typeface when one is set.
 */
package read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import block.everywhere.background.various.FundingDetailsBean;

import data.AppConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

public class FundingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds the list passed to the constructor, not a copy, so setItems and addItems change the
     * caller's list in place. It may be null, and getItemCount then reports 0.
     */
    public List<FundingDetailsBean.DataBeanX.DataBean> items;

    public String label = patient.StringDecoder.decode("", "");
    public int offset = 0;



    public FundingDetailsAdapter(Context context,List<FundingDetailsBean.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_funding_details, parent, false));
    }

    public FundingDetailsBean.DataBeanX.DataBean getItem(final int position) {
        // The range check covers negative positions and positions at or past the size, so for
        // example position 3 in a list of 3 returns null.
        if (items == null || position < 0 || items.size() <= position) return null;
        return items.get(position);
    }

    public void setItems(List<FundingDetailsBean.DataBeanX.DataBean> items) {
        // A list is created lazily only when none exists. Otherwise the same list object is
        // cleared and refilled, so if the argument is the adapter's own list, clear empties it
        // first and the result is empty.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates, then refreshes the whole list rather than only the
     * inserted range.
     */
    public void addItems(List<FundingDetailsBean.DataBeanX.DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception during binding, such as a failed cast or an unparsable amount, is
        // swallowed. The row then keeps whatever was set before the failure, including text left
        // from a recycled view.
        try {
            ViewHolder holder = (ViewHolder) viewHolder;
            FundingDetailsBean.DataBeanX.DataBean item = getItem(position);
            // A null record leaves the recycled row's previous text in place.
            if (item == null) return;



            // Every branch sets the label, including the default branch with its decoded fallback
            // text. Because of this, a recycled row never keeps the label of an earlier record.
            switch (item.getType()) {
                case 100:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_2));
                    break;
                case 101:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_3));
                    break;
                case 102:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_4));
                    break;
                case 200:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_5));
                    break;
                case 201:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_6));
                    break;
                case 351:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_16));
                    break;
                case 300:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_7));
                    break;
                case 501:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_8));
                    break;
                case 503:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_9));
                    break;
                case 504:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_10));
                    break;
                case -130:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_13));
                    break;
                case -132:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_14));
                    break;
                case -133:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_15));
                    break;
                case 1002:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_12));
                    break;

                case 1001:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_11));
                    break;

                case 81:
                    holder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_1));
                    break;

                default:
                    holder.typeText.setText(patient.StringDecoder.decode("", ""));
                    break;

            }

            // The product id is shown after a decoded prefix string and joined by string
            // concatenation.
            holder.productIdText.setText(patient.StringDecoder.decode("", "") + item.getProductId());
            holder.pricePreText.setText(item.getPricePre());
            String shouzhi;
            // The amount is parsed as a double only for this zero test. For example, "0.00"
            // selects getAltAmount and "12.5" selects getAmount. A non-numeric amount throws, and
            // the row stops binding here.
            if (Double.parseDouble(item.getAmount())!=0){
                shouzhi = item.getAmount();
            }else {
                shouzhi = item.getAltAmount();
            }
            // There are two colour modes. Both run the same marker test on the chosen amount but
            // swap the two colours.
            if (AppConfig.getInstance().getColorMode().equals(patient.StringDecoder.decode("", ""))){
                if (shouzhi.contains(patient.StringDecoder.decode("", ""))){
                    // In this mode a match with the marker gives color_FB2E3B and no match gives
                    // color_3EB87D. The other mode reverses this.
                    holder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }else {
                    holder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            }else{
                if (shouzhi.contains(patient.StringDecoder.decode("", ""))){
                    holder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }else {
                    holder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }
            holder.shouzhiText.setText(shouzhi);
            holder.priceEdText.setText(item.getPriceEd());
            // The trade time is turned into a string before formatting, and null is passed as the
            // second argument.
            holder.tradeTimeText.setText(dramatically.DateUtils.formatMillis(item.getTradeTime() + "", null));

        } catch (Exception ignored) {

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;
        public TextView productIdText;
        public TextView tradeTimeText;
        public TextView pricePreText;
        public TextView shouzhiText;
        public TextView priceEdText;


        public ViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tvItemType);
            productIdText = itemView.findViewById(R.id.tvItemProductId);
            tradeTimeText = itemView.findViewById(R.id.tvItemTradeTime);
            pricePreText = itemView.findViewById(R.id.tvItemTradePricePre);
            shouzhiText = itemView.findViewById(R.id.tvItemShouzhi);
            priceEdText = itemView.findViewById(R.id.tvItemTradePriceed);

            // Only the price, amount and product id views get the custom typeface. The type and
            // time views keep the layout's font.
            if (AppConfig.getInstance().typeface != null) {
                pricePreText.setTypeface(AppConfig.getInstance().typeface);
                shouzhiText.setTypeface(AppConfig.getInstance().typeface);
                priceEdText.setTypeface(AppConfig.getInstance().typeface);
                productIdText.setTypeface(AppConfig.getInstance().typeface);
            }
        }
    }

}
