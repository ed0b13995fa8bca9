/*
 * Makes a vertical layout whose first child is a refresh header hidden above the top by a negative
 * top margin, and whose second child is the scrolling content. When the content sits at its top
 * and the finger moves down far enough, the layout takes over the gesture and slides the header
 * down by half the drag distance. While it slides, it moves between the states pulling, ready to
 * release, refreshing and done, updating the header's arrow, progress and tip for each one.
 * Releasing in the ready state calls the refresh listener and keeps the header fully shown until
 * onRefreshComplete hides it. Nothing happens until both setPullDownElastic and setRefreshListener
 * have been called.
 */
package design.drug.narrow.propose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import face.RefreshHeader;
import hyh.ph.bn.R;
import patient.StringCodec;
import production.LogUtil;

/**
 * <p>
 * 下拉刷新
 */
public class PullRefreshLayout extends LinearLayout {

    public final static String TAG = StringCodec.decode("", "");

    // 刷新状态
    private final static int STATE_READY = 0;
    /**
     * Pulled down, but not yet far enough for release to refresh.
     */
    private final static int STATE_NORMAL = 1;
    private final static int STATE_REFRESHING = 2;
    /**
     * Header collapsed or collapsing; a new downward drag moves it back to the pulling state.
     */
    private final static int STATE_DONE = 3;

    public String pullTip = StringCodec.decode("", "");
    public String releaseTip = StringCodec.decode("", "");
    public String loadingTip = StringCodec.decode("", "");


    public RefreshHeader header;

    /**
     * Top margin that keeps the header out of view; setPullDownElastic replaces it with minus the
     * header height.
     */
    public int hiddenMargin = -60;
    public int headerHeight;
    /**
     * Y position where the drag was intercepted; every header offset is measured from it.
     */
    public int startY;
    /**
     * Because it starts at STATE_READY, the first small downward drag switches to STATE_NORMAL
     * with change true and plays rotateDown.
     */
    public int state;


    public RotateAnimation rotateUp;
    public RotateAnimation rotateDown;

    /**
     * Y of the last ACTION_DOWN, used only for the interception threshold.
     */
    public int touchDownY = 0;
    /**
     * True from interception until ACTION_UP; handleTouch moves the header only while it is set.
     */
    public boolean dragging = false;


    public OnRefreshListener refreshListener;

    public PullRefreshLayout(Context context) {
        super(context);
        initAnimations();
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    @Override
    public void computeScroll() {
    }

    public boolean canPullDown(PullRefreshLayout mListView) {
        // Fallback used by isAtTop when the content is neither a list nor a ScrollView; returning
        // false blocks pulling for such content unless a subclass overrides it.
        return false;
    }

    /**
     * 初始化header高度和topmargin
     */
    public void setPullDownElastic(RefreshHeader header) {
        this.header = header;
        this.headerHeight = header.getHeaderHeight();
        this.hiddenMargin = -headerHeight;
        LayoutParams marginParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, headerHeight);
        marginParams.topMargin = hiddenMargin;
        // Inserted at index 0, so the content must be the child at index 1 for isAtTop to inspect
        // it; the margin of minus its height hides it exactly.
        addView(this.header.getView(), 0, marginParams);
    }

