/*
 * Binds a list of coupon entries to item_coupon rows. The status given at construction applies to
 * every row and picks the background and status badge; each item's type and discount type pick the
 * label and the price format. Tapping a row opens the item's link through PageRouter, which needs
 * an Activity as the context.
 */
package dead;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import park.emphasis.indian.career.CouponResponse;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public String placeholder = patient.StringDecoder.decode("","");

    public Context context;
    public List<CouponResponse.DataBeanX.DataBean> items;
    public String status;
    /**
     * Not read or written anywhere in this adapter.
     */
    public int selected = 0;
    /**
     * Keeps the caller's list object itself, so setItems and addItems later change that same list.
     */
    public CouponAdapter(Context context, List<CouponResponse.DataBeanX.DataBean> items,String status)
    {
        patient.StringDecoder.decode("","");
        this.context = context;
        this.items = items;
        this.status = status;
    }
    /**
     * Returns null for a null list or an out-of-range position, which onBindViewHolder treats as
     * nothing to bind.
     */
    public CouponResponse.DataBeanX.DataBean getItem(int position)
    {
        if (items == null || position < 0 || items.size() <= position)
        {
            return null;
        }

        return items.get(position);
    }

    /**
     * Clears and refills the held list in place, then redraws every row.
     */
    public void setItems(List<CouponResponse.DataBeanX.DataBean> items)
    {
        if (this.items == null)
        {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, creating it first if it is null, then redraws every row instead of
     * just the new range.
     */
    public void addItems(List<CouponResponse.DataBeanX.DataBean> items)
    {
        if (this.items == null)
        {
            this.items = new ArrayList<>();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Any exception while binding is swallowed, so a failing row keeps whatever it showed
        // before, e.g. when a null type makes equals throw.
        try
        {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            CouponResponse.DataBeanX.DataBean item = getItem(position);

            if (item == null)
            {
                return;
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The cast requires the adapter's context to be an Activity; otherwise the tap
                    // throws a ClassCastException.
                    data.PageRouter.open((Activity)context,item.getLink(),0);

                }
            });

            // 按券状态设置背景与状态角标
            int statusIndex = -1;
            // The hash narrows the status before equals confirms it; a status matching none of the
            // three branches leaves statusIndex at -1 and the recycled row's background and badge
            // unchanged.
            int hashCode = status.hashCode();
            if (hashCode == -1309235419)
            {
                if (status.equals(patient.StringDecoder.decode("","")))
                {
                    statusIndex = 2;
                }
            }
            else if (hashCode == -840170026)
            {
                if (status.equals(patient.StringDecoder.decode("","")))
                {
                    statusIndex = 0;
                }
            }
            else if (hashCode == 3599293 && status.equals(patient.StringDecoder.decode("","")))
            {
                statusIndex = 1;
            }

            if (statusIndex == 0)
            {
                viewHolder.backgroundView.setBackgroundResource(R.mipmap.theme_coupon_not_user_item);
                viewHolder.statusView.setVisibility(View.GONE);
            }
            else if (statusIndex == 1)
            {
                viewHolder.backgroundView.setBackgroundResource(R.mipmap.coupon_used_item);
                // Within the same background, the badge image differs by whether this coupon was
                // used.
                if(item.isUsed()){
                    viewHolder.statusView.setImageResource(R.mipmap.ic_use_1);
                }else{
                    viewHolder.statusView.setImageResource(R.mipmap.ic_use_3);
                }
                viewHolder.statusView.setVisibility(View.VISIBLE);
            }
            else if (statusIndex == 2)
            {
                viewHolder.backgroundView.setBackgroundResource(R.mipmap.coupon_used_item);
                viewHolder.statusView.setImageResource(R.mipmap.ic_use_2);
                viewHolder.statusView.setVisibility(View.VISIBLE);
            }

            // Concatenating with an empty string shows a null name as the text null instead of
            // throwing.
            viewHolder.nameView.setText(""+item.getName());

            String timeStr = advantage.ResUtils.formatString(R.string.dialog_coupon_trade_time_title, item.getTime());
            viewHolder.timeView.setText(timeStr);
            if(item.getType().equals(patient.StringDecoder.decode("",""))){
                viewHolder.typeView.setText(advantage.ResUtils.getString(R.string.coupon_type_deposit));
                if(item.getDiscountType().equals(patient.StringDecoder.decode("",""))){
                    String profitText = item.getAmount();
                    viewHolder.priceView.setText(patient.StringDecoder.decode("","")+profitText);
                    // Longer amounts use a smaller text size, e.g. "12345" has five characters and
                    // gets 30, while "500" gets 33; setTextSize takes scaled pixels here.
                    if (profitText.length() > 4)
                    {
                        viewHolder.priceView.setTextSize(30);
                    }
                    else
                    {
                        viewHolder.priceView.setTextSize(33);
                    }
                }else if(item.getDiscountType().equals(patient.StringDecoder.decode("",""))){
                    String profitText = item.getRate();
                    // Rate discounts put the decoded text after the value, while amount discounts
                    // put it before.
                    viewHolder.priceView.setText(profitText+patient.StringDecoder.decode("",""));

                    if (profitText.length() > 4)
                    {
                        viewHolder.priceView.setTextSize(30);
                    }
                    else
                    {
                        viewHolder.priceView.setTextSize(33);
                    }
                }

            }else if(item.getType().equals(patient.StringDecoder.decode("",""))){
                viewHolder.typeView.setText(advantage.ResUtils.getString(R.string.coupon_type_trade));

                String profitText = item.getAmount();
                viewHolder.priceView.setText(patient.StringDecoder.decode("","")+profitText);
                if (profitText.length() > 4)
                {
                    viewHolder.priceView.setTextSize(30);
                }
                else
                {
                    viewHolder.priceView.setTextSize(33);
                }
            }

            viewHolder.priceHintView.setText(""+item.getPriceHint());

        }
        catch (Exception e)
        {
        }
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false leaves it to the RecyclerView to attach the row.
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    /**
     * Looks up each row's child views once, when the row is created, so binding does not search
     * the view tree again.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder
    {

        public TextView priceView;
        public TextView priceHintView;
        public ImageView backgroundView;
        public TextView nameView;
        public TextView typeView;
        public TextView timeView;
        public ImageView statusView;
        public CouponViewHolder(View view)
        {
            super(view);
            priceView = view.findViewById(R.id.tv_price_item);
            priceHintView = view.findViewById(R.id.tv_price_hint_item);
            nameView = view.findViewById(R.id.tv_coupon_name);
            typeView = view.findViewById(R.id.tv_coupon_name_type);
            timeView = view.findViewById(R.id.tv_coupon_name_time);
            backgroundView = view.findViewById(R.id.iv_bg_coupon);
            statusView = view.findViewById(R.id.iv_status_item);


        }

    }
}
