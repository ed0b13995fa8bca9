/*
 * Binds payment channels to list rows and tracks one selected row by index. The starting selection
 * is the channel whose id matches the one passed to the constructor or setData. A row click moves
 * the selection, rebinds all rows, then forwards the new index to the item click listener. convert
 * styles each row from that index and from the coupon list, which isInCoupon scans.
 */
package shirt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.List;

import minister.BaseListAdapter;

import park.emphasis.indian.career.CouponResponse;
import park.emphasis.skill.PayChannelResponse;

public class ChannelAdapter extends BaseListAdapter<PayChannelResponse.Data.PayMap, type.ItemViewHolder> {

    public Context                               context;
    /**
     * Index of the highlighted row; -1 means none, which stays so when no channel id matches.
     */
    public int                                   selectedPosition = -1;
    public List<CouponResponse.DataBeanX.DataBean> couponBeans;

    public ChannelAdapter(Context context,
                          List<PayChannelResponse.Data.PayMap> payMaps,
                          PayChannelResponse.Data.PayMap payMap) {
        super(R.layout.item_channel_list2, payMaps);
        this.context     = context;
        if (payMaps == null || payMap == null) {
            return;
        }
        // The loop never breaks, so if several channels share the id the last one wins.
        for (int i = 0; i < payMaps.size(); i++) {
            if (payMaps.get(i).getId() == payMap.getId()) {
                selectedPosition = i;
            }
        }
    }

    /**
     * Stores the clicked position before rebinding, so convert highlights only that row and the
     * old one loses its highlight; the listener is told afterwards.
     */
    private void selectItem(final type.ItemViewHolder helper, LinearLayout layout, View v) {
        selectedPosition = helper.getLayoutPosition();
        notifyDataSetChanged();
        if (getOnItemClickListener() != null)
            getOnItemClickListener().onItemClick(ChannelAdapter.this, layout, selectedPosition);
    }

    /**
     * Returns true at the first coupon supporting this channel's id; a null or empty list gives
     * false. Logs the id once per coupon examined.
     */
    public final boolean isInCoupon(PayChannelResponse.Data.PayMap payMap) {
        if (couponBeans != null && couponBeans.size() > 0) {
            for (CouponResponse.DataBeanX.DataBean dataBean : couponBeans) {
                production.LogUtils.log(patient.StringDecoder.decode("", "") + payMap.getId());
                if (dataBean.supportsChannel(payMap.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setData(List<PayChannelResponse.Data.PayMap> data, PayChannelResponse.Data.PayMap payMap) {
        // Unlike the constructor, a null list or channel, or no matching id, keeps the previous
        // selectedPosition instead of -1.
        super.setNewData(data);
        if (data == null || payMap == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == payMap.getId()) {
                selectedPosition = i;
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void convert(final type.ItemViewHolder helper, PayChannelResponse.Data.PayMap item) {
        try {
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_title2 = (TextView) helper.getView(R.id.tv_title2);
            TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
            LinearLayout layout = (LinearLayout) helper.getView(R.id.cl_content);
            final TextView tv_recommend = (TextView) helper.getView(R.id.tv_recommend);

            // Row 0 always shows the general recommendation, which wins over the coupon text even
            // when that channel is coupon-supported.
            if (helper.getLayoutPosition() == 0) {//首个位置默认推荐
                tv_recommend.setText(advantage.AppContext.getString(R.string.home_recommend_text));
                tv_recommend.setVisibility(View.VISIBLE);
            } else if (isInCoupon(item)) {//包含在优惠券中支持的
                tv_recommend.setText(advantage.AppContext.getString(R.string.home_recommend_coupon));
                tv_recommend.setVisibility(View.VISIBLE);
            } else {
                tv_recommend.setVisibility(View.GONE);
            }

            tv_title.setText(item.getName());
            tv_title2.setText(item.getName());
            // With a description, the second title and the description show; without one, only the
            // first title. Both titles carry the name so either can be displayed.
            if (!item.getDesc().isEmpty()) {
                tv_desc.setText(item.getDesc());
                tv_desc.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_title2.setVisibility(View.VISIBLE);
            } else {
                tv_desc.setText("");
                tv_desc.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.GONE);
            }

            // Every unselected row is set back to the plain color and background, so no row keeps
            // the highlight from an earlier binding.
            if (helper.getLayoutPosition() == selectedPosition) {
                tv_title.setTextColor(context.getResources().getColor(R.color.color_k));
                tv_title2.setTextColor(context.getResources().getColor(R.color.color_k));
                layout.setBackgroundResource(R.drawable.bg_amount_selected);
            } else {
                tv_title.setTextColor(context.getResources().getColor(R.color.color_c));
                tv_title2.setTextColor(context.getResources().getColor(R.color.color_c));
                layout.setBackgroundResource(R.drawable.bg_amount_unselect2);
            }

            layout.setOnClickListener(v -> selectItem(helper, layout, v));

        } catch (Exception e) {

        }
    }

    /**
     * Only stores the list; rows already bound keep their labels until bound again.
     */
    public void setCouponBeans(List<CouponResponse.DataBeanX.DataBean> coupons) {
        this.couponBeans = coupons;
    }
}
