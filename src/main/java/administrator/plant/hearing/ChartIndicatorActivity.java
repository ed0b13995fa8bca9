/*
 * Runs a full-width, left-aligned side sheet with two four-column grids of chart indicator labels,
 * main and sub, plus a switch that shows or hides the sub indicator. quietly.ChartSettings
 * supplies the labels and maps a tapped index to an indicator. loose.ChartSettings stores and
 * applies the current choices, and the grids highlight those choices. A swipe reported with edge
 * flag 2 posts the last tapped sub-indicator index on the message bus. Back presses and unconsumed
 * touch releases close the sheet with scrollToFinish.
 */
package administrator.plant.hearing;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.FontManager;

import hyh.ph.bn.R;

import immediate.StatusBarHelper;

import management.founder.care.original.WearHandful;

import script.entertainment.SwipeLayout;

import stroke.ScreenUtils;

public class ChartIndicatorActivity extends small.SwipeBaseActivity {
    public SwipeLayout swipeLayout;
    public RecyclerView.Adapter firstAdapter, secondAdapter;
    public RecyclerView firstList, secondList;
    public View bottomView,
            dialogLayout;
    public WearHandful secondSwitch;  //副指标开关
    public String[] firstItems = null, secondItems = null;
    public int spanCount = 4;
    /**
     * Stays -1 until a sub indicator is tapped; main-indicator taps never change it. This value is
     * what the swipe listener posts.
     */
    public int selectedIndex = -1;

