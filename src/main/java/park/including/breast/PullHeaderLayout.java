/*
 * Adds a hand-driven pull header on top of SmartRefreshLayout. dispatchTouchEvent watches each
 * gesture and, while scrollStatus is true, passes the vertical drag distance to handlePull. On
 * release at scroll position zero it passes that distance to onPullRelease. setView must run
 * first, because it supplies the header, status text and progress bar and derives triggerHeight,
 * which every later step reads. The header's height follows half the drag up to a cap, and a
 * release past the threshold calls the RefreshCallback, shows loading and then done text, and
 * animates the header back to zero.
 */
package park.including.breast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hyh.ph.bn.R;

import patient.StringCodec;

import stroke.ScreenUtils;

public class PullHeaderLayout extends SmartRefreshLayout {

	public static String tag = StringCodec.decode("", "");

	public Context context;
	public ProgressBar progressBar;
	public TextView statusText;

	/**
	 * Stays 0 until setView computes it; the threshold checks in updateHeader and onPullRelease
	 * compare against twice this value.
	 */
	public int triggerHeight = 0;
	/**
	 * Time in milliseconds between firing the refresh callback and switching the header to its
	 * done state.
	 */
	public int delayMillis = 2000;

	public View headerView;

	/**
	 * Gate set from outside through setScrollStatus; while false, the touch handling leaves the
	 * header untouched.
	 */
	public boolean scrollStatus;
	
	/**
	 * Coordinates of the last ACTION_DOWN; move and up deltas are measured from this origin.
	 */
	public int downX = 0;
	public int downY = 0;

	public RefreshCallback refreshCallback;

	public interface RefreshCallback {
		void onRefresh();
	}

	public PullHeaderLayout(Context context) {
		super(context);
		this.context = context;
	}

	public PullHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Makes the protected onDetachedFromWindow callable from outside the view.
	 */
	public void detachFromWindow() {
		onDetachedFromWindow();
	}

	public void setScrollStatus(boolean scrollStatus) {
		this.scrollStatus = scrollStatus;
	}

	/**
	 * Stores the RefreshCallback that onPullRelease calls on a release past the threshold; it does
	 * not register a scroll listener.
	 */
	public void setOnScrollChangeListener(RefreshCallback refreshCallback) {
		this.refreshCallback = refreshCallback;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		int x, y;
		switch (action) {

			case MotionEvent.ACTION_DOWN: {
				// 记录起始位置
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				x = (int) ev.getX() - downX;
				y = (int) ev.getY() - downY;

				// 纵向滑动距离大于横向时才处理头部
				if (Math.abs(y) > Math.abs(x) && scrollStatus) {
					this.handlePull(y);
				}
				break;
			}

			case MotionEvent.ACTION_UP: {
				y = (int) ev.getY() - downY;
				// A release only counts while the layout is not scrolled, so lifting a finger
				// after scrolling content does not trigger the header.
				if (getScrollY() == 0 && scrollStatus) {
					this.onPullRelease(y);
				}
				break;
			}
		}

		// Every event still reaches SmartRefreshLayout, so its own gesture handling runs alongside
		// the header logic.
		return super.dispatchTouchEvent(ev);
	}

	/* 外部调用设置 */
	public void setView(View view, TextView statusText, ProgressBar progressBar) {
		headerView = view;
		this.statusText = statusText;
		this.progressBar = progressBar;
		// Doubles the header height plus 25 dp; for example, a 100 px header at density 2 gives
		// (100 + 50) * 2 = 300.
		triggerHeight = (ScreenUtils.getInstance().getViewHeight(view) + dpToPx(context, 25)) * 2;
	}

	/* 下拉监听 */
	public final void handlePull(int deltaY) {
		// An upward or zero drag hides the header at once instead of resizing it.
		if (deltaY > 0) {
			updateHeader(deltaY, 0);
		} else {
			headerView.setVisibility(GONE);
		}
	}

	/* 拉动结束 */
	public final void onPullRelease(int deltaY) {
		// The threshold is twice triggerHeight; with triggerHeight 300, a release at 599 px
		// collapses without refreshing, and 600 or more starts a refresh.
		if (deltaY < triggerHeight * 2) {
			hideHeader(false);
		} else {
			statusText.setText(advantage.ResUtils.getString(R.string.listview_header_hint_loading_1));
			refreshCallback.onRefresh();
			// Handler() binds to the calling thread's looper, which for touch dispatch is the main
			// thread, so the delayed view updates run there.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.a_icon_more_loading_finish));
					progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.a_icon_more_loading_finish));
					statusText.setText(advantage.ResUtils.getString(R.string.listview_header_hint_done));
					// Passing true adds a 500 ms start delay, so the header collapses about
					// delayMillis + 500 ms after release, with the done text visible meanwhile.
					hideHeader(true);
				}
			}, delayMillis);
		}
	}

	/* 动态更新Header控件 */
	@SuppressLint("ResourceType")
	public final void updateHeader(int deltaY, int imageId) {
		headerView.setVisibility(View.VISIBLE);

		// Resets the rotating drawables on each drag update, replacing the finish icon left by an
		// earlier refresh.
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_rotate_white));
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_rotate_white));

		int realHeight = triggerHeight;

		// Past the threshold the height is capped at triggerHeight; below it the header is half
		// the drag, so deltaY 400 gives 200 px.
		if (deltaY > triggerHeight * 2) {
			// 达到触发高度
			statusText.setText(advantage.ResUtils.getString(R.string.listview_header_hint_ready));
		} else {
			statusText.setText(advantage.ResUtils.getString(R.string.listview_header_hint_normal));
			realHeight = deltaY / 2;
		}

		// 实时更新
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		lp.height = Math.round(realHeight);
		headerView.setLayoutParams(lp);
	}

	/* 关闭下拉 */
	public final void hideHeader(boolean refresh) {
		// Starts from the header's current measured height, so it shrinks from wherever the drag
		// left it.
		int height = headerView.getHeight();
		ValueAnimator va = animateHeight(headerView, height, 0);
		va.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Set to GONE only after the height reaches 0, so the shrink stays visible.
				headerView.setVisibility(GONE);
			}
		});

		if (refresh) {
			va.setStartDelay(500);
		}

		va.start();
	}

	/* 像素转换 */
	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to nearest: 25 dp at density 1.5 is 37.5 + 0.5,
		// giving 38 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/* 高度动画参数 */
	public static ValueAnimator animateHeight(final View view, int from, int to) {
		// Returned unstarted so callers can add listeners or a start delay first; each frame
		// writes the animated int into the view's layout height.
		ValueAnimator anim = ValueAnimator.ofInt(from, to);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int height = (Integer) animation.getAnimatedValue();
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height = height;
				view.setLayoutParams(layoutParams);
			}
		});
		return anim;
	}
}
