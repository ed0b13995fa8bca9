/*
 * Shows push-notification settings as a list of switches and keeps each switch in step with the
 * server through the shared PushRequester. loadPushList hides the list and queries the requester.
 * On success it shows only the entries whose type equals the JetSelf value; on failure it shows an
 * empty-state layout whose button retries. Each row's CheckBox carries its bean in its tag, and
 * that tag is the gate for requests. It is null while code sets the box, so only user taps reach
 * switchPush, and a failed switch flips the box back. initData relies on initView having already
 * found the views and created the requester.
 */
package administrator.plant.line;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import block.pair.educate.yellow.PushListResponse;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.founder.care.exactly.NoMessageLayout;
import management.sister.mountain.lawyer.AnimLayout;

import pile.ResourceHelper;

public class PushManagerActivity extends sake.BaseActivity {

    public RecyclerView recyclerView;
    public NoMessageLayout noMessageLayout;
    public AnimLayout animLayout;
    /**
     * Given to the adapter when it is created; later loads pass a fresh list to setNewData instead
     * of filling this one.
     */
    public ArrayList<PushListResponse.PushBean.DetailListBean> dataList = new ArrayList<>();
    public weapon.PageController pageController;
    public PushManagerAdapter adapter;
    public nuclear.PushRequester requester;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_manager;
    }

    @Override
    public void initStatusBar() {
        immediate.StatusBarStyler
                .with(this)
                .statusBarColor(R.color.color_e)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .apply();
    }

    @Override
    public void initEvents() {
        // Listens on the app bus for Bundle events keyed by the JetSelf value; the subscription is
        // handed to addDisposable.
        addDisposable(gradually.RxBus.getDefault()
                .toObservable(patient.JetSelf.ventrodorsal("", ""), Bundle.class)
                .compose(previous.RxSchedulers.ioMain())
                .subscribe(new atmosphere.EventConsumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Reloads only while the empty state is showing; the bundle's contents are
                        // not read.
                        if (noMessageLayout != null && noMessageLayout.getVisibility() == View.VISIBLE) {
                            loadPushList();
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        // Uses the requester made in initView, so this must run after initView.
        adapter = new PushManagerAdapter(requester, dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));//创建默认的线性LayoutManager
        recyclerView.setAdapter(adapter);

        handful.ListDivider divider = new handful.ListDivider(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourceHelper.getDrawable(context, R.drawable.custom_divider_1);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        loadPushList();
        setupTitleBar();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.pushManagerRecyclerView);
        noMessageLayout = findViewById(R.id.noMessageLayout);
        animLayout = findViewById(R.id.animLayout);
        pageController = new weapon.PageController(this);
        requester = new nuclear.PushRequester(pageController);
    }

    public void loadPushList() {
        // The list stays hidden until a successful result; animLayout is hidden as soon as any
        // result arrives.
        recyclerView.setVisibility(View.GONE);
        requester.queryPushList(new weapon.PageController.Callback() {
            @Override
            public void onResult(weapon.PageController.Result result) {
                animLayout.setVisibility(View.GONE);
                // A failed request, or data of another type, falls through to the empty state.
                if (result.success && result.data instanceof PushListResponse) {
                    noMessageLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    PushListResponse pushBean = ((PushListResponse) result.data);
                    // With null data the list is still made visible but keeps whatever rows it
                    // already had.
                    if (pushBean.data != null) {
                        ArrayList<PushListResponse.PushBean.DetailListBean> datas = new ArrayList<>();
                        // Keeps only entries whose type matches: of three entries with one match,
                        // the adapter shows one row. With no match the list is shown empty and the
                        // empty state stays hidden.
                        for (int i = 0; i < pushBean.data.getDetailList().size(); i++) {
                            PushListResponse.PushBean.DetailListBean e = pushBean.data.getDetailList().get(i);
                            // equals is called on the constant, so a null type is simply not
                            // matched.
                            if (patient.JetSelf.ventrodorsal("", "").equals(e.getType())) {
                                datas.add(e);
                            }
                        }
                        adapter.setNewData(datas);
                    }
                } else {
                    showNoMessage();
                }
            }
        });
    }

    /**
     * Each view is null-checked before use; the retry button runs loadPushList again, which hides
     * the list until the next result.
     */
    public final void showNoMessage() {
        if (noMessageLayout != null) {
            noMessageLayout.setVisibility(View.VISIBLE);
            noMessageLayout.setBtn((data.AppConfig.getInstance().retryText), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPushList();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 标题栏
     */
    public final void setupTitleBar() {
        titleBar.titleText.setText(advantage.ResUtils.getString(R.string.push_manager));
        titleBar.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setBtnClickListener(new struggle.TitleBtnClickListener() {
            @Override
            public void onBtnClick(int id) {
                // Only the left button closes the screen; other button ids are ignored.
                if (id == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }


    /**
     * Inner class, so each adapter keeps a reference to its activity.
     */
    public class PushManagerAdapter extends minister.RecyclerListAdapter<PushListResponse.PushBean.DetailListBean, type.ListViewHolder> {

        public nuclear.PushRequester requester;

        public PushManagerAdapter(nuclear.PushRequester requester, List<PushListResponse.PushBean.DetailListBean> data) {
            super(R.layout.item_push_manager, data);
            this.requester = requester;
        }

        @Override
        public void convert(type.ListViewHolder holder, PushListResponse.PushBean.DetailListBean pushBean) {
            // Concatenating with "" turns a null name into the text "null" rather than throwing.
            holder.setText(R.id.pushManagerTxt, pushBean.getName() + "");
            CheckBox cb = holder.getView(R.id.pushManagerSwitchBtn);
            // A recycled holder's box would otherwise still carry the previous row's bean, and the
            // setChecked calls below would send a request for it.
            cb.setTag(null); // 绑定时不当作一次切换发请求
            if (patient.JetSelf.ventrodorsal("", "").equals(pushBean.getStatus())) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
            // From here on, taps on this box reach the listener with this row's bean.
            cb.setTag(pushBean);
        }

        @Override
        public type.ListViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            type.ListViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            CheckBox cb = baseViewHolder.getView(R.id.pushManagerSwitchBtn);
            // Attached once per holder at creation; the row it acts on is read from the tag at tap
            // time, not captured here.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // The tag holds a bean only for user taps, not during binding or a revert.
                    if (buttonView.getTag() instanceof PushListResponse.PushBean.DetailListBean) {
                        PushListResponse.PushBean.DetailListBean bean = (PushListResponse.PushBean.DetailListBean) buttonView.getTag();
                        if (isChecked) {
                            bean.setStatus(patient.JetSelf.ventrodorsal("", ""));
                        } else {
                            bean.setStatus(patient.JetSelf.ventrodorsal("", ""));
                        }
                        // 开关请求失败时恢复原状态
                        requester.switchPush(isChecked, bean.getId(), new weapon.PageController.Callback() {
                            @Override
                            public void onResult(weapon.PageController.Result result) {
                                if (!result.success) {
                                    // 恢复时不再当作一次切换发请求
                                    buttonView.setTag(null);
                                    // Puts the box back to its state before the tap; with the tag
                                    // null, this change sends no new request.
                                    buttonView.setChecked(!isChecked);
                                    // Re-attaching the bean lets later taps on this box send
                                    // requests again.
                                    buttonView.setTag(bean);
                                }
                            }
                        });
                    }

                }
            });
            return baseViewHolder;
        }
    }
}
