/*
 * Shows one tab of self-selected quotes in a refreshable list, with an empty or guest view, a sort
 * toggle and, for one tab type, three sub-tabs. newInstance stores the tab type and the refresh
 * flag, and onCreate reads them back. initData uses the views that initViews looked up.
 * updateViews drives each refresh: it shows or hides the loading animation, handles the logged-out
 * state, asks the adapter to load with the current sort mode, and sets the title. The selected
 * sub-tab and the sort mode live in the UserSession singleton, so they are shared beyond this
 * fragment. Bus events switch between the list and the empty view, and pause or resume live quote
 * row updates through scrollPaused.
 */
package mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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

import atmosphere.EventHandler;

import hyh.ph.bn.R;

import management.sister.mountain.lawyer.LoadingAnimView;

import internet.administrator.pale.result.RefreshRecyclerView;

public class SelfQuoteFragment extends base.BaseFragment {

    public LoadingAnimView quoteAnim;
    public TextView emptyIcon;
    public RefreshRecyclerView productList;
    public LinearLayout emptyLayout;
    public TextView percentView;
    public ImageView emptyImage;
    public TextView selfGuestIcon;
    public TextView selfNameView;
    public LinearLayoutManager layoutManager;
    public TextView tabView1;
    public TextView tabView2;
    public TextView tabView0;
    public View subTabLayout;
    public String placeholder = crypto.StringCipher.decode("", "");

    public boolean refreshOnStart = false;

    /**
     * Default tab type "14". onCreate replaces it with the argument value. It is compared against
     * "14", "16" and a decoded key to choose the behaviour.
     */
    public String tabType = String.valueOf(14);

    public boolean emptyVisible = false;
    /**
     * While true, onQuoteChanged skips row refreshes. Two bus events set it to true and back to
     * false.
     */
    public boolean scrollPaused = false;
    /**
     * Records that the visibility hint has been delivered at least once.
     */
    public boolean userVisibleSet = false;
    public stomach.QuoteSelfAdapter adapter;

    /**
     * onCreate reads the string and then the boolean back out of this bundle.
     */
    public static SelfQuoteFragment newInstance(String tabType, boolean refreshOnStart) {
        SelfQuoteFragment fragment = new SelfQuoteFragment();
        Bundle arg = new Bundle();
        arg.putString(crypto.StringCipher.decode("", ""), tabType);
        arg.putBoolean(crypto.StringCipher.decode("", ""), refreshOnStart);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onShow() {
        super.onShow();
        updateViews();
    }

    @Override
    public void subscribeQuotes() {
        // Tab "16" subscribes to the ids from CodeUtils. Every other tab subscribes to the list
        // that QuoteStore holds for its tab type.
        if (tabType.equals(String.valueOf(16))) {
            recover.QuoteSubscriber.getInstance().subscribe(so.CodeUtils.getIds());
        } else {
            recover.QuoteSubscriber.getInstance().subscribe(spread.QuoteStore.getInstance().fetch(tabType));
        }
    }

    @Override
    public void registerEvents() {
        addSubscription(gradually.EventHub.getInstance()
                .observe(crypto.StringCipher.decode("", ""), medical.DataMap.class)
                .deliverOn(previous.MainThread.scheduler())
                .listen(new EventHandler<medical.DataMap>() {
                    @Override
                    public void handle(medical.DataMap loginEvent) throws Exception {
                        // Fewer than 2 items counts as empty, but only for tab "14". Otherwise the
                        // list is shown.
                        if ((adapter.getItemCount() < 2) && tabType.equals(String.valueOf(14))) {
                            productList.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            productList.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }));

        addSubscription(gradually.EventHub.getInstance()
                .observe(crypto.StringCipher.decode("", ""), Object.class)
                .deliverOn(previous.MainThread.scheduler())
                .listen(new EventHandler<Object>() {
                    @Override
                    public void handle(Object loginEvent) throws Exception {
                        scrollPaused = true;
                    }
                }));

        addSubscription(gradually.EventHub.getInstance()
                .observe(crypto.StringCipher.decode("", ""), Object.class)
                .deliverOn(previous.MainThread.scheduler())
                .listen(new EventHandler<Object>() {
                    @Override
                    public void handle(Object loginEvent) throws Exception {
                        scrollPaused = false;
                    }
                }));

    }

    /**
     * Clamps the position to the last data index. For example, with 5 data items, position 9
     * becomes 4. getChildAt indexes the attached child views, not adapter positions. The method
     * returns null when there is no list, no adapter or no data.
     */
    public View getChildAtPosition(int position) {
        if (productList != null && adapter != null && adapter.getDataCount() > 0) {
            if (position > adapter.getDataCount() - 1) {
                position = adapter.getDataCount() - 1;
            }
            return productList.getChildAt(position);
        }
        return null;
    }

    @Override
    public void initData() {
        adapter = new stomach.QuoteSelfAdapter(tabType, getActivity());
        productList.setAdapter(adapter);
        // The list starts hidden. The event handler above, or the adapter's load, which is given
        // both views, decides what shows.
        productList.setVisibility(View.GONE);
        // addFootView does nothing while adapter is null, so it must run after the adapter is
        // created.
        if (nearly.JetSelf.ventrodorsal() != 33) {
            addFootView(productList);
        }

        // The sub-tab row appears only for this tab type, with colours matching the stored
        // selfTab.
        if (tabType.equals(crypto.StringCipher.decode("", ""))) {
            updateTabColors();
            subTabLayout.setVisibility(View.VISIBLE);
        } else {
            subTabLayout.setVisibility(View.GONE);
        }

        View view = adapter.headerView;
        // Only set when the adapter exposes a header view. Clicking it opens the add page, like
        // the empty-state icon does.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.PageRouter.openAddSelf(getActivity());
                }
            });
        }

