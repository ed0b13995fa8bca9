/*
 * Full-screen dialog that shows an ad image and a coupon's amounts over a dimmed background. The
 * constructor inflates the layout and binds the views. setup wires the action button, stores the
 * ad's first coupon and registers a show listener that loads the image with Glide and fills the
 * texts through bindData. If setup is skipped, or returns early on a LoginActivity, showing the
 * dialog loads no image and leaves the amounts unfilled.
 */
package elementary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import data.AppGlobals;

import hyh.ph.bn.R;

import wide.standard.it.product.LoginActivity;

public class CouponAdDialog extends Dialog {
    /**
     * Cast from the constructor's Activity, so passing an activity that is not a FragmentActivity
     * throws ClassCastException.
     */
    public FragmentActivity activity;
    public ImageView adsImage;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public TextView btnView1;
    public medical.CouponInfo coupon;

    public final void bindViews(View view){
        // Tapping the outer layout or the cancel button both close the dialog.
        view.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adsImage = view.findViewById(R.id.ads_imageview);
        moneyView1 = view.findViewById(R.id.money_view1);
        moneyView2 = view.findViewById(R.id.money_view2);
        moneyView3 = view.findViewById(R.id.money_view3);
        btnView1 = view.findViewById(R.id.btn_view1);

        // The shared typeface, when set, applies only to the first two amount views.
        if(AppGlobals.getInstance().typeface!=null) {
            moneyView1.setTypeface(AppGlobals.getInstance().typeface);
            moneyView2.setTypeface(AppGlobals.getInstance().typeface);
        }
    }

    public final void inflateView(){
        LayoutInflater inflater = getLayoutInflater();
        // Views are only inflated and bound when an inflater is available.
        if (inflater != null) {
            View parentView = inflater.inflate(R.layout.dialog_ads_trade_coupon_image, null, false);
            bindViews(parentView);
            this.addContentView(parentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final void bindData(){
        if(coupon!=null){
            String price1 = coupon.getValue(patient.StringDecryptor.decrypt("", ""));
            // When the first value is empty, the amount is a prefix followed by the second value,
            // and the first character of that text is enlarged to 24dp. Otherwise the first value
            // is shown with a suffix appended.
            if(TextUtils.isEmpty(price1)){
                String price2 = coupon.getValue(patient.StringDecryptor.decrypt("", ""));
                SpannableStringBuilder priceStyle = new SpannableStringBuilder(patient.StringDecryptor.decrypt("", "")+price2);
                priceStyle.setSpan(new AbsoluteSizeSpan(24,true),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(priceStyle);
            }
            else
                moneyView1.setText(price1+patient.StringDecryptor.decrypt("", ""));
            moneyView2.setText(coupon.getValue(patient.StringDecryptor.decrypt("", "")));
            // The time line is a formatted string resource filled with another coupon value.
            moneyView3.setText(advantage.ResourceUtils.getFormattedString(R.string.dialog_coupon_trade_time_title,coupon.getValue(patient.StringDecryptor.decrypt("", ""))));
        }
    }

    public CouponAdDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        this.activity = (FragmentActivity) activity;
        inflateView();
    }

    @Override
    public void onStart() {
        // Alpha 0x4d is 77 of 255, roughly 30% opaque black behind the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4d000000));
        // Stretches the window over the whole screen so the dim covers everything.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setup(final comprehensive.AdInfo source,
                      counselor.UserInfo user){
        if (activity instanceof LoginActivity) {
            return;
        }
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the next page from the host activity, then closes the dialog.
                data.PageLauncher.launch(activity);
                dismiss();
            }
        });
        // Only the coupon at index 0 of the ad is shown.
        this.coupon = source.getCoupon(0);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The image and texts are filled when the dialog appears. The same default popup
                // image serves as placeholder and as the fallback when loading fails.
                Glide.with(activity).load(source.detail.getValue(patient.StringDecryptor.decrypt("", ""))).placeholder(R.mipmap.a_default_adpopup2).error(R.mipmap.a_default_adpopup2).into(adsImage);
                bindData();
            }
        });
    }
}