    public void setRefreshTips(String pullTip, String releaseTip, String loadingTip) {
        this.pullTip = pullTip;
        this.releaseTip = releaseTip;
        this.loadingTip = loadingTip;
    }


    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public final void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * 刷新完成：收起头部，可再次下拉刷新
     */
    public void onRefreshComplete() {
        // Setting DONE means the next downward drag goes through the DONE-to-NORMAL step.
        state = STATE_DONE;
        setMargin(hiddenMargin);
        setState(state, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = (int) ev.getY();
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            // 处于最顶部
            if (isAtTop() && ((int) ev.getY() - touchDownY) >= (headerHeight / 6)) {
                // 监听有效
                if (refreshListener != null && header != null) {
                    dragging = true;
                    startY = (int) ev.getY();
                    // Returning true takes the gesture away from the content, so the following
                    // moves arrive at onTouchEvent.
                    return true;
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    // 检测是否到达ListView的顶部
    public final boolean isAtTop() {
        if (PullRefreshLayout.this.getChildCount() > 1) {
            View childView = PullRefreshLayout.this.getChildAt(1);
            if (childView instanceof AbsListView) {
                AbsListView absListView = (AbsListView) childView;
                View firstChild = absListView.getChildAt(0);
                if (firstChild == null) {
                    // 列表为空时视为处于顶部
                    return absListView.getFirstVisiblePosition() == 0;
                }
                // Counts as top when the first item is position 0 and its top lies within 3 px of
                // the list's top padding.
                return Math.abs(firstChild.getTop() - absListView.getListPaddingTop()) < 3
                        && absListView.getFirstVisiblePosition() == 0;
            } else if (childView instanceof ScrollView) {
                return childView.getScrollY() == 0;
            }
        }
        return canPullDown(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackEvent(ev);
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    public final void trackEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
    }

    public final void handleTouch(MotionEvent ev) {
        // Without a listener or header, touch events are left to the default handling.
        if (refreshListener == null || header == null) {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Header movement is half the finger distance: with a 120 px header, a 100 px drag
                // gives margin -120 + 50 = -70 and stays NORMAL, while a 240 px drag reaches 120
                // and switches to READY.
                final int curY = (int) ev.getY();
                //正在刷新不做处理
                if (state != STATE_REFRESHING) {
                    //确保是在下拉事件
                    if (dragging) {
                        // Pulling back below the threshold from READY returns to NORMAL with
                        // change true, which rotates the arrow back; moving to or above the start
                        // point instead collapses to DONE.
                        if (state == STATE_READY) {
                            if (((curY - startY) / 2 < headerHeight) && (curY - startY) > 0) {
                                state = STATE_NORMAL;
                                setState(state, true);
                                LogUtil.log(TAG, StringCodec.decode("", ""));
                            } else if (curY - startY <= 0) {
                                state = STATE_DONE;
                                setState(state, false);
                                LogUtil.log(TAG, StringCodec.decode("", ""));
                            }
                        }
                        if (state == STATE_DONE && curY - startY > 0) {
                            state = STATE_NORMAL;
                            setState(state, false);
                        }
                        // Runs after the READY and DONE checks within the same event, so a state
                        // set just above is checked again here against the same offset.
                        if (state == STATE_NORMAL) {
                            if ((curY - startY) / 2 >= headerHeight) {
                                state = STATE_READY;
                                setState(state, false);
                                LogUtil.log(TAG, StringCodec.decode("", ""));
                            } else if (curY - startY <= 0) {
                                state = STATE_DONE;
                                setState(state, false);
                                LogUtil.log(TAG, StringCodec.decode("", ""));
                            }
                        }
                        // 滚动头部
                        if (curY - startY > 0) {
                            setMargin(hiddenMargin + (curY - startY) / 2);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // Moves are ignored while refreshing, and releasing during a refresh changes
                // nothing; only onRefreshComplete ends that state.
                if (state != STATE_REFRESHING && dragging) {
                    if (state == STATE_DONE) {
                        setMargin(hiddenMargin);
                    }
                    if (state == STATE_NORMAL) {
                        state = STATE_DONE;
                        setMargin(hiddenMargin);
                        setState(state, false);
                        LogUtil.log(TAG, StringCodec.decode("", ""));
                    }
                    if (state == STATE_READY) {
                        state = STATE_REFRESHING;
                        // A margin of 0 shows the full header for the whole refresh.
                        setMargin(0);
                        setState(state, false);
                        onRefresh();
                        LogUtil.log(TAG, StringCodec.decode("", ""));
                    }
                }
                // Cleared on every release, so the next gesture must pass the interception
                // threshold again.
                dragging = false;
                break;
        }
    }

    /**
     * 箭头动画
     */
    public final void initAnimations() {
        //上箭头旋转动画(导致-180度)
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(250);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200);
        rotateDown.setFillAfter(true);
    }

    public final void setState(int state, boolean change) {
        // The header is notified first, then its parts are updated for the state; change only
        // matters for NORMAL, where it decides whether the arrow rotates back.
        header.onStateChanged(state, change);
        // 判断状态
        switch (state) {
            case STATE_READY:
                header.setArrowVisibility(View.VISIBLE);
                header.setProgressVisibility(View.GONE);
                header.setTipVisibility(View.VISIBLE);
                // Tip texts come from string resources passed through TextConverter.
                String releaseTip = chairman.TextConverter.convert(getContext().getResources().getString(R.string.listview_header_hint_ready));
                header.setTip(releaseTip);
                header.updateView();
                header.startArrowAnimation(rotateUp);
                LogUtil.log(TAG, StringCodec.decode("", ""));
                break;
            case STATE_NORMAL:
                // 下拉
                header.setArrowVisibility(View.VISIBLE);
                header.setProgressVisibility(View.GONE);
                header.setTipVisibility(View.VISIBLE);
                String pullTip = chairman.TextConverter.convert(getContext().getResources().getString(R.string.listview_header_hint_normal));
                header.setTip(pullTip);
                header.updateView();
                if (change) {
                    header.startArrowAnimation(rotateDown);
                }
                LogUtil.log(TAG, StringCodec.decode("", ""));
                break;
            case STATE_REFRESHING:
                header.setArrowVisibility(View.GONE);
                header.setProgressVisibility(View.VISIBLE);
                header.setTipVisibility(View.VISIBLE);
                String loadingTip = chairman.TextConverter.convert(getContext().getResources().getString(R.string.listview_header_hint_loading));
                header.setTip(loadingTip);
                header.updateView();
                LogUtil.log(TAG, StringCodec.decode("", ""));
                break;
            case STATE_DONE:
                // 隐藏
                header.setProgressVisibility(View.GONE);
                header.updateView();
                String doneTip = chairman.TextConverter.convert(getContext().getResources().getString(R.string.listview_header_hint_done));
                header.setTip(doneTip);
                LogUtil.log(TAG, StringCodec.decode("", ""));
                break;
        }
    }

    private void setMargin(int margin) {
        // The cast needs the LinearLayout params given in setPullDownElastic, and header must be
        // set before this is called, for example before onRefreshComplete.
        LayoutParams layoutParams = (LayoutParams) header.getView().getLayoutParams();
        layoutParams.topMargin = margin;
        header.getView().setLayoutParams(layoutParams);
        header.getView().invalidate();
    }

    /**
     * Invoked once for each release made in the ready state, with this layout as the argument.
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh(PullRefreshLayout mListView);
    }
}