        setupGuestText();

        updateSortIcon();

        // Without this flag the first load waits for onShow, which also calls updateViews.
        if (refreshOnStart) {
            updateViews();
        }
    }

    @Override
    public void initViews() {
        percentView = rootView.findViewById(R.id.percent_view);
        quoteAnim = rootView.findViewById(R.id.quote_anim);
        productList = (RefreshRecyclerView) rootView.findViewById(R.id.lv_product_list);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
        emptyIcon = (TextView) rootView.findViewById(R.id.empty_icon);
        emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
        selfGuestIcon = (TextView) rootView.findViewById(R.id.self_guest_icon);
        selfNameView = (TextView) rootView.findViewById(R.id.tv_fg_quote_self_name);

        subTabLayout = rootView.findViewById(R.id.sub_tab_layout);
        tabView1 = (TextView) rootView.findViewById(R.id.tab_view1);
        tabView2 = (TextView) rootView.findViewById(R.id.tab_view2);
        tabView0 = (TextView) rootView.findViewById(R.id.tab_view0);

        percentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        productList.setLayoutManager(layoutManager);
        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.PageRouter.openAddSelf(getActivity());
            }
        });

        tabView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sub-tab maps to one selfTab value: tabView0 is -1, tabView1 is 1 and
                // tabView2 is 0. Clicking the tab that is already selected returns early, so it
                // does not reload.
                if (data.UserSession.getInstance().selfTab == -1) {
                    return;
                }
                data.UserSession.getInstance().selfTab = -1;
                updateTabColors();
                updateViews();
            }
        });

        tabView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.UserSession.getInstance().selfTab == 1) {
                    return;
                }
                data.UserSession.getInstance().selfTab = 1;
                updateTabColors();
                updateViews();
            }
        });
        tabView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.UserSession.getInstance().selfTab == 0) {
                    return;
                }
                data.UserSession.getInstance().selfTab = 0;
                updateTabColors();
                updateViews();
            }
        });
    }

    public void updateTabColors() {
        // Returns quietly when called before initViews has found the tab views.
        if (tabView1 == null || tabView2 == null || tabView0 == null) {
            return;
        }

        // Highlights the tab matching selfTab. Any value other than 1 or 0 highlights tabView0.
        if (data.UserSession.getInstance().selfTab == 1) {
            tabView1.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
            tabView2.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);

            tabView0.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else if (data.UserSession.getInstance().selfTab == 0) {
            tabView1.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg1);

            tabView0.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
        } else {
            tabView1.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView1.setBackgroundResource(R.drawable.quote_sub_tab_bg2);
            tabView2.setTextColor(shoulder.ThemeManager.getInstance().textColor);
            tabView2.setBackgroundResource(R.drawable.quote_sub_tab_bg2);

            tabView0.setTextColor(getResources().getColor(R.color.color_2467E2));
            tabView0.setBackgroundResource(R.drawable.quote_sub_tab_bg1);
        }
    }

    public final void addFootView(RecyclerView v) {
        // Inflated against the list but not attached, so the list supplies the layout params. The
        // view is then added through the adapter's addHeader.
        View footView =
                LayoutInflater.from(getActivity()).inflate(R.layout.list_footview_quote_item, v, false);
        if (adapter != null) {
            this.adapter.addHeader(footView);
        }
    }


    public void updateSortIcon() {
        if (percentView == null) {
            return;
        }

        // This tab type always shows the inactive sort icon. For others, sortMode 0, 2 and 1 show
        // stay, down and up. Any other value leaves the icon unchanged.
        if (tabType.equals(crypto.StringCipher.decode("", ""))) {
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.a_quote_sortstay_empty, 0);
        } else {
            if (data.UserSession.getInstance().sortMode == 0) {
                percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
            } else if (data.UserSession.getInstance().sortMode == 2) {
                percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
            } else if (data.UserSession.getInstance().sortMode == 1) {
                percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabType = getArguments().getString(crypto.StringCipher.decode("", ""));
            refreshOnStart = getArguments().getBoolean(crypto.StringCipher.decode("", ""));
        }
    }

    
    public void updateViews() {
        // Called from onShow and tab clicks, possibly before initViews or initData have run, so it
        // returns until the adapter and views exist.
        if (adapter == null || emptyLayout == null || productList == null) {
            return;
        }


        // The loading animation stays until QuoteStore holds data for the tab. Tab "16" also needs
        // CodeUtils to report loaded.
        if (tabType.equals(String.valueOf(16))) {
            if (so.CodeUtils.loaded && spread.QuoteStore.getInstance().contains(crypto.StringCipher.decode("", ""))) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }
        } else {
            if (spread.QuoteStore.getInstance().contains("" + tabType)) {
                quoteAnim.setVisibility(View.GONE);
            } else {
                quoteAnim.setVisibility(View.VISIBLE);
            }
        }

        if (tabType.equals(crypto.StringCipher.decode("", ""))) {
            // A login state of 0 shows the guest empty view and returns before any data is loaded.
            // This tab type never loads data while logged out.
            emptyVisible = (data.UserSession.getInstance().getLoginState() == 0);
            if (emptyVisible) {
                selfGuestIcon.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.theme_empty2);
                emptyIcon.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                productList.setVisibility(View.GONE);
                quoteAnim.setVisibility(View.GONE);
                return;
            } else {
                selfGuestIcon.setVisibility(View.GONE);
                emptyImage.setImageResource(R.mipmap.theme_empty1);
                emptyIcon.setVisibility(View.VISIBLE);
            }
        }
        // Skips loading while the list is already refreshing or loading more. new Handler() binds
        // to the calling thread's Looper.
        if (!productList.refreshing && !productList.loadingData) {
            android.os.Handler handler = new Handler();
            adapter.loadCategory(data.UserSession.getInstance().sortMode, handler, emptyLayout, productList);
        }
        // The product title is used unless accounts are enabled and the user is logged in, in
        // which case the name title is used.
        if (data.AppSettings.getInstance().isAccountEnabled()) {
            if (data.UserSession.getInstance().getLoginState() == 0) {
                selfNameView.setText(advantage.ResUtils.getString(R.string.quote_title_product));
            } else {
                selfNameView.setText(advantage.ResUtils.getString(R.string.quote_title_name));
            }
        } else {
            selfNameView.setText(advantage.ResUtils.getString(R.string.quote_title_product));
        }
    }

    @Override
    public void onQuoteChanged(final int uid) {
        super.onQuoteChanged(uid);
        // Updates only rows on screen. For example, with rows 3 to 9 visible, only that range is
        // checked for uid. The update is skipped while the list is refreshing, loading or paused.
        if (productList != null && !productList.refreshing && !productList.loadingData && !scrollPaused && adapter != null) {
            if (layoutManager != null) {
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                adapter.notifyChangedInRange(uid, firstItem, lastItem);
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleSet = true;
    }

    public void toggleSort() {
        if (util.CommonUtils.isFastClick()) {
            return;
        }
        // Sorting needs at least 2 items. The sub-tab type keeps its fixed icon and is never
        // sorted.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }

        if (tabType.equals(crypto.StringCipher.decode("", ""))) {
            return;
        }

        // Cycles 0 to 2 (down), 2 to 1 (up), then 1 back to 0 (stay), and sets the matching icon.
        // Any other value is left as it is but still reloads.
        if (data.UserSession.getInstance().sortMode == 0) {
            data.UserSession.getInstance().sortMode = 2;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortdown, 0);
        } else if (data.UserSession.getInstance().sortMode == 2) {
            data.UserSession.getInstance().sortMode = 1;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortup, 0);
        } else if (data.UserSession.getInstance().sortMode == 1) {
            data.UserSession.getInstance().sortMode = 0;
            percentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.theme_quote_sortstay, 0);
        }

        // Reloads the list with the new sort mode.
        if (adapter != null) {
            android.os.Handler handler = new Handler();
            adapter.loadCategory(data.UserSession.getInstance().sortMode, handler, emptyLayout, productList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote_self2;
    }

    public final void setupGuestText() {
        // Only the sub-tab type shows the guest prompt.
        if (!tabType.equals(crypto.StringCipher.decode("", ""))) {
            return;
        }

        String txt = advantage.ResUtils.getString(R.string.quote_title_self_product);
        SpannableString spannableString = new SpannableString(txt);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Reads the colour from getActivity() each time the span is drawn.
                ds.setColor(getActivity().getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                data.PageRouter.openLogin(getActivity(), 200, 5);
            }
        };
        // Characters 6 and 7 of the resource text become the login link, since the end index is
        // exclusive. The text must be at least 8 characters long, or setSpan throws.
        spannableString.setSpan(clickableSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        selfGuestIcon.setText(spannableString);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
        selfGuestIcon.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
