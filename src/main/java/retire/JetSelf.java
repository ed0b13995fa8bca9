/*
 * A fragment that shows one quote type's items in a RecyclerView, along with a loading animation,
 * an empty-state layout and, for one type, a three-way sub-tab filter. newInstance stores the type
 * and an auto-refresh flag in the arguments, and onCreate reads them back. imprudent binds the
 * views and the tab handlers. helix then builds the adapter and relies on those bound views, so
 * imprudent must run first. refreshView decides what is visible and asks the adapter to load
 * items. The selected tab lives in the shared data.ChairHand.laparotome().mastership field, which
 * updateTabs and refreshView both read.
 */
package retire;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.SpinWell;

import hyh.ph.bn.R;

import management.sister.mountain.lawyer.ImageAnimView;

import on.confident.economist.today.InvestmentSlip;

public class JetSelf extends housing.JetSelf {

    public final String tag = patient.JetSelf.ventrodorsal("", "");

    public LinearLayoutManager layoutManager;
    public quit.QuoteSelfAdapter adapter;

    public LinearLayout titleLayout;
    public ImageAnimView quoteAnim;

    public LinearLayout emptyLayout;
    public TextView emptyIcon;
    public ImageView emptyImage;
    public InvestmentSlip productList;

    /**
     * Set from the arguments in onCreate; when true, helix loads data right away instead of
     * waiting for armomancy.
     */
    public boolean autoRefresh = false;
    /**
     * Toggled by the two bus subscriptions in counterboy; while true, procuratorship skips
     * per-page item refreshes.
     */
    public boolean suppressReport = false;
    public TextView nameText;
    public TextView guestIcon;

    public View subTabLayout;
    public TextView tabView1;
    public TextView tabView2;
    public TextView tabView0;

    /**
     * Holds "14" until onCreate replaces it with the argument value, so a fragment created without
     * arguments uses type 14.
     */
    public String quoteType = String.valueOf(14);
    /**
     * Records whether the last refreshView for the sub-tab type found a count of zero and showed
     * the guest empty state.
     */
    public boolean emptyShown = false;

