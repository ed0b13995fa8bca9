/*
 * Shows a full-screen popup listing a user's coupons over an image. The constructor inflates the
 * layout and binds its views. setup then wires both action buttons to CouponHelper.useCoupon and
 * stores the coupon group and type; only when the group is non-null does it register a show
 * listener that loads the image with Glide and calls refresh. refresh picks one of two layouts
 * from the coupon count: a single detailed card for one coupon, or a RecyclerView filled by
 * CouponAdapter otherwise. setup must run before show for the buttons and content to be filled.
 */
package per;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import data.CouponHelper;
import data.FontHolder;

import hyh.ph.bn.R;

import nature.CouponAdapter;

import patient.Texts;

import wide.standard.it.product.LoginActivity;

public class CouponDialog extends Dialog {

    /**
     * Cast from the constructor argument, so passing an Activity that is not a FragmentActivity
     * fails there with ClassCastException. Glide, CouponHelper, the adapter and the density
     * lookups all use it.
     */
    public FragmentActivity activity;
    public ImageView adsImageView;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public TextView btnView1;
    public TextView btnView2;
    public TextView titleView;
    public TextView titleView2;
    public View layoutView1;
    public View layoutView2;
    public RecyclerView couponRecycleView;
    public CouponAdapter couponAdapter;

    /**
     * Set by setup and read by refresh and setupRecycler, which both assume it is non-null. That
     * holds because refresh is only reached from the show listener, which is registered only when
     * the group is non-null.
     */
    public comprehensive.CouponGroup coupon;
    /**
     * Compared with a decoded text in refresh to choose the title and time strings; it must be
     * non-null once refresh runs, since type.equals is called on it.
     */
    public String type;

    public CouponDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        this.activity = (FragmentActivity) activity;

