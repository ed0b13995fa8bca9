/*
 * Shows a product's information as seven collapsible groups, or an empty-state message when no
 * device is registered or the product's device record reports a particular state. Creation
 * arguments set the product id, page type and a boolean that seeds needsLoad. Loading is deferred
 * until the views exist and the fragment is visible: initData and setUserVisibleHint each call
 * refresh at most once while needsLoad is set. After that, setProduct and events from EventHub
 * trigger further refreshes. refresh builds a new ProductInfoBinder each time to fill the seven
 * sub-layouts, while onClick only toggles their visibility.
 */
package russian;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import atmosphere.EventConsumer;

import hyh.ph.bn.R;

/**
 * 产品信息页：七个可折叠的信息分组，无数据时显示空状态提示
 */
public class ProductInfoFragment extends housing.BaseFragment implements View.OnClickListener {
    /**
     * Taken from getActivity() in initViews and passed to each ProductInfoBinder that refresh
     * creates.
     */
    public Context context;

    public View contentLayout;
    public View rootLayout;

    /**
     * Group header rows. Only headers 1 to 7 get click listeners and a selected flag; productInfo8
     * only has its text color changed in applyTheme.
     */
    public TextView productInfo1;
    public TextView productInfo2;
    public TextView productInfo3;
    public TextView productInfo4;
    public TextView productInfo5;
    public TextView productInfo6;
    public TextView productInfo7;
    public TextView productInfo8;

    /**
     * Content containers that ProductInfoBinder fills. onClick shows or hides each one according
     * to the selected state of its header.
     */
    public LinearLayout productInfoSub1;
    public LinearLayout productInfoSub2;
    public LinearLayout productInfoSub3;
    public LinearLayout productInfoSub4;
    public LinearLayout productInfoSub5;
    public LinearLayout productInfoSub6;
    public LinearLayout productInfoSub7;

    public View emptyTitleLayout;
    public TextView emptyTitle;
    public TextView emptySubtitle;

    /**
     * Read by refresh, the empty-state methods and the binder to pick colors. applyTheme
     * overwrites it, so initData's value wins over the argument passed to newInstance.
     */
    public boolean nightMode;

    /**
     * True while the first refresh is still pending. It starts true, may be replaced by the
     * boolean argument in setArguments, and is cleared after the first refresh in initData or
     * setUserVisibleHint.
     */
    public boolean needsLoad = true;
    /**
     * Mirrors the last setUserVisibleHint value, so initData can load right away when the fragment
     * became visible before its views were ready.
     */
    public boolean userVisible = false;
    public int productId;
    public int pageType;

    /**
     * Replaced by a new instance on every successful refresh; the previous binder is simply
     * dropped.
     */
    public quickly.ProductInfoBinder productInfoView;

    /**
     * Packs the three values into a Bundle. Our setArguments override reads them back into fields
     * as soon as the Bundle is attached.
     */
    public static synchronized ProductInfoFragment newInstance(int productId, int pageType, boolean nightMode) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        args.putInt(patient.StringCipher.decode("", ""), productId);
        args.putInt(patient.StringCipher.decode("", ""), pageType);
        args.putBoolean(patient.StringCipher.decode("", ""), nightMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_product_info;
    }

