/*
 * Shows a paged, pull-to-refresh list of messages of one type, taken from the launching Intent,
 * and routes taps on a row or its action label to other screens. initData relies on the views and
 * the NewsLoader that initView creates, so initView has to run first. refresh and load-more both
 * go through loadPage. Its callback fills NewsAdapter with replaceData on the first page and
 * addData on later pages, then advances the shared page counter. The empty view appears on a
 * failed load or when the user is not logged in, and an RxBus event reloads the list while that
 * view is showing. NewsAdapter.convert binds each row and picks an action label and click handler
 * from the row's clickType.
 */
package park.jew.easy.drawing;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.founder.care.exactly.EmptyView;
import management.sister.mountain.lawyer.AnimView;

import propose.effort.approach.FundFollow;

import struggle.ButtonListener;

import wide.wealth.wealth.shelter.NewsResponse;

import sake.BaseActivity;
import patient.StringDecoder;
import nuclear.NewsLoader;
import weapon.PageHelper;
import minister.QuickAdapter;
import type.QuickViewHolder;
import approximately.StatLogger;
import blow.DateUtil;
import data.Navigator;
import data.UserState;
import detail.MessageBuilder;
import medical.DetailParams;
import neighbor.IdParser;
import spread.ProductCache;
import stroke.ActivityStack;
import production.Logger;
import define.Settings;
import terrorist.Session;
import corporate.AppState;
import advantage.ResourceUtil;
import sell.Launcher;
import gradually.RxBus;
import previous.Schedulers;
import atmosphere.Callback;
import judge.RefreshListener;
import incredible.RefreshHandle;

public class CoastCornerActivity extends BaseActivity {
    /**
     * Log tag made of a decoded prefix plus the simple class name; loadPage uses it when a load
     * fails.
     */
    public static final String TAG = StringDecoder.decode("", "") +
            CoastCornerActivity.class.getSimpleName();

    /**
     * Keys under which initData reads the message type and the title from the Intent.
     */
    public final String EXTRA_TYPE = StringDecoder.decode("", "");
    public final String EXTRA_TITLE = StringDecoder.decode("", "");

    public EmptyView emptyView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    /**
     * Backing list given to NewsAdapter in initList; after that, replaceData and addData change
     * its contents.
     */
    public List<NewsResponse.Result> newsItems = new ArrayList<>();
    public AnimView animView;

    public PageHelper pageHelper;
    public NewsLoader newsLoader;

    /**
     * Next page to request. refresh resets it to 1, and loadPage's callback increments it after
     * each page whose list is non-null.
     */
    public int page = 1;
    /**
     * Copied from data.totalPage after each page that loads with a list.
     */
    public int totalPages = 0;

    /**
     * NewsAdapter.convert compares newsType against this value to decide which action-label rules
     * apply.
     */
    public String currentType = StringDecoder.decode("", "");
    public String newsType;
    public String title;
    /**
     * Any callbacks or messages still queued on this handler are removed in onDestroy.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        newsType = intent.getStringExtra(EXTRA_TYPE);
        title = intent.getStringExtra(EXTRA_TITLE);
        // A missing or empty type calls finish(), which only schedules the close; the setup calls
        // below still run.
        if (TextUtils.isEmpty(newsType)) {
            finish();
        }
        initContent();
        initTitleBar();
        initList();
        initRefresh();
    }

    @Override
    public void initView() {
        emptyView = (EmptyView) findViewById(R.id.noMessageLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.newsListSmartRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.newsListRecyclerView);
        animView = (AnimView) findViewById(R.id.newsAnim);
        // The PageHelper is bound to this activity, and the NewsLoader wraps it; loadPage issues
        // every request through that loader.
        pageHelper = new PageHelper(this);
        newsLoader = new NewsLoader(pageHelper);
    }

    @Override
    public void initEvents() {
        // The subscription is registered through addSubscription and observed on Schedulers.get().
        // It reloads only while the empty view is visible, so a list that is already showing is
        // not reset by the event.
        addSubscription(
                RxBus.get().toObservable(StringDecoder.decode("", "")
                        , Bundle.class).observeOn(Schedulers.get()).subscribe(new Callback<Bundle>() {
                    @Override
                    public void accept(Bundle data) throws Exception {
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            refresh();
                        }
                    }
                })
        );
    }

    /**
     * The null checks let this run before initView has found the views. The retry button reloads
     * from page 1, and the list and the animation are hidden while the empty view shows.
     */
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(data.TextConfig.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
    }

