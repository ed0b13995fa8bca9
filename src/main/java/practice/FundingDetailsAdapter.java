/*
 * Binds funding-record items from a JsonList into item_funding_details rows. The fragment feeds it
 * through reset, which replaces the rows, and appendData, which adds to the end; both create the
 * list if it is null and redraw every row. Each bind maps the item's integer type to a label
 * string and fills the id, amount and time fields. It colours the shouzhi text from the app's
 * colour mode and whether the text contains a marker. The view holder sets the fixed labels and
 * the number typeface once per inflated row.
 */
package practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppSettings;

import hyh.ph.bn.R;

public class FundingDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    public comprehensive.JsonList data;
    public String defaultText = patient.StringCipher.decrypt("","");
    public int position = 0;

    public FundingDetailsAdapter(Context context,comprehensive.JsonList data){
        this.context = context;
        this.data = data;
    }

    /**
     * Returns null for null data, a negative position or one past the end; onBindViewHolder then
     * leaves the row untouched.
     */
    public medical.JsonItem getItem(int position){
        if(data != null && position>=0 && data.size()>position){
            return data.get(position);
        }
        return null;
    }

    /**
     * Clears the held list and refills it from t; data starts null when built by the fragment, so
     * the first call creates the list.
     */
    public void reset(comprehensive.JsonList t) {
        if (data == null) {
            data = new comprehensive.JsonList();
        }
        data.clear();
        data.addAll(t);
        notifyDataSetChanged();
    }

    /**
     * Adds t's items after the existing ones and redraws every row rather than just the inserted
     * range.
     */
    public void appendData(comprehensive.JsonList t) {
        if (data == null) {
            data = new comprehensive.JsonList();
        }
        data.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception ends binding silently, leaving the row with whatever fields were already
        // set.
        try{
            FundingViewHolder fundingHolder = (FundingViewHolder)holder;
            medical.JsonItem model = this.getItem(position);
            if(model == null){
                return;
            }
            // Codes 1, 2, 101, 102 and 301 each have their own label; any other value, e.g. 5,
            // gets funding_details_ut5.
            switch (model.getInt(patient.StringCipher.decrypt("",""))){
                case 1:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut1));
                    break;
                case 2:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut2));
                    break;
                case 101:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut3));
                    break;
                case 102:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut4));
                    break;
                case 301:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut6));
                    break;
                default:
                    fundingHolder.typeText.setText(advantage.ResUtils.getString(R.string.funding_details_ut5));
                    break;
            }
            fundingHolder.productIdText.setText(patient.StringCipher.decrypt("",
                    "") + model.getString(patient.StringCipher.decrypt("","")));
            fundingHolder.tradePricePreText.setText(model.getString(patient.StringCipher.decrypt("","")));

            String shouzhi = model.getString(patient.StringCipher.decrypt("",""));
            // In the matching colour mode, text containing the marker uses color_FB2E3B and other
            // text uses color_3EB87D; every other mode swaps the two.
            if(AppSettings.getInstance().getColorMode().equals(patient.StringCipher.decrypt("",""))){
                if(shouzhi.contains(patient.StringCipher.decrypt("",""))){
                    fundingHolder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }else{
                    fundingHolder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }
            }else {
                if(shouzhi.contains(patient.StringCipher.decrypt("",""))){
                    fundingHolder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                }else{
                    fundingHolder.shouzhiText.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                }
            }
            fundingHolder.shouzhiText.setText(shouzhi);
            fundingHolder.tradePriceedText.setText(model.getString(patient.StringCipher.decrypt("","")));
            String time = different.TimeUtils.formatTime(model.getString(patient.StringCipher.decrypt("","")));
            // replaceAll treats its first argument as a regular expression, not as literal text.
            fundingHolder.tradeTimeText.setText(time.replaceAll(patient.StringCipher.decrypt("",""),patient.StringCipher.decrypt("","")));
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // No list yet means zero rows, so the list can be drawn before the first reset.
        return data == null?0:data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row layout's params, and RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_funding_details,parent,false);
        return new FundingViewHolder(v);
    }

    public class FundingViewHolder extends RecyclerView.ViewHolder{
        public TextView typeText;
        public TextView productIdText;
        public TextView tradeTimeText;
        public TextView tradePricePreText;
        public TextView shouzhiText;
        public TextView tradePriceedText;
        public TextView preText;
        public TextView chargeText;
        public TextView afterText;

        public FundingViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tvItemType);
            productIdText = itemView.findViewById(R.id.tvItemProductId);
            tradeTimeText = itemView.findViewById(R.id.tvItemTradeTime);
            tradePricePreText = itemView.findViewById(R.id.tvItemTradePricePre);
            shouzhiText = itemView.findViewById(R.id.tvItemShouzhi);
            tradePriceedText = itemView.findViewById(R.id.tvItemTradePriceed);
            preText = itemView.findViewById(R.id.tvItemPre);
            chargeText = itemView.findViewById(R.id.tvItemCharge);
            afterText = itemView.findViewById(R.id.tvItemAfter);

            // These three label views are set only here and are never changed by onBindViewHolder.
            preText.setText(advantage.ResUtils.getString(R.string.pre_price_extra_ut));
            chargeText.setText(advantage.ResUtils.getString(R.string.shouzhi_ut));
            afterText.setText(advantage.ResUtils.getString(R.string.ed_price_extra_ut));

            // The typeface is applied only to the numeric fields, and only when one is set.
            if(AppSettings.getInstance().numberTypeface != null){
                tradePricePreText.setTypeface(AppSettings.getInstance().numberTypeface);
                shouzhiText.setTypeface(AppSettings.getInstance().numberTypeface);
                tradePriceedText.setTypeface(AppSettings.getInstance().numberTypeface);
                productIdText.setTypeface(AppSettings.getInstance().numberTypeface);
            }
        }
    }
}
