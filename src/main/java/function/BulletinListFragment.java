/*
 * Displays the notification list: the cached copy appears first, then the network result replaces
 * it, and the title-bar menu, contact entry and notification-permission bar sit around the list.
 * initView looks up the views and builds the PushClient and PushRepository, and initData then sets
 * up the title bar and adapter. refresh and markAllRead call loadCachedMessages, which reads the
 * ListCache entry for getCacheKey() and then calls requestMessages. requestMessages filters the
 * fetched items, updates the adapter and the unread total, saves the list back to the cache and
 * copies push fields into UserCache. The networkLoaded flag is shared state that stops a later
 * cache read from replacing data that came from the network.
 */
package function;

import administrator.plant.rose.TitleBar;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atmosphere.EventConsumer;

import block.pair.educate.yellow.PushResponse;

import com.bumptech.glide.Glide;

import data.UserCache;

import detail.ContactLauncher;

import equal.detect.effectively.hear.IconTextView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.mouse.professional.lack.NetErrorLayout;

import pile.ResUtils;

/**
 * 通知模块
 */
public class BulletinListFragment extends housing.BaseFragment implements View.OnClickListener {
    /**
     * Cache key used by getCacheKey while no user is logged in; logged-in users get a key built
     * from their userId instead.
     */
    public static final String GUEST_CACHE_KEY = patient.StringDecoder.decode("", "");
    /**
     * Static, so once the close button sets it the bar stays hidden for every instance of this
     * fragment until the process ends; onHiddenChanged checks it before the permission state.
     */
    public static boolean notificationBarClosed = false;//是否关闭条

