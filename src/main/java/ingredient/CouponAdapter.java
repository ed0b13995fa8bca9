/*
 * Shows coupons as RecyclerView rows, each inflated from one layout, with CouponHolder caching the
 * row's views. A single selectedPosition (-1 means none) records the selection. The four-argument
 * constructor seeds it by matching a coupon id, and row clicks in the selectable mode toggle it
 * and then redraw every row. couponType picks between two row styles. Each coupon's own type and
 * discount type then choose the label, the price text and the price size.
 */
package ingredient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advantage.ResourceHelper;

import hyh.ph.bn.R;

import java.util.List;

import park.emphasis.indian.career.CouponListResponse;

import patient.StringDecoder;

import stroke.DisplayHelper;

/**
 * 优惠劵列表
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<CouponListResponse.DataBeanX.DataBean> coupons;
    public String couponType;
    public String typeKey = StringDecoder.decode("", "");
    /**
     * Row index of the selected coupon, or -1 when nothing is selected.
     */
    public int selectedPosition = -1;

    public CouponAdapter(Context context, List<CouponListResponse.DataBeanX.DataBean> coupons, String couponType) {
        this.context = context;
        this.coupons = coupons;
        this.couponType = couponType;
    }

    /**
     * Checks every coupon, so if several share the id the last match wins. A null list or null
     * coupon leaves the selection at -1.
     */
    public CouponAdapter(Context context, List<CouponListResponse.DataBeanX.DataBean> coupons, CouponListResponse.DataBeanX.DataBean coupon, String couponType) {
        this.context = context;
        this.coupons = coupons;
        this.couponType = couponType;
        if (coupons != null && coupon != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getCouponId() == coupon.getCouponId()) {
                    //当前已选
                    selectedPosition = i;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return coupons == null ? 0 : coupons.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * Returns null for a negative or past-the-end position, and onBindViewHolder then binds
     * nothing.
     */
    public CouponListResponse.DataBeanX.DataBean getCoupon(int position) {
        if (coupons != null && position >= 0 && coupons.size() > position) {
            return coupons.get(position);
        }
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is caught and ignored, so a row can be left partly filled.
        try {
            final CouponHolder couponHolder = (CouponHolder) holder;
            CouponListResponse.DataBeanX.DataBean coupon = getCoupon(position);
            if (coupon == null) {
                return;
            }
            // The listener reads holder.getLayoutPosition() at click time rather than the bound
            // position, so it follows rows that have moved. Clicking the selected row clears the
            // selection; clicking another row moves it there.
            couponHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only the selectable list toggles the selection
                    if (couponType.equals(StringDecoder.decode("", ""))) {
                        if (selectedPosition == holder.getLayoutPosition()) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = holder.getLayoutPosition();
                        }
                        // Rebinds every row so that the old row's check mark is also redrawn.
                        notifyDataSetChanged();
                    }
                }
            });

            // The icon size defaults to 48dp and is kept when couponType matches neither branch;
            // the selectable style shrinks it to 20dp.
            int stateImgHeightWidth = DisplayHelper.getInstance().dpToPx(48.0F, context);
            if (couponType.equals(StringDecoder.decode("", ""))) {
                couponHolder.backgroundView.setBackgroundResource(R.mipmap.theme_coupon_not_user_item);
                couponHolder.statusView.setVisibility(View.VISIBLE);
                // The check mark shows when this row's layout position equals the stored
                // selection.
                if (couponHolder.getLayoutPosition() == selectedPosition) {
                    couponHolder.statusView.setImageResource(R.mipmap.theme_choose);
                } else {
                    couponHolder.statusView.setImageResource(R.mipmap.kg_unchoose);
                }
                stateImgHeightWidth = DisplayHelper.getInstance().dpToPx(20.0F, context);
                // Builds the expiry line from a string resource with the end date filled in.
                String couponTime = ResourceHelper.formatString(R.string.dialog_coupon_trade_time_title, coupon.getEndDate());
                couponHolder.timeView.setText(couponTime);
            } else if (couponType.equals(StringDecoder.decode("", ""))) {
                couponHolder.backgroundView.setBackgroundResource(R.mipmap.coupon_used_item);
                couponHolder.statusView.setImageResource(R.mipmap.ic_use_4);
                couponHolder.statusView.setVisibility(View.VISIBLE);
                stateImgHeightWidth = DisplayHelper.getInstance().dpToPx(48.0F, context);
                couponHolder.timeView.setText(coupon.getEndDate());
            }

            // Writes the chosen size into both sides of the existing layout params, so the icon
            // stays square.
            couponHolder.statusView.getLayoutParams().width = stateImgHeightWidth;
            couponHolder.statusView.getLayoutParams().height = stateImgHeightWidth;
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            couponHolder.nameView.setText("" + coupon.getCouponName());

            if (coupon.getCouponType().equals(StringDecoder.decode("", ""))) {
                couponHolder.typeView.setText(ResourceHelper.getString(R.string.coupon_type_deposit));
                if (coupon.getDiscountType().equals(StringDecoder.decode("", ""))) {
                    String price = coupon.getDiscountAmount();
                    couponHolder.priceView.setText(StringDecoder.decode("", "") + price);
                    // The size depends only on the raw amount's length, not on the prefix. "12.50"
                    // has 5 characters and gets 30, while "9.9" gets 33.
                    if (price.length() > 4) {
                        couponHolder.priceView.setTextSize(30);
                    } else {
                        couponHolder.priceView.setTextSize(33);
                    }
                } else if (coupon.getDiscountType().equals(StringDecoder.decode("", ""))) {
                    // For the percent discount type, the value comes before a decoded suffix, and
                    // the same 4-character size rule applies.
                    String price = coupon.getPercentVal();
                    couponHolder.priceView.setText(price + StringDecoder.decode("", ""));
                    if (price.length() > 4) {
                        couponHolder.priceView.setTextSize(30);
                    } else {
                        couponHolder.priceView.setTextSize(33);
                    }
                }
            } else if (coupon.getCouponType().equals(StringDecoder.decode("", ""))) {
                // This coupon type always shows the discount amount, whatever its discount type.
                couponHolder.typeView.setText(ResourceHelper.getString(R.string.coupon_type_trade));
                String price = coupon.getDiscountAmount();
                couponHolder.priceView.setText(StringDecoder.decode("", "") + price);
                if (price.length() > 4) {
                    couponHolder.priceView.setTextSize(30);
                } else {
                    couponHolder.priceView.setTextSize(33);
                }
            }
            couponHolder.priceHintView.setText("" + coupon.getSubTitle());

        } catch (Exception e) {
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search again.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {
        public TextView priceView;
        public TextView priceHintView;
        public TextView nameView;
        public TextView typeView;
        public TextView timeView;
        public ImageView backgroundView;
        public ImageView statusView;

        public CouponHolder(View itemView) {
            super(itemView);
            priceView = ((TextView) itemView.findViewById(R.id.tv_price_item));
            priceHintView = ((TextView) itemView.findViewById(R.id.tv_price_hint_item));
            nameView = ((TextView) itemView.findViewById(R.id.tv_coupon_name));
            typeView = ((TextView) itemView.findViewById(R.id.tv_coupon_name_type));
            timeView = ((TextView) itemView.findViewById(R.id.tv_coupon_name_time));
            backgroundView = (ImageView) itemView.findViewById(R.id.iv_bg_coupon);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status_item);
        }
    }
}