    @Override
    public void initViews() {
        // Views are looked up in rootView, which the base class provides from getLayoutId. Every
        // later method that touches these fields needs this to have run first.
        context = getActivity();
        contentLayout = rootView.findViewById(R.id.content_layout);
        rootLayout = rootView.findViewById(R.id.root_layout);
        productInfo1 = rootView.findViewById(R.id.product_info1);
        productInfo2 = rootView.findViewById(R.id.product_info2);
        productInfo3 = rootView.findViewById(R.id.product_info3);
        productInfo4 = rootView.findViewById(R.id.product_info4);
        productInfo5 = rootView.findViewById(R.id.product_info5);
        productInfo6 = rootView.findViewById(R.id.product_info6);
        productInfo7 = rootView.findViewById(R.id.product_info7);
        productInfo8 = rootView.findViewById(R.id.product_info8);
        productInfoSub1 = rootView.findViewById(R.id.product_info_sub1);
        productInfoSub2 = rootView.findViewById(R.id.product_info_sub2);
        productInfoSub3 = rootView.findViewById(R.id.product_info_sub3);
        productInfoSub4 = rootView.findViewById(R.id.product_info_sub4);
        productInfoSub5 = rootView.findViewById(R.id.product_info_sub5);
        productInfoSub6 = rootView.findViewById(R.id.product_info_sub6);
        productInfoSub7 = rootView.findViewById(R.id.product_info_sub7);
        productInfo1.setOnClickListener(this);
        productInfo2.setOnClickListener(this);
        productInfo3.setOnClickListener(this);
        productInfo4.setOnClickListener(this);
        productInfo5.setOnClickListener(this);
        productInfo6.setOnClickListener(this);
        productInfo7.setOnClickListener(this);

        // Every header starts selected, which onClick treats as expanded, so the first tap on any
        // header collapses its group.
        productInfo1.setSelected(true);
        productInfo2.setSelected(true);
        productInfo3.setSelected(true);
        productInfo4.setSelected(true);
        productInfo5.setSelected(true);
        productInfo6.setSelected(true);
        productInfo7.setSelected(true);
        //空状态提示
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptySubtitle = rootView.findViewById(R.id.empty_subtitle);
    }

    @Override
    public void initListeners() {
        // Refreshes when a Bundle event arrives under this key. The contentLayout check skips
        // events that arrive before initViews has bound the views; addDisposable keeps the
        // subscription so the base fragment can dispose of it.
        addDisposable(gradually.EventHub.getInstance()
                .toObservable(patient.StringCipher.decode("", ""), Bundle.class)
                .compose(previous.RxSchedulers.applySchedulers()).subscribe((new EventConsumer<Bundle>() {
                    @Override
                    public void onEvent(Bundle bu) throws Exception {
                        if (bu != null && contentLayout != null) {
                            refresh();
                        }
                    }
                })));
    }

    /**
     * Before the first load, only the ids are stored and the pending lazy load uses them. Once
     * needsLoad is false, the view is redrawn at once for the new product.
     */
    public void setProduct(int productId, int pageType) {
        this.productId = productId;
        this.pageType = pageType;
        if (!needsLoad) {
            refresh();
        }
    }

    /**
     * Chooses between three states. With zero devices, the linked empty prompt is shown. If the
     * device record for productId has the tested int field equal to 3, the empty subtitle is
     * shown. Otherwise content is shown and all seven groups are rebound. The view fields must
     * already be set, or this throws.
     */
    public void refresh() {
        if (data.DeviceManager.getInstance().getDeviceCount() == 0) {
            contentLayout.setVisibility(View.GONE);
            emptyTitleLayout.setVisibility(View.VISIBLE);
            showEmptyTitleWithLink();
        } else {
            // A null device record does not count as empty; it falls through to the content
            // branch.
            medical.DeviceInfo deviceBluetooth = spread.DeviceRepository.getInstance().getDevice(productId);
            if (deviceBluetooth != null && deviceBluetooth.getInt(patient.StringCipher.decode("", "")) == 3) {
                showEmptySubtitle();
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                emptyTitleLayout.setVisibility(View.GONE);
                // Night mode is set on the binder before any binding so the seven groups are drawn
                // with the matching colors.
                productInfoView = new quickly.ProductInfoBinder(context, productId, pageType);
                productInfoView.setNightMode(nightMode);
                productInfoView.bindInfoSub1(productInfoSub1);
                productInfoView.bindInfoSub2(productInfoSub2);
                productInfoView.bindInfoSub3(productInfoSub3);
                productInfoView.bindInfoSub4(productInfoSub4);
                productInfoView.bindInfoSub5(productInfoSub5);
                productInfoView.bindInfoSub6(productInfoSub6);
                productInfoView.bindInfoSub7(productInfoSub7);
            }
        }
    }