    public TitleBar titleBar;
    public NestedScrollView refreshRoot;
    public View notificationBar;
    public NetErrorLayout netErrorLayout;
    public nuclear.PushRepository pushRepository;
    public String logTag = patient.StringDecoder.decode("", "");
    public RecyclerView newsRecyclerView;
    public NewsAdapter newsAdapter;
    public TextView loginText;
    public View animLayout;
    /**
     * Created on the first showPermissionDialog call and reused on later calls.
     */
    public resistance.NotificationSetDialog permissionDialog;// 告诉用户需要开启消息权限
    /**
     * Built on the first toggleMorePopup call, then hidden and cleared in onDestroy.
     */
    public transformation.MoreMenuPopup morePopup;
    public View statusBarView;
    // 所有返回的列表
    public List<PushResponse.PushBean.DetailListBean> newsList = new ArrayList<>();
    // 网络数据是否已加载
    public boolean networkLoaded = false;
    public View animView;
    // 新消息
    public View contactLayout;
    public TextView contactCountText;
    public TextView contactTitle;
    public defensive.NotificationHint notificationHint = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bulletin_list;
    }

    @Override
    public void initData() {
        // 基础设置
        initTitleBar();
        initRecyclerView();
        // Runs after initRecyclerView, so the adapter exists before any list state is reset.
        resetState();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        refreshRoot = rootView.findViewById(R.id.refresh_root);
        titleBar = rootView.findViewById(R.id.common_title_bar);
        notificationBar = rootView.findViewById(R.id.notificationBarGroup);
        newsRecyclerView = rootView.findViewById(R.id.newsRecycleView);
        statusBarView = rootView.findViewById(R.id.statu_view_height);
        // 动画控件
        animView = rootView.findViewById(R.id.anim_view);
        contactLayout = rootView.findViewById(R.id.contact_layout);
        contactCountText = rootView.findViewById(R.id.contact_CountTxt);
        contactTitle = rootView.findViewById(R.id.contact_title);
        // 调节图片的宽高
        float pro = stroke.ScreenUtils.getInstance().getDensity(advantage.AppUtils.getContext())*70; // 设置icon的比例
        int wh = (int) pro;
        contactTitle.setCompoundDrawablesWithIntrinsicBounds(null,null
                ,file.DrawableUtils.getScaledDrawable(advantage.AppUtils.getContext(),anything.IconRes.contactIcon,wh),null);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        animLayout = rootView.findViewById(R.id.anim_layout);
        // 点击事件
        rootView.findViewById(R.id.contact_layout).setOnClickListener(this);
        rootView.findViewById(R.id.gotoNotificationSetBtn).setOnClickListener(this);
        rootView.findViewById(R.id.closeNotificationSetBtn).setOnClickListener(this);
        loginText = rootView.findViewById(R.id.tv_message_login_text);
        loginText.setOnClickListener(this);
        // The retry action on the error layout runs the same path as refresh: the bar check first,
        // then cache, then network.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // 订阅消息通道
        weapon.PushClient pushClient = new weapon.PushClient(this);
        pushRepository = new nuclear.PushRepository(pushClient);
        // 屏幕适配.设置顶部高度
        adjustStatusBarHeight();
    }

    @Override
    public void initEvents() {
        // Listens on the message bus for Bundle events and refreshes only while the error layout
        // is visible, so the event retries a failed load without refetching a list that is already
        // shown.
        addDisposable(gradually.MessageBus.getDefault().observe(patient.StringDecoder.decode("", ""), Bundle.class)
        .compose(previous.RxSchedulers.ioMain())
        .subscribe(new EventConsumer<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                // 如果显示网络错误，收到事件就刷新请求。
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    refresh();
                }
            }
        }));
    }

    public final void initTitleBar() {
        ((IconTextView) titleBar.rightText).setTextBold(false);
        titleBar.titleText.setTextSize(19);
        titleBar.titleText.setTextBold(true);
        titleBar.setLeftResource(R.mipmap.a_nav_back, 0);
        titleBar.setExtraViewVisibility(View.GONE);
        titleBar.setAppTitle(R.string.system_bulletin);
        titleBar.setRightResource(R.mipmap.ic_message_more, 0);
        titleBar.setRightButton(true);
        IconTextView rightText = (IconTextView) titleBar.rightText;
        Resources resources = getResources();
        int textColor = R.color.color_b;
        // The same color value is passed for both arguments, so the right text keeps one color in
        // every state.
        rightText.setTextColorValue(resources.getColor(textColor), getResources().getColor(textColor));
        titleBar.setBtnClickListener(new struggle.TitleBarClickListener() {
            @Override
            public void onButtonClick(int id) {
                // The left button closes the host activity; the right button toggles the more-menu
                // popup.
                if (id == R.id.title_left_btn) {
                    getActivity().finish();
                } else if (id == R.id.title_right_btn) {
                    toggleMorePopup();
                }
            }
        });
    }

    /**
     * Calling onHiddenChanged(false) re-checks notification permission, for example after the user
     * returns from settings, before the list is reloaded.
     */
    public void refresh() {// 拉取消息列表
        onHiddenChanged(false);
        loadCachedMessages();
    }

    // 标记全部已读
    public final void markAllRead() {
        // Only a successful result does anything: the list reloads through cache and network, two
        // UserCache counters are set to 0, and a bus event is posted. A failed result is ignored.
        pushRepository.markAllRead(new weapon.PushClient.Callback() {
            @Override
            public void onResult(weapon.PushClient.Result event) {
                if (event.success) {
                    loadCachedMessages();
                    data.UserCache.getInstance().putInt(patient.StringDecoder.decode("", ""), 0);
                    data.UserCache.getInstance().putInt(patient.StringDecoder.decode("", ""), 0);
                    // 发出消息
                    gradually.MessageBus.getDefault().post(patient.StringDecoder.decode("", ""), true);
                }
            }
        });
    }

    public final void toggleMorePopup() {
        if (morePopup == null) {
            // The popup is anchored to the title bar's right button and built once. Its listener
            // handles position 0 (mark all read) and position 1 (message settings, or login for
            // guests).
            morePopup = new transformation.MoreMenuPopup(getActivity(), titleBar.rightButton, R.drawable.a_chartmenu_bg, new car.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, medical.PopupMenuItem item) {
                    if (position == 0) {
                        // 标记全部已读
                        markAllRead();
                        // The contact badge is hidden at once, before the mark-all-read request
                        // returns.
                        contactCountText.setVisibility(View.GONE);
                    } else if (position == 1) {
                        if (define.LoginState.isLoggedIn()) {
                            // 消息偏好设置
                            data.Router.openMessageSettings(getActivity());
                        } else {
                            // Guests are sent to login with arguments 204 and 2, the same call the
                            // login text uses in onClick.
                            data.Router.openLogin(getActivity(), 204, 2);
                        }
                    }

                    // The popup closes after any item is chosen.
                    if (morePopup != null) {
                        morePopup.hidePopup();
                    }
                }
            });
        }
        // Each press of the right button flips the popup between shown and hidden.
        if (!morePopup.isPopupShowing()) {
            morePopup.showPopup(titleBar.rightButton);
        } else {
            morePopup.hidePopup();
        }
    }

    /**
     * Resets a UserCache counter and hides the badge before opening the contacts screen, so the
     * badge is already cleared when the user comes back.
     */
    public void openContacts() {
        // 一键查看全部
        data.UserCache.getInstance().putInt(patient.StringDecoder.decode("", ""), 0);
        contactCountText.setVisibility(View.GONE);
        ContactLauncher factory = new ContactLauncher();
        factory.launch(getActivity());
    }

    public final void resetState() {
        // Clearing the flag lets the next cache read show its list.
        networkLoaded = false;
        // Passing true skips the notification-bar logic in onHiddenChanged, so only the superclass
        // call runs.
        onHiddenChanged(true);
    }

    // RecyclerView基础配制
    public final void initRecyclerView() {
        newsRecyclerView.setNestedScrollingEnabled(false);
        newsAdapter = new NewsAdapter(newsList);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter.setOnItemClickListener(new minister.QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(minister.QuickAdapter adapter, View view, int position) {
                // The clicked item's link URL and title are passed to the detail screen; the
                // fragment's activity must be a sake.BaseActivity, or the cast fails.
                PushResponse.PushBean.DetailListBean bean = (PushResponse.PushBean.DetailListBean) adapter.getItem(position);
                data.Router.openDetail(bean.getLinkUrl(), bean.getTitle(), (sake.BaseActivity) activity);
            }
        });
        newsRecyclerView.setAdapter(newsAdapter);
        // 分割线
        handful.DividerDecoration dividerItem = new handful.DividerDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ResUtils.getDrawable(activity, R.drawable.custom_divider_1));
        newsRecyclerView.addItemDecoration(dividerItem);
    }

    // 基础查询
    public void loadCachedMessages() {
        // Either path ends in requestMessages, so a network fetch follows every cache read. If the
        // cast or the adapter update throws, the catch still makes the request.
        demonstration.ListCache.getInstance().load(getCacheKey(), PushResponse.PushBean.DetailListBean.class, new demonstration.ListCache.LoadCallback() {
            @Override
            public void onLoaded(Object object) {
                try {
                    if (!networkLoaded) {
                        List<PushResponse.PushBean.DetailListBean> cachedList = (List<PushResponse.PushBean.DetailListBean>) object;
                        if (newsAdapter != null) {
                            newsAdapter.setNewData(cachedList);
                        }
                        showList();
                    }
                    // 当前请求模式
                    production.Logger.d(logTag, patient.StringDecoder.decode("", "") + networkLoaded);
                    requestMessages();
                } catch (Exception e) {
                    requestMessages();
                }
            }
        });
    }

    public final void adjustStatusBarHeight() {
        // 屏幕适配.设置顶部高度
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The spacer view is set to the status bar's height so the content starts below it.
        layoutParams.height = stroke.ScreenUtils.getInstance().getStatusBarHeight(statusBarView);
        statusBarView.setLayoutParams(layoutParams);
    }

    public final void showList() {
        // Acts only when the adapter has at least one item; with no data the list, loading and
        // error views are left as they were.
        if (newsAdapter != null && newsAdapter.getData().size() > 0) {
            animView.setVisibility(View.GONE);
            netErrorLayout.setVisibility(View.GONE);
            newsRecyclerView.setVisibility(View.VISIBLE);
            // 设置按钮状态
            if (loginText != null) {
                // The login prompt is visible only to guests.
                loginText.setVisibility(define.LoginState.isLoggedIn() ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final void updateUnreadCount(List<PushResponse.PushBean.DetailListBean> list) {
        // Adds up unread counts across the given items; counts 2, 0 and 3 give 5, and an empty
        // list stores 0.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getUnreadCount();
        }

        // The total goes into UserCache, and the bus event lets the host activity read the new
        // count.
        UserCache.getInstance().putInt(patient.StringDecoder.decode("", ""), count);
        // 新消息需要告知 Activity
        gradually.MessageBus.getDefault().post(patient.StringDecoder.decode("", ""), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only while the fragment is visible and after the activity and bar exist. The bar is
        // shown only when the user has not closed it and system notifications are off.
        if (!hidden && activity != null && notificationBar != null) {
            if (!notificationBarClosed) {
                if (!sudden.NotificationSettings.isEnabled(activity)) {
                    notificationBar.setVisibility(View.VISIBLE);
                } else {
                    notificationBar.setVisibility(View.GONE);
                }
            } else {
                notificationBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭弹出框
        if (morePopup != null) {
            morePopup.hidePopup();
            morePopup = null;
        }
    }

    // 消息缓存的键，登录后按用户区分
    public final String getCacheKey() {
        // Guests share one fixed key; a logged-in user's key is a prefix plus userId, so each
        // account has its own cached list.
        String target = GUEST_CACHE_KEY;
        if (define.LoginState.isLoggedIn()) {
            target = patient.StringDecoder.decode("", "") + UserCache.getInstance().userId;
        }
        return target;
    }

    // 显示加载失败
    public final void showLoadError(String message) {
        if (netErrorLayout != null) {
            // The error text comes from StringStore, not from the message argument; the message is
            // used only for the toast.
            netErrorLayout.setTextValue2(data.StringStore.getInstance().networkErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
        // Hides the list and the loading view so only the error layout is visible.
        newsRecyclerView.setVisibility(View.GONE);
        animView.setVisibility(View.GONE);
        // 消息不为空时提示
        if (!"".equals(message)) {
            showToast(message);
        }
    }

    /**
     * Binds each DetailListBean to item_news_notification: title, summary, time, icon and unread
     * badge.
     */
    public static class NewsAdapter extends minister.QuickAdapter<PushResponse.PushBean.DetailListBean, type.ItemViewHolder> {

        public NewsAdapter(List<PushResponse.PushBean.DetailListBean> list) {
            super(R.layout.item_news_notification, list);
        }

        @Override
        public void convert(type.ItemViewHolder holder, PushResponse.PushBean.DetailListBean bean) {
            holder.setText(R.id.itemNewsTitleTxt,bean.getTitle());
            String summary = bean.getContent();
            // A null or empty summary is replaced with the system_bulletin_empty string.
            if (summary != null && !TextUtils.isEmpty(summary)) {
                holder.setText(R.id.itemNewsInfoTxt, bean.getContent());
            } else {
                holder.setText(R.id.itemNewsInfoTxt, advantage.AppUtils.getString(R.string.system_bulletin_empty));
            }
            holder.setText(R.id.itemNewsTimeTxt, bean.getTime());
            ImageView iconImg = (ImageView) holder.getView(R.id.itemNewsIconImg);
            TextView countView = (TextView) holder.getView(R.id.itemNewsCountTxt);
            // The badge text is always set but is visible only when the unread count is above 0.
            countView.setText(String.valueOf(bean.getUnreadCount()));
            if (bean.getUnreadCount() > 0) {
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
            // Loads the icon from its URL and shows icon_news_place until the image arrives.
            Glide.with(holder.itemView.getContext()).load(bean.getIconUrl()).placeholder(R.mipmap.icon_news_place).into(iconImg);
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gotoNotificationSetBtn) {
            showPermissionDialog();
        } else if (v.getId() == R.id.contact_layout) {
            // 一键查看全部
            openContacts();
        } else if (v.getId() == R.id.closeNotificationSetBtn) {
            // Sets the static flag as well as hiding the bar, so onHiddenChanged keeps it hidden
            // afterwards.
            notificationBarClosed = true;
            notificationBar.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_message_login_text) {
            data.Router.openLogin(getActivity(), 204, 2);
        }
    }

    public void showPermissionDialog() {
        // 通知消息
        if (permissionDialog == null) {
            permissionDialog = new resistance.NotificationSetDialog(activity);
        }
        permissionDialog.show();
    }

    public final void requestMessages() {
        // Builds the repository here if initView has not done so yet, so the fetch always has a
        // client.
        if (pushRepository == null) {
            weapon.PushClient pushClient = new weapon.PushClient(this);
            pushRepository = new nuclear.PushRepository(pushClient);
        }

        pushRepository.fetchMessages(new weapon.PushClient.Callback() {
            @Override
            public void onResult(weapon.PushClient.Result event) {
                if (event.success) {
                    Object object = event.data;
                    if (object instanceof PushResponse) {
                        PushResponse model = (PushResponse) object;
                        PushResponse.PushBean pushBean = model.data;
                        List<PushResponse.PushBean.DetailListBean> filteredList = new ArrayList<>();

                        // For account type 0, only items whose type matches the decoded constant
                        // are kept; other account types keep every item. The account type is read
                        // again for each item.
                        for (int i = 0;i < pushBean.getDetailList().size();i++){
                            if(UserCache.getInstance().getAccountType() == 0){
                                if(pushBean.getDetailList().get(i).getType().equals(patient.StringDecoder.decode("", ""))){
                                    filteredList.add(pushBean.getDetailList().get(i));
                                }

                            }else{
                                filteredList.add(pushBean.getDetailList().get(i));

                            }
                        }
                        // 刷新
                        newsAdapter.setNewData(filteredList);
                        // 条数
                        updateUnreadCount(filteredList);
                        // Set after the adapter update, so any cache read that finishes later
                        // leaves this list alone.
                        networkLoaded = true;
                        // 缓存列表
                        demonstration.ListCache.getInstance().save(getCacheKey(), filteredList);
                        production.Logger.d(logTag, patient.StringDecoder.decode("", "") + pushBean.getPushKey());
                        // Push id, key, topic and channel are copied into UserCache only when the
                        // push key is not equal to "".
                        if (!pushBean.getPushKey().equals("")) {
                            UserCache.getInstance().pushId = pushBean.getPushId();
                            UserCache.getInstance().pushKey = pushBean.getPushKey();
                            UserCache.getInstance().pushTopic = pushBean.getPushTopic();
                            UserCache.getInstance().pushChannel = pushBean.getPushChannel();
                        }
                    }
                } else {
                    // On failure, showLoadError shows the error layout and hides the list.
                    production.Logger.e(event.success + patient.StringDecoder.decode("", "") + event.message);
                    // 显示错误
                    showLoadError(event.message);
                }
                production.Logger.d(logTag, event.success + patient.StringDecoder.decode("", "") + event.message + patient.StringDecoder.decode("", "") + event.code);
                // 显示列表
                showList();
            }
        });
    }
}
