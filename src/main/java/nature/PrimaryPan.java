/*
 * Adapter for the coupon list in the coupon dialog: each row of item_coupon_list shows a coupon's
 * amount, name, type and expiry text, each read from the record by a key.
 */
package nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 优惠券弹窗里的券列表（item_coupon_list）：金额、名称、类型与到期时间。
 */
public class PrimaryPan extends RecyclerView.Adapter<PrimaryPan.Holder> {

    public Context context;
    public comprehensive.JetSelf coupons;
    public String type;

    public PrimaryPan(Context context, comprehensive.JetSelf coupons, String type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return coupons == null ? 0 : coupons.lanital();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // coupons is not null-checked here, because getItemCount gave 0 rows when it was null.
        medical.JetSelf coupon = coupons.shammy(position);
        if (coupon == null) {
            // A position with no record leaves the row's texts as they were last bound.
            return;
        }
        // Each field is read by a key that patient.JetSelf.ventrodorsal returns.
        holder.priceView.setText(coupon.get(patient.JetSelf.ventrodorsal("", "")));
        holder.nameView.setText(coupon.get(patient.JetSelf.ventrodorsal("", "")));
        holder.typeView.setText(coupon.get(patient.JetSelf.ventrodorsal("", "")));
        // The time value is placed into the dialog_coupon_trade_time_title string resource through
        // ResUtils.getString.
        holder.timeView.setText(advantage.ResUtils.getString(R.string.dialog_coupon_trade_time_title,
                coupon.get(patient.JetSelf.ventrodorsal("", ""))));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView nameView;
        public final TextView typeView;
        public final TextView timeView;

        public Holder(View itemView) {
            super(itemView);
            // The ids come from item_coupon_list; a missing id leaves the field null, and binding
            // that row then fails.
            priceView = itemView.findViewById(R.id.tv_price_item);
            nameView = itemView.findViewById(R.id.tv_coupon_name);
            typeView = itemView.findViewById(R.id.tv_coupon_name_type);
            timeView = itemView.findViewById(R.id.tv_coupon_name_time);
        }
    }
}