    public int layoutRes() {
        return R.layout.dialog_chart_k_indicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        //侧滑布局
        swipeLayout = getSwipeLayout();
        swipeLayout.setEnableGesture(true);
        // Edge size is 100 times the screen density, so on a density-3 screen the gesture edge is
        // 300 px wide.
        int pix = (int) (ScreenUtils.getInstance().getDensity(this) * 100);
        swipeLayout.setEdgeSize(pix);
        swipeLayout.setShadow(R.drawable.transparent_bg, 2);
        swipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onSwipe(int edgeFlag, float fractionTouchedEdge) {
                if (edgeFlag == 2) {
                    // Posted on every swipe callback with edge flag 2, not only once per gesture.
                    gradually.MessageBus.getDefault().post(patient.StringDecoder.decode("",""), selectedIndex);
                }
            }

            @Override
            public void onEdgeTouch(int state) {

            }

            @Override
            public void onSwipeOverThreshold() {

            }
        });
        initTitle();
        initLists();
    }

    public void initTitle() {
        StatusBarHelper.with(this).transparentBar().fitWindow(true).darkIcons(true).apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatusBarHelper.with(this).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Edge tracking is set again on every resume.
        swipeLayout.setEdgeTrackingEnabled(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = ScreenUtils.getInstance().getScreenWidth(this);
        // The window spans the screen width and full height, anchored left on a transparent
        // background. The slide animation is skipped only on API level 26.
        getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.color.transparent));
        if (Build.VERSION.SDK_INT != 26) {
            getWindow().setWindowAnimations(R.style.LeftAnimation); //添加动画
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach here only if no child consumed them, so releasing on empty space closes
        // the sheet. The event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollToFinish();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back closes through the same scroll-out path instead of the default finish.
        scrollToFinish();
    }


    public void initLists() {
        bottomView = findViewById(R.id.bottom_view);
        dialogLayout = findViewById(R.id.dialog_layout);
        dialogLayout.setBackgroundColor(shoulder.ThemeColors.getInstance().backgroundColor);
        bottomView.setVisibility(View.VISIBLE);

        //主指标
        firstItems = quietly.ChartSettings.getInstance().getMainIndicators();  //主指标标签
        //副指标
        secondItems = quietly.ChartSettings.getInstance().getSubIndicators();  //副指标标签

        firstList = findViewById(R.id.pop_list);
        // Both grids use the same adapter; the boolean picks main or sub settings for both
        // highlighting and taps.
        firstAdapter = new ItemAdapter(this, true, firstItems);
        firstList.setAdapter(firstAdapter);
        firstList.addItemDecoration(new thing.SpaceItemDecoration(ScreenUtils.getInstance().dp2px(10, this)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        firstList.setLayoutManager(layoutManager);

        secondList = findViewById(R.id.pop_second_list);
        secondAdapter = new ItemAdapter(this, false, secondItems);
        secondList.setAdapter(secondAdapter);
        secondList.addItemDecoration(new thing.SpaceItemDecoration(ScreenUtils.getInstance().dp2px(10, this)));
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, spanCount);
        secondList.setLayoutManager(layoutManager1);

        //副指标显示状态
        secondSwitch = (WearHandful) findViewById(R.id.second_switch);
        secondSwitch.setLeftResource(R.string.btn_hide);
        secondSwitch.setRightResource(R.string.btn_show);
        // Starts from the stored visibility; the left button hides the sub indicator and any other
        // id shows it.
        secondSwitch.setChecked(loose.ChartSettings.getInstance().isSubIndicatorShown());
        secondSwitch.setBtnClickListener(new struggle.OnBtnClickListener() {
            @Override
            public void onBtnClick(int viewId) {
                if (viewId == R.id.btn_left) {
                    loose.ChartSettings.getInstance().setSubIndicatorShown(false);
                } else {
                    loose.ChartSettings.getInstance().setSubIndicatorShown(true);
                }
            }
        });
    }

    /**
     *  指标列表适配器
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        public String[] items = null; //标签列表
        public LayoutInflater inflater;
        public boolean isPrimary;     //是否为主指标

        public ItemAdapter(Activity activity, boolean isPrimary, String[] items) {
            inflater = LayoutInflater.from(activity);
            this.isPrimary = isPrimary;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null label array gives an empty grid.
            return items != null ? items.length : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public String getItem(int position) {
            // Positions out of range return null instead of throwing.
            return (position >= 0 && position < items.length) ? items[position] : null;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            if (holder.titleView != null) {
                holder.titleView.setText(getItem(position));
                // The position is stored as the view's tag so the holder's click handler can read
                // which label was tapped.
                holder.titleView.setTag(position);
                if (isPrimary) { //是否为主指标
                    // A label is highlighted when it equals the currently stored indicator of its
                    // kind.
                    if (loose.ChartSettings.getInstance().getMainIndicator().equals(getItem(position))) {
                        holder.titleView.setSelected(true);
                    } else {
                        holder.titleView.setSelected(false);
                    }
                } else {
                    if (loose.ChartSettings.getInstance().getSubIndicator().equals(getItem(position))) {
                        holder.titleView.setSelected(true);
                    } else {
                        holder.titleView.setSelected(false);
                    }
                }
            }
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(
                    R.layout.list_item_chart_indic, parent, false);
            return new ItemHolder(itemView);
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ItemHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                // The shared typeface is applied only when one has been loaded; otherwise the
                // layout's font stays.
                if (FontManager.getInstance().typeface != null) {
                    titleView.setTypeface(FontManager.getInstance().typeface);
                }
                titleView.setOnClickListener(view -> onItemClick(view));
            }

            private void onItemClick(View view) {
                // Rapid repeated taps are dropped.
                if (campus.ClickUtils.isFastClick()) return;
                int index = (int) titleView.getTag();
                if (isPrimary) { //是否为主指标
                    // The tapped index goes through quietly.ChartSettings to get the indicator
                    // value, which is stored and then applied.
                    loose.ChartSettings.getInstance().setMainIndicator(quietly.ChartSettings.getInstance().getMainIndicator(index));  //更改主指标
                    loose.ChartSettings.getInstance().applyMainIndicator();
                } else {
                    loose.ChartSettings.getInstance().setSubIndicator(quietly.ChartSettings.getInstance().getSubIndicator(index));  //更改副指标
                    loose.ChartSettings.getInstance().applySubIndicator();
                    selectedIndex = index;
                }
                // All cells are rebound so the highlight moves to the new choice.
                notifyDataSetChanged(); //刷新状态
            }
        }
    }
}