    /**
     * Hides the content and shows a plain text subtitle. Because it sets plain text, any clickable
     * span left by showEmptyTitleWithLink is replaced, though its movement method stays attached.
     */
    public final void showEmptySubtitle() {
        String desempty2 = advantage.ResUtils.getString(R.string.chart_tab_des_empty2);
        emptySubtitle.setText(desempty2);
        if (nightMode) {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }
        emptySubtitle.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        emptyTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showEmptySubtitle, this does not hide contentLayout itself; it relies on refresh
     * having done that just before. The base text color is chosen by night mode, and the span then
     * restyles the first two characters.
     */
    public final void showEmptyTitleWithLink() {
        String content = advantage.ResUtils.getString(R.string.chart_tab_des_empty);
        if (nightMode) {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }
        SpannableString spanableInfo = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {//前两个字加粗、可点击
            @Override
            public void onClick(View view) {
                // The cast assumes the fragment is attached to an Activity when the link is
                // tapped.
                data.PageRouter.open((Activity) getContext(), 203, 3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Bold via fake bold, the accent color and no underline, so the link stands out
                // without the default underline of a ClickableSpan.
                ds.setFakeBoldText(true);
                ds.setColor(getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
        };
        // Covers characters 0 and 1 only (end index 2, exclusive). For example, a ten-character
        // string gets a bold, tappable prefix of two characters, and the other eight keep the
        // subtitle color. The string resource must be at least two characters long, or setSpan
        // throws.
        spanableInfo.setSpan(clickableSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptySubtitle.setText(spanableInfo);
        // Without LinkMovementMethod, the TextView would not forward taps to the ClickableSpan.
        emptySubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        emptySubtitle.setVisibility(View.VISIBLE);
        emptyTitleLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Each branch flips one header. Selected means expanded: a tap collapses it, shows the
        // down arrow and hides the group. Otherwise it expands, shows the up arrow and shows the
        // group. The seven branches differ only in which header and sub-layout they use.
        TextView clickView = null;
        if (view.getId() == R.id.product_info1) {
            if (productInfo1.isSelected()) {
                productInfo1.setSelected(false);
                productInfo1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub1.setVisibility(View.GONE);
            } else {
                productInfo1.setSelected(true);
                productInfo1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub1.setVisibility(View.VISIBLE);
            }
            clickView = productInfo1;
        } else if (view.getId() == R.id.product_info2) {
            if (productInfo2.isSelected()) {
                productInfo2.setSelected(false);
                productInfo2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub2.setVisibility(View.GONE);
            } else {
                productInfo2.setSelected(true);
                productInfo2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub2.setVisibility(View.VISIBLE);
            }
            clickView = productInfo2;
        } else if (view.getId() == R.id.product_info3) {
            if (productInfo3.isSelected()) {
                productInfo3.setSelected(false);
                productInfo3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub3.setVisibility(View.GONE);
            } else {
                productInfo3.setSelected(true);
                productInfo3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub3.setVisibility(View.VISIBLE);
            }
            clickView = productInfo3;
        } else if (view.getId() == R.id.product_info4) {
            if (productInfo4.isSelected()) {
                productInfo4.setSelected(false);
                productInfo4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub4.setVisibility(View.GONE);
            } else {
                productInfo4.setSelected(true);
                productInfo4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub4.setVisibility(View.VISIBLE);
            }
            clickView = productInfo4;
        } else if (view.getId() == R.id.product_info5) {
            if (productInfo5.isSelected()) {
                productInfo5.setSelected(false);
                productInfo5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub5.setVisibility(View.GONE);
            } else {
                productInfo5.setSelected(true);
                productInfo5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub5.setVisibility(View.VISIBLE);
            }
            clickView = productInfo5;
        } else if (view.getId() == R.id.product_info6) {
            if (productInfo6.isSelected()) {
                productInfo6.setSelected(false);
                productInfo6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub6.setVisibility(View.GONE);
            } else {
                productInfo6.setSelected(true);
                productInfo6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub6.setVisibility(View.VISIBLE);
            }
            clickView = productInfo6;
        } else if (view.getId() == R.id.product_info7) {
            if (productInfo7.isSelected()) {
                productInfo7.setSelected(false);
                productInfo7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown, 0);//是否收起
                productInfoSub7.setVisibility(View.GONE);
            } else {
                productInfo7.setSelected(true);
                productInfo7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developup, 0);
                productInfoSub7.setVisibility(View.VISIBLE);
            }
            clickView = productInfo7;
        }

        clickView.isSelected();

    }

    @Override
    public void initData() {
        // Takes the current night-mode flag from quietly.JetSelf.shammy and applies it before any
        // loading, so the first refresh already sees the right mode.
        nightMode = quietly.JetSelf.shammy;
        applyTheme(nightMode);
        // Covers the case where setUserVisibleHint(true) ran before the views existed; its
        // productInfo7 check skipped loading then.
        if (userVisible) {
            refresh();
            needsLoad = false;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Runs on every setArguments call, including the one from newInstance, so the fields match
        // the Bundle before any lifecycle callback. The defaults are 0 for productId, 14 for
        // pageType and false for needsLoad when a key is absent.
        productId = getArguments().getInt(patient.StringCipher.decode("", ""), 0);
        pageType = getArguments().getInt(patient.StringCipher.decode("", ""), 14);
        needsLoad = getArguments().getBoolean(patient.StringCipher.decode("", ""));
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // productInfo7 being non-null is the sign that initViews has run. Before that, only
        // userVisible is recorded and initData does the load later.
        if (userVisible && productInfo7 != null) {
            if (needsLoad) {
                refresh();
                needsLoad = false;
            }
        }
    }

    /**
     * Sets backgrounds, header colors and the empty-state icon and color for the given mode. It
     * does not restyle groups already bound by ProductInfoBinder; those take the mode only on the
     * next refresh.
     */
    public void applyTheme(boolean darkMode) {
        nightMode = darkMode;
        if (darkMode) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            productInfo1.setTextColor(getResources().getColor(R.color.color_e));
            productInfo2.setTextColor(getResources().getColor(R.color.color_e));
            productInfo3.setTextColor(getResources().getColor(R.color.color_e));
            productInfo4.setTextColor(getResources().getColor(R.color.color_e));
            productInfo5.setTextColor(getResources().getColor(R.color.color_e));
            productInfo6.setTextColor(getResources().getColor(R.color.color_e));
            productInfo7.setTextColor(getResources().getColor(R.color.color_e));
            // productInfo8 uses its own secondary color in each mode instead of the color shared
            // by headers 1 to 7.
            productInfo8.setTextColor(getResources().getColor(R.color.color_night_657186));

            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_e));
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            rootLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            productInfo1.setTextColor(getResources().getColor(R.color.color_b));
            productInfo2.setTextColor(getResources().getColor(R.color.color_b));
            productInfo3.setTextColor(getResources().getColor(R.color.color_b));
            productInfo4.setTextColor(getResources().getColor(R.color.color_b));
            productInfo5.setTextColor(getResources().getColor(R.color.color_b));
            productInfo6.setTextColor(getResources().getColor(R.color.color_b));
            productInfo7.setTextColor(getResources().getColor(R.color.color_b));
            productInfo8.setTextColor(getResources().getColor(R.color.color_9198A9));

            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
            emptySubtitle.setTextColor(getResources().getColor(R.color.color_b));
        }

    }

}
