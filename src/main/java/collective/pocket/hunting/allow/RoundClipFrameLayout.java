/*
 * Draws a rounded 5dp cutout through the background and treats taps inside it as region clicks.
 * init wraps the existing background in a CutoutDrawable. setView records the target view's bounds
 * in the left/top/right/bottom fields. onLayout turns those bounds into the cutout path.
 * onTouchEvent reports ACTION_DOWN presses inside the same bounds to the listener.
 */
package collective.pocket.hunting.allow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import employment.CutoutDrawable;

import struggle.OnRegionClickListener;

public class RoundClipFrameLayout extends FrameLayout {
  public OnRegionClickListener clickListener;
  public CutoutDrawable clipHelper;
  public View targetView;
  /**
   * Cutout bounds in this layout's pixel coordinates, set only by setView; all zero until then.
   */
  public int left = 0, top = 0, right = 0, bottom = 0;
  public Context hostContext;


  public RoundClipFrameLayout(Context context) {
    super(context);
    hostContext = context;
    init(context, null, 0);
  }

  public RoundClipFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    hostContext = context;
    init(context, attrs, 0);
  }

  public RoundClipFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    hostContext = context;
    init(context, attrs, defStyle);
  }

  public void setClickListener(OnRegionClickListener listener) {
    this.clickListener = listener;
  }


  @SuppressLint("NewApi")
  public final void init(Context context, AttributeSet attrs, int defStyle) {
    // Wraps whatever background the layout already has so the cutout is drawn over it.
    clipHelper = new CutoutDrawable(getBackground());
    setBackground(clipHelper);
  }


  /**
   * Rounds to the nearest pixel, e.g. 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, cast to 14.
   */
  public int dpToPx(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }

  @SuppressLint("NewApi")
  public final void updateClipPath() {
    // 创建裁剪路径
    Path path = null;
    // Without a target view no path is built, so the drawable keeps its previous cutout.
    if (targetView != null) {
      path = new Path();
      path.addRoundRect(left, top, right, bottom, dpToPx(hostContext,5), dpToPx(hostContext,5), Path.Direction.CW);
    }

    if (path != null) {
      clipHelper.setCutoutPath(path);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The path is rebuilt here from the fields, not from onLayout's own parameters, which only
    // shadow them.
    updateClipPath();
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      float x = event.getX();
      float y = event.getY();
      // Edges count as inside, so the test matches the rounded path's outer rectangle rather than
      // its corners.
      if (x >= this.left && x <= this.right && y >= this.top && y <= this.bottom) {
        // 处理点击事件
        if (clickListener != null) {
          clickListener.onRegionClick(0);
        }
        // A press inside the region is consumed even with no listener, so the frame's own handling
        // never sees it.
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  public void setView(View view, int left, int top) {
    this.targetView = view;
    this.left = left;
    this.top = top;
    // If the view has not been measured, its width and height are 0 and the region collapses to a
    // point at (left, top).
    this.right = left + view.getWidth();
    this.bottom = top + view.getHeight();
    // This only redraws; the new bounds reach the cutout path on the next onLayout.
    invalidate();
  }

}
