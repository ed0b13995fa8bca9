/*
 * Collapsible pull-to-refresh header whose inflated child's height is the visible part. A list
 * drives it by calling moveHeader with drag distances, which resize the child and switch between
 * reset and ready around headerHeight. checkRelease on finger-up decides whether to enter
 * refreshing, then animates to headerHeight or 0. onRefreshComplete stamps the time, shows the
 * done state, and later collapses the header and resets it.
 */
package equal.detect.nine.contest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import blow.DateFormatter;

import ui.label.text.decode.DecodeTextView;

import hyh.ph.bn.R;

import java.util.Date;

public class PullRefreshHeader extends LinearLayout {

    /**
     * State values 0 to 3; refee (3) is refresh-done. moveHeader and checkRelease compare states
     * by numeric order, so the numbering matters.
     */
    protected static final int normal = 0; // 复位
    protected static final int ready = 1; // 释放刷新
    protected static final int refreshing = 2; // 刷新中
    public final int rotationAngle = 180;// 箭头翻转角度
    public DecodeTextView textView; // 文字提示
    public DecodeTextView timeView; // 时间
    public ImageView arrowView; // 箭头
    public ProgressBar progressBar; // 进度条
    public Animation rotateUp; // 旋转动画
    public Animation rotateDown;// 旋转动画
    public int state = normal; // 当前状态
    public LinearLayout headerView; // 下拉头部
    /**
     * Height measured once at construction. It is the pull distance past which the header becomes
     * ready, and the height kept open while refreshing.
     */
    public int headerHeight;
    protected static final int refee = 3; // 刷新完成
    /**
     * Null until the first getRefreshTimeText call; updateTimeText does nothing while it is null.
     */
    public Date lastRefreshTime; // 上次刷新时间

    public PullRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public int getState() {
        return state;
    }

    public void setArrowImageView(int resid) {
    }

    /**
     * The inflated header is added with height 0, so the header starts fully collapsed.
     * findViewById works on the hint, arrow and time views only because headerView is already a
     * child at that point.
     */
    public void initView(Context context) {

        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.listview_header, null);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(0, 0, 0, 0);
        setLayoutParams(mLayoutParams);
        setPadding(0, 0, 0, 0);
        addView(headerView, new LayoutParams(
                LayoutParams.FILL_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        textView = (DecodeTextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
        timeView = (DecodeTextView) findViewById(R.id.xlistview_header_time);
        rotateUp = new RotateAnimation(0f, -rotationAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-rotationAngle, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
        measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerHeight = getMeasuredHeight();
    }

    /**
     * @param header 头部可见高度，小于 0 时按 0 处理
     */
    public void setVisibleHeight(int header) {
        // Negative heights are clamped, so dragging up can at most collapse the header to 0.
        if (header < 0) header = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = header;
        headerView.setLayoutParams(lp);
    }

    /**
     * @return 头部可见高度
     */
    public int getVisibleHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        return lp.height;
    }

    /**
     * @param state 0 复位，1 松开刷新，2 刷新中，3 刷新完成
     */
    public void setState(int state) {
        // Repeating the current state is a no-op; subclasses rely on the same early return.
        if (state == this.state) return;
        switch (state) {
            case normal:
                textView.setEncodeText(R.string.listview_header_hint_normal);
                break;
            case ready:
                if (this.state != ready) {
                    textView.setEncodeText(R.string.listview_header_hint_ready);
                }
                break;
            case refreshing:
                textView.setEncodeText(R.string.listview_header_hint_loading);
                break;
            case refee:
                textView.setEncodeText(R.string.listview_header_hint_done);
                break;
        }
        this.state = state;
    }

    /**
     * 更新时间文字
     */
    public void updateTimeText() {
        if (lastRefreshTime != null) {
            String today = chairman.TextConverter.convert(getContext().getString(R.string.listview_header_time_today));
            timeView.setText(today + "  " + DateFormatter.getInstance().formatTime(lastRefreshTime));
        }
    }

    // 返回刷新时间文字，首次调用时只记录时间
    public String getRefreshTimeText(Date lastRefreshTime) {
        if (this.lastRefreshTime == null) {
            this.lastRefreshTime = lastRefreshTime;
            return DateFormatter.getInstance().formatDate(new Date());
        }
        this.lastRefreshTime = new Date();
        // 当前 保存的时间
        return chairman.TextConverter.convert(getContext().getString(R.string.listview_header_time_today)) + "  " + DateFormatter.getInstance().formatTime(this.lastRefreshTime);
    }


    /**
     * @param delta 滑动距离 下拉
     */
    public void moveHeader(float delta) {
        // The header only reacts when it is already open or the drag is downward. For example,
        // visible 100 with delta 30.7 gives 130; with headerHeight 120 that makes the state ready.
        // Refreshing and done are never changed here.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= ready) {
                if (getVisibleHeight() > headerHeight) {
                    setState(ready);
                } else {
                    setState(normal);
                }
            }
        }
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The done text stays up for 200 ms before the header hides.
        timeView.setText(getRefreshTimeText(new Date()));
        setState(refee);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideHeader();
            }
        }, 200);
    }

    /**
     * 隐藏头部
     */
    public void hideHeader() {
        // The state resets 500 ms later, after the 300 ms collapse animation has had time to
        // finish.
        animateVisibleHeight(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(normal);
            }
        }, 500);
    }

    /**
     * 以动画方式改变头部可见高度
     */
    public final void animateVisibleHeight(int visibleHeight) {
        // Each animation frame sets the visible height directly, from the current height to the
        // target over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), visibleHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                setVisibleHeight(value);
            }
        });
        animator.start();
    }

    /**
     * 松手时判断是否进入刷新状态
     *
     */
    public boolean checkRelease() {
        boolean b = false;
        getVisibleHeight();
        // Refreshing starts only from reset or ready and only when pulled past headerHeight. If it
        // is already refreshing, this returns false but still snaps the header back to
        // headerHeight.
        if (getVisibleHeight() > headerHeight && state < refreshing) {
            setState(refreshing);
            b = true;
        }
        animateVisibleHeight(state == refreshing ? headerHeight : 0);
        return b;
    }
}
