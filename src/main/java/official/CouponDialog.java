/*
 * Shows one coupon in a full-screen dialog with a translucent dark background. The constructor
 * inflates the layout and binds every view, so setAdData or setData can be called right after
 * construction. Each setter takes the first coupon from its input, wires the main button to
 * ClickHandler and registers an on-show listener, so showCoupon fills the views only when the
 * dialog is shown. showCoupon reads keyed string values from the coupon and picks what the amount
 * line and the date line display. When the host activity is a LoginActivity, neither setter does
 * anything.
 */
package official;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import data.ClickHandler;
import data.TypefaceHolder;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import patient.StringDecoder;

import wide.standard.it.product.LoginActivity;

public class CouponDialog extends Dialog {

    /**
     * 优惠券文字
     */
    public TextView moneyView1;

    /**
     * Gets its click listener only from setAdData or setData; until one of them runs with data,
     * tapping it does nothing.
     */
    public TextView btnView1;

    /**
     * 优惠券文字
     */
    public TextView moneyView2;

    /**
     * 领券使用条件日期
     */
    public TextView moneyView3;

    /**
     * 优惠券文字1
     */
    public TextView titleView1;

    /**
     * 弹窗标题
     */
    public TextView titleView;

    /**
     * Activity对象
     */
    public FragmentActivity activity;

    public TextView moneyView4;

    public TextView titleView2;

    public ImageView adsImageView;

    /**
     * 优惠卷数据
     */
    public medical.CouponItem coupon;

    public CouponDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException if the activity passed in is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        // Runs in the constructor so that all view fields are set before any setter touches
        // btnView1.
        initContentView();
    }

    /**
     * 初始化控件
     */
    public final void initViews(View view) {
        // Tapping the outer layout dismisses the dialog, the same as the cancel button.
        view.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adsImageView = view.findViewById(R.id.ads_imageview);
        moneyView1 = view.findViewById(R.id.money_view1);
        moneyView2 = view.findViewById(R.id.money_view2);
        moneyView3 = view.findViewById(R.id.money_view3);
        moneyView4 = view.findViewById(R.id.money_view4);
        titleView = view.findViewById(R.id.title_view);
        titleView1 = view.findViewById(R.id.title_view1);
        titleView2 = view.findViewById(R.id.title_view2);
        btnView1 = view.findViewById(R.id.btn_view1);

        // Only numberTypeface is checked; the title typeface is applied in the same branch without
        // its own null check.
        if (TypefaceHolder.getInstance().numberTypeface != null) {
            moneyView2.setTypeface(TypefaceHolder.getInstance().numberTypeface);
            titleView.setTypeface(TypefaceHolder.getInstance().titleTypeface);
            btnView1.setTypeface(TypefaceHolder.getInstance().titleTypeface);
        }
    }

    public final void initContentView() {
        LayoutInflater inflater = getLayoutInflater();
        // If no inflater is available, nothing is inflated and every view field stays null.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.dialog_ads2_coupon_image, null, false);
            initViews(view);
            // -1 is MATCH_PARENT, so the content fills the dialog window in both directions.
            addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * 设置广告数据
     *
     * @param broad 广告数据
     */
    public void setAdData(final comprehensive.AdData broad) {
        // When this returns early, no button listener or show listener is set and coupon is not
        // changed.
        if (activity instanceof LoginActivity || broad == null) {
            return;
        }
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both setters report the click with an amount of 0.0 and then close the dialog.
                ClickHandler.onCouponClick(activity, 0.0);
                dismiss();
            }
        });
        // Only the first item is used; the rest of the ad data is ignored.
        coupon = broad.getItem(0);
        // A Dialog keeps a single show listener, so a later call to either setter replaces this
        // one.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showCoupon();
            }
        });
    }

    /**
     * 设置优惠券数据(取第一张)
     */
    public void setData(comprehensive.Cart info) {
        // A null or empty cart is skipped, since get(0) below needs at least one entry.
        if (activity instanceof LoginActivity || info == null || info.size() == 0) {
            return;
        }
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickHandler.onCouponClick(activity, 0.0);
                dismiss();
            }
        });
        coupon = new medical.CouponItem();
        // The new coupon takes the first entry's values object by reference, not a copy.
        coupon.values = info.entries().get(0).values;
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showCoupon();
            }
        });
    }

    /**
     * 显示优惠券数据
     */
    public final void showCoupon() {
        // With no coupon the views keep whatever the layout gives them.
        if (coupon != null) {
            String imgUrl = coupon.getValue(StringDecoder.decode("", ""));
            // When the first looked-up value is empty, moneyView1 shows a fixed prefix followed by
            // a second value; otherwise it shows the first value followed by a fixed suffix.
            if (TextUtils.isEmpty(imgUrl)) {
                String v = coupon.getValue(StringDecoder.decode("",
                        ""));
                SpannableStringBuilder builder = new SpannableStringBuilder(StringDecoder.decode("",
                        "") + v);
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(24 , true);
                // The span covers indexes 0 to 1, so only the first character of the built text is
                // drawn at 24dp.
                builder.setSpan(sizeSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(builder);
            } else {
                moneyView1.setText(imgUrl + StringDecoder.decode("", ""));
            }
            moneyView2.setText(coupon.getValue(StringDecoder.decode("",
                    "")));
            moneyView4.setText(coupon.getValue(StringDecoder.decode("",
                    "")));
            titleView1.setText(coupon.getValue(StringDecoder.decode("", "")));
            String dataStr = coupon.getValue(StringDecoder.decode("", ""));
            // Pattern from StringDecoder, using the default locale; a string that fails to parse
            // lands in the empty catch and moneyView3 keeps its previous text.
            SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode("",
                    ""));
            try {
                long startDate = df.parse(dataStr).getTime();
                long nowData = System.currentTimeMillis();
                // A date now or in the past shows the formatted title with the raw date string.
                if (startDate <= nowData) {
                    moneyView3.setText(advantage.ResourceText.format(R.string.dialog_coupon_trade_time_title, dataStr));
                } else {
                    long surplastime = startDate - nowData;
                    // Integer division truncates to whole days: 30 hours ahead gives 1 and shows
                    // the date title, 20 hours ahead gives 0 and shows the other string.
                    long daylong = surplastime / (24 * 60 * 60 * 1000);
                    if (daylong < 1) {
                        moneyView3.setText(advantage.ResourceText.getString(R.string.dialog_coupon2_time_title));
                    } else {
                        moneyView3.setText(advantage.ResourceText.format(R.string.dialog_coupon_trade_time_title, dataStr));
                    }
                }
            } catch (ParseException e) { }
        }
    }

    @Override
    public void onStart() {
        // Alpha 77 of 255 with zero red, green and blue gives a roughly 30% opaque black backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(77 << 24 | 0 << 16 | 0 << 8 | 0));
        // The window is stretched to full screen so the translucent background covers everything
        // behind the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