        // Views are inflated and bound here, so every view field is set before setup attaches
        // listeners to the buttons.
        inflateView();
    }

    public void setup(final comprehensive.CouponGroup coupon, final String type, final counselor.AdsModel showAdsModel) {
        // When the dialog is hosted by LoginActivity, the method returns before storing anything,
        // so the buttons get no listener and no show listener is set; showing the dialog then
        // displays the bare layout.
        if (this.activity instanceof LoginActivity) {
            return;
        }

        // Both buttons lead to the same action; which one is visible depends on the layout chosen
        // in refresh.
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponHelper.useCoupon(activity);
                dismiss();
            }
        });

        btnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponHelper.useCoupon(activity);
                dismiss();
            }
        });

        this.coupon = coupon;
        this.type = type;
        if (coupon != null) {
            // Content is filled only when the dialog is shown, so a dialog set up with a null
            // group shows just the empty layout.
            this.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The placeholder image stays on screen while loading and replaces the image
                    // if loading fails.
                    Glide.with(activity).load(coupon.info.getString(Texts.join("",""))).placeholder(R.mipmap.a_default_adpopup2).error(R.mipmap.a_default_adpopup2).into(adsImageView);
                    refresh();
                }
            });
        }
    }

    public final void bindViews(View inflate) {
        // A tap on the outer list_layout or on btn_cancel closes the dialog without using a
        // coupon.
        inflate.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adsImageView = inflate.findViewById(R.id.ads_imageview);
        moneyView1 = inflate.findViewById(R.id.money_view1);
        moneyView2 = inflate.findViewById(R.id.money_view2);
        moneyView3 = inflate.findViewById(R.id.money_view3);
        titleView = inflate.findViewById(R.id.title_view);
        titleView2 = inflate.findViewById(R.id.title_view2);
        btnView1 = inflate.findViewById(R.id.btn_view1);
        btnView2 = inflate.findViewById(R.id.btn_view2);

        layoutView1 = inflate.findViewById(R.id.layout_view1);
        layoutView2 = inflate.findViewById(R.id.layout_view2);
        couponRecycleView = inflate.findViewById(R.id.coupon_recycle_view);

        // The shared typeface is applied only to the first two money views, and only if FontHolder
        // already holds one; otherwise they keep the layout's font.
        if (FontHolder.getInstance().typeface != null) {
            moneyView1.setTypeface(FontHolder.getInstance().typeface);
            moneyView2.setTypeface(FontHolder.getInstance().typeface);
        }
    }

    public final void inflateView() {
        LayoutInflater inflater = this.getLayoutInflater();
        if (inflater != null) {
            // Because the view is inflated with a null parent, the root's layout params from XML
            // are dropped, so addContentView is given explicit MATCH_PARENT params to fill the
            // dialog.
            View inflate = inflater.inflate(R.layout.dialog_ads_me_coupon_image, null, false);
            bindViews(inflate);
            addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final void setupRecycler() {
        // A fresh adapter is created on each call, so every refresh rebinds the list from the
        // current coupon and type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        couponRecycleView.setLayoutManager(layoutManager);
        couponAdapter = new CouponAdapter(activity, coupon, type);
        couponRecycleView.setAdapter(couponAdapter);
    }

    public final void refresh() {
        // Both title views get the same text: a fixed title when the type matches, otherwise a
        // formatted title with the count. For example, three coupons pass the string 3.
        if (type.equals(Texts.join("",""))) {
            titleView.setText(advantage.ResUtils.getString(R.string.dialog_coupon_me_title2));
            titleView2.setText(advantage.ResUtils.getString(R.string.dialog_coupon_me_title2));
        } else {
            titleView.setText(advantage.ResUtils.format(R.string.dialog_coupon_me_title, coupon.getCount() +""));
            titleView2.setText(advantage.ResUtils.format(R.string.dialog_coupon_me_title, coupon.getCount() +""));
        }

        // Exactly one coupon uses the detailed card in layoutView1, and two get a list with fixed
        // sizes. Any other count, including zero, gets the list at its layout height.
        if (coupon.getCount() == 1) {
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);

            medical.CouponItem couponKey = coupon.getItem(0);
            String price = couponKey.getString(Texts.join("",""));
            // An empty price falls back to the discount text. The size span covers only the first
            // character of that text and draws it at 25 dp, since the dip flag is true.
            if (TextUtils.isEmpty(price)) {
                String discount = couponKey.getString(Texts.join("",""));
                SpannableStringBuilder textSpan = new SpannableStringBuilder(Texts.join("","") + discount);
                textSpan.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(textSpan);
            } else {
                moneyView1.setText(price + Texts.join("",""));
            }

            moneyView2.setText(couponKey.getString(Texts.join("","")));

            // The same type test as the titles picks which time format string wraps the coupon's
            // time text.
            if (type.equals(Texts.join("",""))) {
                moneyView3.setText(advantage.ResUtils.format(R.string.dialog_coupon_trade_time_title2, couponKey.getString(Texts.join("",""))));
            } else {
                moneyView3.setText(advantage.ResUtils.format(R.string.dialog_coupon_trade_time_title, couponKey.getString(Texts.join("",""))));
            }
        } else if (coupon.getCount() == 2) {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);

            setupRecycler();
            RelativeLayout.LayoutParams recycleParams = (RelativeLayout.LayoutParams)couponRecycleView.getLayoutParams();
            // Sizes are given in dp and converted to pixels by the screen density: at density 3.0
            // the list is 480 px tall and the button margins are 54 px and 66 px.
            recycleParams.height = (int) (160 * stroke.ScreenUtils.getInstance().getDensity(activity));

            RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams)btnView2.getLayoutParams();
            btnParams.topMargin = (int) (18 * stroke.ScreenUtils.getInstance().getDensity(activity));
            btnParams.bottomMargin = (int) (22 * stroke.ScreenUtils.getInstance().getDensity(activity));
        } else {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);

            setupRecycler();
        }
    }

    @Override
    public void onStart() {
        // 背景半透明
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        // The window is stretched to the full screen so that the MATCH_PARENT content added in
        // inflateView covers the activity behind it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