    public final void initTitleBar() {
        // titleBar comes from BaseActivity. The title is null when the Intent carries no title
        // extra.
        titleBar.titleText.setText(title);
        titleBar.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setBtnClickListener(new ButtonListener() {
            @Override
            public void onClick(int viewId) {
                // Only the left title button is handled, and it closes the screen.
                if (viewId == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }


    public final void initRefresh() {
        // The first load starts here, before the pull listeners are registered.
        refresh();
        refreshLayout.laparotome(new RefreshListener() {
            @Override
            public void onRefresh(RefreshHandle rl) {
                // Pull-down restarts at page 1. Pull-up asks for whatever page the field holds,
                // which the last successful load already advanced.
                rl.finishRefresh(3000);
                refresh();
            }

            @Override
            public void onLoadMore(RefreshHandle rl) {
                rl.finishLoadMore(2000);
                reloadPage();
            }
        });
    }

    public void refresh() {
        // The reset comes first so the callback sees page 1 and calls replaceData instead of
        // appending.
        page = 1;
        loadPage(page);
    }

    public int startPage = 1;

    public void reloadPage() {
        // Example: after page 1 loads, the field becomes 2, so the next pull-up requests page 2.
        loadPage(page);
    }

    // Requests one page of messages of newsType and updates the list, or shows the empty view on failure.
    public void loadPage(int page) {
        // The parameter only selects the page to request. The callback reads the field
        // CoastCornerActivity.this.page, which it shares with refresh and reloadPage.
        newsLoader.load(page, newsType, new PageHelper.LoadCallback() {
            @Override
            public void onLoaded(PageHelper.LoadResult result) {
                // The first page and later pages call different layout methods, picked by the
                // field's value when the callback runs.
                if (CoastCornerActivity.this.page == 1) {
                    refreshLayout.orphrey();
                } else {
                    refreshLayout.biedermeier();
                }
                if (result.success) {
                    if (animView != null) {
                        animView.setVisibility(View.GONE);
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A body that is not a NewsResponse, or that has null data or a null list,
                    // leaves the adapter, page and totalPages unchanged.
                    Object body = result.body;
                    if (body instanceof NewsResponse) {
                        NewsResponse response = (NewsResponse) body;
                        NewsResponse.Data data = response.data;
                        if (data != null) {
                            List<NewsResponse.Result> list = data.result;
                            if (list != null) {
                                if (CoastCornerActivity.this.page == 1) {
                                    // On page 1, an empty list shows the empty view with its
                                    // button hidden, while a non-empty list hides it.
                                    updateEmptyState(CoastCornerActivity.this.page, list);
                                    adapter.replaceData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // The check runs before the increment. With totalPage 3, loading
                                // page 3 leaves page at 4 without calling carpus. The next pull-up
                                // loads page 4, then 4 > 3 calls carpus.
                                if (CoastCornerActivity.this.page > data.totalPage) {
                                    refreshLayout.carpus();
                                }
                                CoastCornerActivity.this.page++;
                                CoastCornerActivity.this.totalPages = data.totalPage;
                            }
                        }
                    }
                } else {
                    // Logs the success flag and the message joined by a decoded separator.
                    // showEmpty then hides the list, whichever page failed.
                    Logger.log(TAG, result.success + StringDecoder.decode("", "") + result.message);
                    showEmpty();
                }
            }
        });
    }

    public void initList() {
        // The adapter shares newsItems and lays out its rows vertically with a
        // LinearLayoutManager.
        adapter = new NewsAdapter(newsItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(CoastCornerActivity.this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {

                final NewsResponse.Result item = (NewsResponse.Result) adapter.getItem(position);
                // The id becomes text by concatenation, and messageKey is a decoded prefix
                // followed by that id.
                String messageId = "" + item.id;
                String messageKey = StringDecoder.decode("", "") + messageId;
                String clickId = "";

                // Only these five newsType values log a StatLogger event and pass the id as
                // clickId; other types pass an empty clickId to showNotice.
                if (newsType.equals(StringDecoder.decode("", ""))
                        || newsType.equals(StringDecoder.decode("", ""))
                        || newsType.equals(StringDecoder.decode("", ""))
                        || newsType.equals(StringDecoder.decode("", ""))
                        || newsType.equals(StringDecoder.decode("", ""))
                ) {
                    new StatLogger().log(activityContext, messageId, StringDecoder.decode("", "")
                            , 2);
                    clickId = messageId;
                }
                showNotice(item.title, clickId, messageKey);
                // Marking the item read and rebinding the row makes convert hide the red dot and
                // draw the title in a single colour.
                item.isRead = true;
                adapter.notifyItemChanged(position);
            }
        });
    }

    public final void showNotice(String title, String actionId, String messageKey) {
        // Builds the detail parameters from the title and message key, adds a flag, a label
        // string, a decoded value and the action id, and opens the screen with
        // Navigator.openDetail.
        DetailParams detail = new MessageBuilder()
                .build(StringDecoder.decode("", ""), title, messageKey);
        detail.putBoolean(StringDecoder.decode("", ""), true);
        detail.putString(StringDecoder.decode("", ""), ResourceUtil.getString(R.string.system_message_details));
        detail.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        detail.putString(StringDecoder.decode("", ""), actionId);
        Navigator.openDetail(this, detail);
    }

    public final void updateEmptyState(int page, List<NewsResponse.Result> items) {
        // The empty view, with its button hidden, shows for any page other than 1 or a null or
        // empty list. Otherwise it is hidden, but only if it was visible.
        if (page != 1 || items == null || items.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        } else if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void initContent() {
        // Needs emptyView, so it runs after initView. A logged-out user gets the retry empty view,
        // while a logged-in user gets the no-message title set ahead of time.
        if (!Session.isLogin()) {
            showEmpty();
        } else {
            emptyView.setEmptyTitle(ResourceUtil.getString(R.string.no_message));
        }
    }

    @Override
    public void finish() {
        // Sets RESULT_OK with an empty Intent just before closing, replacing any result set
        // earlier.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * An inner class, so convert and the click handlers can read newsType and currentType and call
     * setResult, finish and showLauncher on the activity.
     */
    public class NewsAdapter extends QuickAdapter<NewsResponse.Result, QuickViewHolder> {

        public NewsAdapter(List<NewsResponse.Result> items) {
            super(R.layout.item_news_list, items);
        }

        @Override
        public void convert(QuickViewHolder helper, final NewsResponse.Result item) {
            try {
                TextView tv_title = (TextView) helper.getView(R.id.tv_news_title);
                ImageView red = (ImageView) helper.getView(R.id.item_red);
                TextView tv_time = (TextView) helper.getView(R.id.tv_news_time);
                TextView tv_content = (TextView) helper.getView(R.id.tv_news_content);
                TextView tv_message_details = (TextView) helper.getView(R.id.tv_message_details);
                View divider = helper.getView(R.id.underline);

                boolean read = item.isRead;
                String title = item.title;
                String summary = item.content;
                String date = item.updateDate;

                // Split point for the two-colour title, used only when the title contains both
                // decoded markers. It is the length of the first split segment plus 1, for example
                // 4 + 1 = 5, so characters 0 to 4 get color_k and the rest color_b. split treats
                // its argument as a regular expression.
                int pirce = 0;
                SpannableString titleSpan = new SpannableString(title);
                if (title.contains(StringDecoder.decode("", ""))
                        && title.contains(StringDecoder.decode("", ""))) {
                    String[] title_list = title.split(StringDecoder.decode("", ""));
                    pirce = title_list[0].length() + 1;
                }
                // Unread rows with push enabled show the red dot and may use two colours. All
                // other rows hide the dot and draw the whole title in color_b.
                if (!read && Settings.isPushEnabled()) {
                    red.setVisibility(View.VISIBLE);

                    if (pirce > 0) {
                        titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_k))
                                , 0, pirce, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_b))
                                , pirce, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_b))
                                , 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    red.setVisibility(View.GONE);
                    titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_b))
                            , 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_title.setText(titleSpan);
                tv_content.setText(summary);

                // An empty date sets the time to INVISIBLE, which keeps its space in the layout.
                // Otherwise the date is parsed as milliseconds and divided by 1000, so "5000" is
                // formatted as 5. A non-numeric date throws, and the outer catch stops binding the
                // rest of the row.
                if ("".equals(date)) {
                    tv_time.setVisibility(View.INVISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    long reportSpeed = Long.parseLong(date);
                    String hhmm = DateUtil.get().format(reportSpeed / 1000);
                    tv_time.setText(hhmm);
                }

                // When newsType equals currentType, the label always shows, reading look_details
                // for an empty clickType or one decoded value and look_success otherwise. Other
                // types map known values, two of them by contains, to label texts, and any unknown
                // value hides both the label and the divider.
                if (item.clickType != null) {
                    if (newsType.equals(currentType)) {
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                        if (item.clickType.equals("")
                                || item.clickType.equals(StringDecoder.decode("", ""))) {
                            tv_message_details.setText(ResourceUtil.getString(R.string.look_details));
                        } else {
                            tv_message_details.setText(ResourceUtil.getString(R.string.look_success));
                        }
                    } else if (item.clickType.equals(StringDecoder.decode("", ""))
                            || item.clickType.equals(StringDecoder.decode("", ""))
                            || item.clickType.equals(StringDecoder.decode("", ""))
                            || item.clickType.equals(StringDecoder.decode("", ""))) {
                        tv_message_details.setText(ResourceUtil.getString(R.string.look_details));
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                        tv_message_details.setText(ResourceUtil.getString(R.string.look_verify));
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                        tv_message_details.setText(ResourceUtil.getString(R.string.look_learn));
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    } else if (item.clickType.contains(StringDecoder.decode("", ""))) {
                        tv_message_details.setText(ResourceUtil.getString(R.string.look_deposit));
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    } else if (item.clickType.contains(StringDecoder.decode("", ""))) {
                        tv_message_details.setText(ResourceUtil.getString(R.string.look_use));
                        tv_message_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        tv_message_details.setVisibility(View.GONE);
                        divider.setVisibility(View.GONE);
                    }
                } else {
                    tv_message_details.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                //点击查看详情的功能
                tv_message_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Settings.isFastClick()) {
                            return;
                        }
                        String clickType = item.clickType;
                        if ((clickType == null)) {
                            return;
                        }
                        // Parses symbolId to a product key and looks it up in ProductCache. The
                        // product opens only when the cached parameters hold a non-zero int under
                        // a decoded key; otherwise a toast shows.
                        if (clickType.equals(StringDecoder.decode("", ""))) {
                            String symbolId = item.symbolId;
                            if (!TextUtils.isEmpty(symbolId)) {
                                int productKey = IdParser.parse(symbolId);
                                DetailParams detail = ProductCache.get().find(productKey);
                                if (null != detail &&
                                        detail.getInt(StringDecoder.decode("", "")) != 0) {
                                    Navigator.openProduct((Activity) context, productKey
                                            , detail.getInt(StringDecoder.decode("", ""))
                                            , 0, null);
                                } else {
                                    showToast(ResourceUtil.getString(R.string.bulletin_quote_tips));
                                }
                            }
                        } else if (clickType.equals(StringDecoder.decode("", ""))) {
                            // Looks up the main activity in ActivityStack by its simple name
                            // followed by AppGlobals.mainNum. If none is found, the tap does
                            // nothing.
                            MainActivity direction = (MainActivity) ActivityStack.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
                            if (direction != null) {
                                direction.performAction(StringDecoder.decode("", ""), "");
                            }
                        } else {
                            // auth levels 0 and 2 are handled before the click type
                            boolean level1 = UserState.get().getAuthLevel() == 0;
                            boolean level2 = UserState.get().getAuthLevel() == 2;
                            // An auth level of 0 opens a page for result, and a level of 2 starts
                            // the launcher; only other levels reach the clickType dispatch below.
                            if (level1) {
                                Navigator.openPageForResult((Activity) context, 202, 2);
                            } else if (level2) {
                                showLauncher((Activity) context);
                            } else {
                                // An empty clickType or one decoded value opens the share screen.
                                // Any value that matches no branch does nothing.
                                if (item.clickType.equals("")
                                        || item.clickType.equals(StringDecoder.decode("", ""))
                                ) {
                                    Navigator.openShare(CoastCornerActivity.this);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    setResult(207);
                                    finish();
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    Navigator.openHome((Activity) context);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))
                                        || item.clickType.contains(StringDecoder.decode("", ""))) {
                                    Navigator.setDimAmount(context, 0.0);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    Navigator.openHome((Activity) context);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    Navigator.openNeedle((Activity) context);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    Navigator.openWallet((Activity) context, FundFollow.WalletType.UT);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    Navigator.openWebView((Activity) context, StringDecoder.decode("", ""),0);
                                } else if (item.clickType.equals(StringDecoder.decode("", ""))) {
                                    // An empty symbolId does nothing. Otherwise the parsed key
                                    // goes into a fresh DetailParams for openDetail2.
                                    String symbolId = item.symbolId;
                                    if (!TextUtils.isEmpty(symbolId)) {
                                        int productKey = IdParser.parse(symbolId);
                                        DetailParams params = new DetailParams();
                                        params.putInt(StringDecoder.decode("", ""), productKey);
                                        Navigator.openDetail2((Activity) context, params);
                                    }
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    public final void showLauncher(Activity host) {
        // Sets the shared AppState.shown flag before starting a Launcher on the host with 2 and a
        // decoded string.
        AppState.shown = true;
        Launcher launcher = new Launcher(host);
        launcher.launch(2,
                StringDecoder.decode("", ""));
    }
}
