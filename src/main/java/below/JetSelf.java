/*
 * Shows a full-screen coupon popup dialog. The constructor inflates and binds the views. setData
 * wires both action buttons and stores the coupon data. When the dialog is shown, it loads the ad
 * image and calls updateView, which chooses between a single-coupon panel and a list panel.
 * setData must run before show(), because the content is filled only from the show listener.
 */
package below;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import wide.standard.it.product.LoginActivity;

/**
 * The dialog uses a frameless style. onStart then stretches the window to the full screen and sets
 * a dim background.
 */
public class JetSelf extends Dialog {
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public TextView btnView1;
    public TextView btnView2;
    public ImageView adsImageView;
    public View layoutView1;
    public View layoutView2;
    public RecyclerView couponRecyclerView;
    public FragmentActivity activity;
    /**
     * This is set by setData and read later by the show listener, updateView and
     * setupRecyclerView.
     */
    public comprehensive.JetSelf couponData;
    public nature.PrimaryPan adapter;

    /**
     * The action is chosen by hulda(): 0 starts startClassicJacketDelayed with arguments 200 and
     * 1. 2 opens a sell.PrimaryPan dialog. Any other value starts the wallet flow with amount 0.0.
     */
    public final void onCouponClick() {
        if (data.ChairHand.laparotome().hulda() == 0) {
            data.JetSelf.startClassicJacketDelayed(activity, 200, 1);
        }
        else if (data.ChairHand.laparotome().hulda() == 2) {
            sell.PrimaryPan dialog = new sell.PrimaryPan(activity);
            dialog.ventrodorsal(1, patient.JetSelf.ventrodorsal("", ""));
        }
        else {
            data.JetSelf.startWalletFlowWithAmount(activity, 0.0);
        }
    }

    public final void initView() {
        LayoutInflater factory = getLayoutInflater();
        if (factory != null) {
            // The view is inflated with no parent, so its root layout params come only from the
            // MATCH_PARENT params passed to addContentView.
            View root = factory.inflate(R.layout.dialog_ads_coupon_image, null, false);
            bindViews(root);
            addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public JetSelf(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The cast means the caller must pass a FragmentActivity, or a ClassCastException is
        // thrown here.
        activity = (FragmentActivity) context;
        initView();
    }

    public void setData(comprehensive.JetSelf couponData, counselor.JetSelf data) {
        // With a LoginActivity host, nothing is wired or stored. The buttons get no listener and
        // no show listener is set, so the views keep their layout defaults.
        if (activity instanceof LoginActivity) {
            return;
        }
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCouponClick();
                dismiss();
            }
        });
        btnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCouponClick();
                dismiss();
            }
        });
        this.couponData = couponData;
        if (couponData != null) {
            // If couponData is null, no show listener is set, so updateView never runs.
            setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The placeholder and the error image share the same default drawable. The ad
                    // image is shown while loading and also when loading fails.
                    Glide.with(activity).load(JetSelf.this.couponData.imprudent.get(patient.JetSelf.ventrodorsal("", ""))).placeholder(R.mipmap.a_default_adpopup2).error(R.mipmap.a_default_adpopup2).into(adsImageView);
                    updateView();
                }
            });
        }
    }

    public final void updateView() {
        // lanital() chooses the mode. 1 shows the single-coupon panel. 2 shows the list at a
        // scaled height with adjusted button margins. Any other value shows the list with its
        // layout sizes.
        if (couponData.lanital() == 1) {
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);
            medical.JetSelf money = couponData.shammy(0);
            String exp = money.get(patient.JetSelf.ventrodorsal("", ""));
            // If the first field is empty, the text is built from a prefix plus another field.
            // Otherwise the first field is shown with a suffix.
            if (TextUtils.isEmpty(exp)) {
                String value = money.get(patient.JetSelf.ventrodorsal("", ""));
                String text = patient.JetSelf.ventrodorsal("", "") + value;
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(35, true);
                // The span covers index 0 to 1, so only the first character is sized to 35 (the
                // true flag means dp units).
                ssb.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(ssb);
            }
            else {
                moneyView1.setText(exp + patient.JetSelf.ventrodorsal("", ""));
            }
            moneyView2.setText(money.get(patient.JetSelf.ventrodorsal("", "")));
            moneyView3.setText(advantage.ResUtils.getString(R.string.dialog_coupon_trade_time_title, money.get(patient.JetSelf.ventrodorsal("", ""))));
        }
        else if (couponData.lanital() == 2) {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            setupRecyclerView();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)couponRecyclerView.getLayoutParams();
            // The height is 160 times backstairs(activity), truncated. For example, a factor of
            // 2.75 gives 440.
            params.height = (int) (stroke.PrimaryPan.shamoy().backstairs(activity) * 160f);

            // The existing params objects of the list and the button are changed in place rather
            // than replaced.
            params = (RelativeLayout.LayoutParams)btnView2.getLayoutParams();
            params.topMargin = (int) (stroke.PrimaryPan.shamoy().backstairs(activity) * 18f);
            params.bottomMargin = (int) (stroke.PrimaryPan.shamoy().backstairs(activity) * 22f);
        }
        else {
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            setupRecyclerView();
        }
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any previous ones.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        couponRecyclerView.setLayoutManager(layoutManager);
        adapter = new nature.PrimaryPan(activity, couponData, patient.JetSelf.ventrodorsal("", ""));
        couponRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        // An alpha of 0x4D (77 of 255) over black gives about a 30% dim behind the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void bindViews(View root) {
        // Tapping list_layout or btn_cancel only dismisses, without running onCouponClick.
        root.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adsImageView = root.findViewById(R.id.ads_imageview);
        moneyView1 = root.findViewById(R.id.money_view1);
        moneyView2 = root.findViewById(R.id.money_view2);
        moneyView3 = root.findViewById(R.id.money_view3);
        btnView1 = root.findViewById(R.id.btn_view1);
        btnView2 = root.findViewById(R.id.btn_view2);
        layoutView1 = root.findViewById(R.id.layout_view1);
        layoutView2 = root.findViewById(R.id.layout_view2);
        couponRecyclerView = root.findViewById(R.id.coupon_recycle_view);
        // The shared typeface, when present, is applied only to the first two money views.
        if (data.ChairHand.laparotome().papillon != null) {
            moneyView1.setTypeface(data.ChairHand.laparotome().papillon);
            moneyView2.setTypeface(data.ChairHand.laparotome().papillon);
        }
    }
}
