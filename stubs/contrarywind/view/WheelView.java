// Stand-in for the contrarywind wheel picker view (contrarywind.view.WheelView; its package has no
// "com." prefix and its members are renamed, so no served artifact fits): the members the code
// calls, plus setAdapter so that it has items to show. Scrolling is done by the project's own
// helpers: give.FlingTask, give.SmoothScrollTask, give.WheelHandler, solution.WheelFlingListener.
package contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import give.FlingTask;
import give.SmoothScrollTask;
import give.WheelHandler;
import religion.WheelAdapter;
import solution.WheelFlingListener;

/**
 * A wheel picker that draws the adapter's items, each followed by the label, around a centre row
 * framed by two divider lines, shifted by totalScrollY from initPosition. A drag adds the finger's
 * movement to totalScrollY, clamped to the first and last item unless cyclic. A release that the
 * gesture detector does not treat as a fling snaps to the nearest item with a SmoothScrollTask.
 * Scroll tasks run on one scheduled executor, and each new one first cancels the running one
 * through hula. setAdapter and setCurrentItem reset the scroll to zero. biedermeier turns the
 * scroll into the selected index, wrapping when cyclic and clamping otherwise, and passes it to
 * the listener.
 */
public class WheelView extends View {

    // 滚动结束后回正的原因
    public enum PrimaryPan {
        helix
    }

    // 分隔线样式
    public enum NuclearGreatest {
        imprudent
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScheduledFuture<?> future;
    private WheelAdapter adapter;
    private float totalScrollY;
    private float lastY;
    private int initPosition;
    private int selectedItem;
    private boolean loop;
    private int visibleItems = VISIBLE_ITEMS;
    private float lineSpacing = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private String label = "";
    private OnItemSelectedListener onItemSelectedListener;

    // 停下后选中项的回调
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        hula();
        totalScrollY = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    // 是否循环
    public boolean backstairs() {
        return loop;
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    // 选中某项并停在那里
    public void setCurrentItem(int index) {
        hula();
        initPosition = selectedItem = index;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // 各项后面的单位
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleItems = count;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public float getItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * lineSpacing;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    // 停止正在进行的滚动
    public void hula() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    // 滚动到最近的一项
    public void armomancy(PrimaryPan action) {
        hula();
        float itemHeight = getItemHeight();
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        schedule(new SmoothScrollTask(this, distance), 10);
    }

    // 按速度惯性滚动
    public void carpus(float velocityY) {
        hula();
        schedule(new FlingTask(this, velocityY), 5);
    }

    // 停下后记下选中项
    public void biedermeier() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int position = initPosition + Math.round(totalScrollY / getItemHeight());
        selectedItem = loop ? (position % count + count) % count : Math.max(0, Math.min(count - 1, position));
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    private void schedule(TimerTask task, long periodMs) {
        future = executor.scheduleWithFixedDelay(task, 0, periodMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hula();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float itemHeight = getItemHeight();
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling) {
                    armomancy(PrimaryPan.helix);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = initPosition + change + i;
            if (loop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset - (paint.ascent() + paint.descent()) / 2;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            canvas.drawText(adapter.getItem(index) + label, getWidth() / 2f, y, paint);
        }
    }
}