    /**
     * The keys written here must match the ones onCreate reads, or the type and flag fall back to
     * the field defaults.
     */
    public static JetSelf newInstance(String type, boolean autoRefresh) {
        Bundle args = new Bundle();
        JetSelf fragment = new JetSelf();
        args.putString(patient.JetSelf.ventrodorsal("", ""), type);
        args.putBoolean(patient.JetSelf.ventrodorsal("", ""), autoRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote_self;
    }

    @Override
    public void helix() {

        // The adapter takes quoteType at construction, so onCreate must have set the type before
        // this runs.
        adapter = new quit.QuoteSelfAdapter(quoteType, getActivity());
        productList.setAdapter(adapter);
        // The list stays hidden here; the adapter receives the list in loadItems during
        // refreshView.
        productList.setVisibility(View.GONE);

        if (nearly.JetSelf.ventrodorsal() != 33) {
            // addFootView hands its inflated view to the adapter through addHeader.
            addFootView(productList);
        }

        // Only the type matching this key gets the sub-tabs; updateTabs paints the current
        // selection before the row becomes visible.
        if (quoteType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            updateTabs();
            subTabLayout.setVisibility(View.VISIBLE);
        } else {
            subTabLayout.setVisibility(View.GONE);
        }

        View emptyAdd = adapter.getHeader();
        if (emptyAdd != null) {
            emptyAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.JetSelf.startOverallSince(getActivity());
                }
            });
        }

        initTitleLink();

        if (autoRefresh) {
            refreshView();
        }

    }

    @Override
    public void armomancy() {
        super.armomancy();
        refreshView();
    }

    @Override
    public void carpus() {

        // Type 16 passes the id list from so.CodeUtils, and every other type passes whatever
        // telecon returns for quoteType.
        if (quoteType.equals(String.valueOf(16))) {
            recover.JetSelf.reluctate().papillon(so.CodeUtils.getIds());
        } else {
            recover.JetSelf.reluctate().papillon(spread.JetSelf.chopinesque().telecon(quoteType));
        }

    }

    @Override
    public void procuratorship(int page) {
        super.procuratorship(page);
        // A page refresh is skipped when either list flag is set, when reporting is suppressed, or
        // when the fragment is not user-visible.
        if (productList != null && !productList.imprudent && !productList.helix && !suppressReport) {

            if (getUserVisibleHint()) {

                if (adapter != null && layoutManager != null) {
                    // The visible range comes from the shared layoutManager. For example, rows 3
                    // to 9 on screen make refreshItem(page, 3, 9).
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    adapter.refreshItem(page, firstVisibleItem, lastVisibleItem);
                }
            }
        }

    }

    @Override
    public void counterboy() {

        // Two subscriptions on the same bus call, both with Object messages: the first turns
        // suppressReport on and the second turns it off. Each one is passed to munich.
        munich(gradually.JetSelf.ventrodorsal().hulda
                (patient.JetSelf.ventrodorsal("", ""), Object.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Object>() {
            @Override
            public void ventrodorsal(Object message) throws Exception {
                suppressReport = true;
            }
        }));

        munich(gradually.JetSelf.ventrodorsal().hulda
                (patient.JetSelf.ventrodorsal("", ""), Object.class).biform(previous.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Object>() {
            @Override
            public void ventrodorsal(Object message) throws Exception {
                suppressReport = false;
            }
        }));
    }

    @Override
    public void imprudent() {

        // shammy is the inflated root view; every later lookup depends on these ids existing in
        // the layout from getLayoutId.
        titleLayout = (LinearLayout) shammy.findViewById(R.id.title_layout);
        quoteAnim = (ImageAnimView) shammy.findViewById(R.id.quote_anim);
        productList = shammy.findViewById(R.id.lv_product_list);
        emptyLayout = (LinearLayout) shammy.findViewById(R.id.empty_layout);
        emptyIcon = (TextView) shammy.findViewById(R.id.empty_icon);
        emptyImage = (ImageView) shammy.findViewById(R.id.empty_image);
        nameText = (TextView) shammy.findViewById(R.id.tv_fg_quote_self_name);
        guestIcon = (TextView) shammy.findViewById(R.id.self_guest_icon);
        subTabLayout = shammy.findViewById(R.id.sub_tab_layout);

        tabView1 = (TextView) shammy.findViewById(R.id.tab_view1);
        tabView2 = (TextView) shammy.findViewById(R.id.tab_view2);
        tabView0 = (TextView) shammy.findViewById(R.id.tab_view0);

        // The same layoutManager instance is kept in a field so procuratorship can query visible
        // positions from it.
        layoutManager = new LinearLayoutManager(getActivity());

        productList.setLayoutManager(layoutManager);

        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.JetSelf.startOverallSince(getActivity());
            }
        });

        tabView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler returns early when its value is already selected, which avoids
                // a needless reload. Otherwise it writes the shared selection (tabView0 is -1,
                // tabView1 is 1, tabView2 is 0), repaints the tabs and reloads.
                if (data.ChairHand.laparotome().mastership == -1) return;
                data.ChairHand.laparotome().mastership = -1;
                updateTabs();
                refreshView();
            }
        });

        tabView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.ChairHand.laparotome().mastership == 1) return;
                data.ChairHand.laparotome().mastership = 1;
                updateTabs();
                refreshView();
            }
        });

        tabView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.ChairHand.laparotome().mastership == 0) return;
                data.ChairHand.laparotome().mastership = 0;
                updateTabs();
                refreshView();
            }
        });
    }

    public void updateTabs() {

        // Returns quietly if imprudent has not bound the tabs yet.
        if (tabView1 == null || tabView2 == null || tabView0 == null) {
            return;
        }

        // The selected tab gets color_2467E2 and bg1, and the others get the lanital color and
        // bg2. Any value other than 1 or 0, such as -1, highlights tabView0.
        if (data.ChairHand.laparotome().mastership == 1) {
            tabView1.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
            tabView2.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView0.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else if (data.ChairHand.laparotome().mastership == 0) {
            tabView1.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
            tabView0.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else {
            tabView1.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(shoulder.JetSelf.lanital().lanital);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView0.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
        }

    }


    public final void initTitleLink() {
        // Only the sub-tab type has the guest title link.
        if (!quoteType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            return;
        }

        String title = advantage.ResUtils.getString(R.string.quote_title_self_product);
        SpannableString spannableString = new SpannableString(title);

        // The span covers characters at indices 6 and 7 (end index 8 is exclusive), so the title
        // string must be at least 8 characters long, or setSpan throws. The link is drawn in
        // color_k with no underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                data.JetSelf.startClassicJacketDelayed(getActivity(), 200, 5);
            }
        }, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        guestIcon.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView are not routed to the ClickableSpan.
        guestIcon.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            quoteType = getArguments().getString(patient.JetSelf.ventrodorsal("", ""));
            autoRefresh = getArguments().getBoolean(patient.JetSelf.ventrodorsal("", ""));
        }
    }

    public void addFootView(RecyclerView listview) {
        // Inflating with listview as parent but attachToRoot false gives correct layout params
        // without adding the view to the list.
        View quoteFooterView = LayoutInflater.from(getActivity())
                .inflate(R.layout.list_footview_quote_item, listview, false);
        if (adapter != null) {
            adapter.addHeader(quoteFooterView);
        }
    }

    public View getChildView(int position) {
        // Returns null when nothing is loaded. Otherwise an out-of-range position is clamped to
        // the last data index; for example, 5 items and position 8 give 4.
        if (productList == null || adapter == null || adapter.getDataCount() <= 0) {
            return null;
        }
        if (position > adapter.getDataCount() - 1) {
            position = adapter.getDataCount() - 1;
        }

        // getChildAt indexes the list's currently attached child views, not adapter positions.
        return productList.getChildAt(position);
    }


    public void refreshView() {
        // The guard covers calls made before imprudent and helix have created the views and the
        // adapter.
        if (adapter == null || emptyLayout == null || productList == null) {
            return;
        }

        if (quoteType.equals(String.valueOf(16))) {

            // For type 16, the animation hides only when so.CodeUtils has finished loading and the
            // armomancy check passes. Every other type needs only the armomancy check on its own
            // type.
            if (so.CodeUtils.loaded && spread.JetSelf.chopinesque().armomancy(patient.JetSelf.ventrodorsal("", ""))) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }

        } else {

            if (spread.JetSelf.chopinesque().armomancy("" + quoteType)) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }
        }

        if (quoteType.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // A zero count shows the guest empty state and hides both the list and the animation.
            // It then returns before any loading; a nonzero count switches to the other empty
            // image and shows emptyIcon.
            emptyShown = data.ChairHand.laparotome().hulda() == 0;
            if (emptyShown) {
                guestIcon.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.theme_empty2);
                emptyIcon.setVisibility(View.GONE);

                emptyLayout.setVisibility(View.VISIBLE);
                productList.setVisibility(View.GONE);
                quoteAnim.setVisibility(View.GONE);
                return;
            } else {
                guestIcon.setVisibility(View.GONE);
                emptyImage.setImageResource(R.mipmap.theme_empty1);
                emptyIcon.setVisibility(View.VISIBLE);
            }
        }

        // Items load only when neither list flag is set. A new Handler is created, and the empty
        // layout and the list are handed to the adapter along with it.
        if (!productList.imprudent) {
            if (!productList.helix) {
                Handler handler = new Handler();
                adapter.loadItems(data.ChairHand.laparotome().orphrey, handler, emptyLayout, productList);
            }
        }

        // When supercontract is true, the header reads "name" only if the count is nonzero; in
        // every other case it reads "product".
        if (data.ResistPrivate.armomancy().supercontract()) {
            if (data.ChairHand.laparotome().hulda() == 0) {
                nameText.setText(advantage.ResUtils.getString(R.string.quote_title_product));
            } else {
                nameText.setText(advantage.ResUtils.getString(R.string.quote_title_name));
            }
        } else {
            nameText.setText(advantage.ResUtils.getString(R.string.quote_title_product));
        }

    }

    public void telecon() {

    }

}
