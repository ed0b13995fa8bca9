/*
 * Dialog that lists usable and unusable coupons in two vertical lists and reports the user's pick.
 * initLayout sets the layout id and initView binds the views. onCreate then calls setupLists,
 * which reads those bound views, so they must be set by the time super.onCreate returns. Every
 * dismissal, through the close icon, back or an outside touch, reports the usable coupon at the
 * adapter's selected position, or null when nothing is selected.
 */
package else_;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import park.emphasis.indian.career.CouponListResponse;

public class CouponListDialog  extends   concentrate.BaseDialog {
    public Context context;
    /**
     * Neither list may be null, since setupLists reads both sizes.
     */
    public List<CouponListResponse.DataBeanX.DataBean> cannotUseCoupons;
    public List<CouponListResponse.DataBeanX.DataBean> canUseCoupons;
    public ingredient.CouponAdapter canUseAdapter;
    public ingredient.CouponAdapter cannotUseAdapter;
    public ImageView closeIcon;
    public TextView canUseText;
    public TextView cannotUseText;
    public RecyclerView canUseList;
    public RecyclerView cannotUseList;

    /**
     * The preselected coupon is handed only to the usable-list adapter.
     */
    public CouponListResponse.DataBeanX.DataBean selectedCoupon;
    public OnCouponSelectedListener listener;
    public interface OnCouponSelectedListener{
        void onSelected(CouponListResponse.DataBeanX.DataBean selected);
    }

    public CouponListDialog(Context context, List<CouponListResponse.DataBeanX.DataBean> canUseCoupons, List<CouponListResponse.DataBeanX.DataBean> cannotUseCoupons, CouponListResponse.DataBeanX.DataBean selectedCoupon, OnCouponSelectedListener listener) {
        super(context);
        this.context = context;
        this.canUseCoupons = canUseCoupons;
        this.cannotUseCoupons = cannotUseCoupons;
        this.listener = listener;
        this.selectedCoupon = selectedCoupon;
    }

    @Override
    
    public void initLayout(){
        this.layoutId = R.layout.dialog_coupon_list;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss. The selected position indexes canUseCoupons directly, so the
        // adapter must be built over that same list, and the listener must be non-null.
        if(canUseAdapter.getSelectedPosition()>=0){
            listener.onSelected(canUseCoupons.get(canUseAdapter.getSelectedPosition()));
        }else{
            listener.onSelected(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupLists();
    }

    public final void setupLists(){
        // Each header is hidden when its list is empty; otherwise it shows the count, so three
        // usable coupons fill the count placeholder with 3.
        if (canUseCoupons.size() <=0){
            canUseText.setVisibility(View.GONE);
        }else {
            canUseText.setVisibility(View.VISIBLE);
            canUseText.setText(String.format(advantage.ResourceUtils.getString(R.string.coupon_can_use),canUseCoupons.size()));
        }
        if (cannotUseCoupons.size() <=0){
            cannotUseText.setVisibility(View.GONE);
        }else {
            cannotUseText.setVisibility(View.VISIBLE);
            cannotUseText.setText(String.format(advantage.ResourceUtils.getString(R.string.coupon_cannot_use),cannotUseCoupons.size()));
        }

        canUseList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        // Both adapters also receive a mode string, and only the usable one gets the current
        // selection.
        canUseAdapter = new ingredient.CouponAdapter(context, canUseCoupons,selectedCoupon, patient.StringDecryptor.decrypt("", ""));
        canUseList.setAdapter(canUseAdapter);

        cannotUseList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        cannotUseAdapter = new ingredient.CouponAdapter(context, cannotUseCoupons, patient.StringDecryptor.decrypt("", ""));
        cannotUseList.setAdapter(cannotUseAdapter);

    }

    @Override
    public void initView(View view) {
        closeIcon = view.findViewById(R.id.iv_close);
        canUseText = view.findViewById(R.id.tv_can_use);
        cannotUseText = view.findViewById(R.id.tv_cannot_use);
        canUseList = view.findViewById(R.id.rv_can_use);
        cannotUseList = view.findViewById(R.id.rv_cannot_use);

        // Closing through the icon goes through dismiss and so also reports the selection.
        closeIcon.setOnClickListener(view1 -> onCloseClicked(view1));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

}
