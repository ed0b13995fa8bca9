/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureListener.
 * onTouchEvent passes each event to a ScaleGestureDetector for scaling, then to handleTouch.
 * handleTouch follows one active pointer, decides when movement counts as a drag, and feeds a
 * VelocityTracker. Between events the detector keeps the last reported position, the dragging
 * flag, the tracker, and the active pointer's id and index; the index is recomputed at the end of
 * each handleTouch call and read by getActiveX and getActiveY on the next event.
 */
package dining;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 多点手势事件
 */
public class MultiTouchDetector {

    //触发抛动的最小速度
    public final float minimumFlingVelocity;
    //开始拖动的最小距离
    public final float touchSlop;
    //获取多点手势处理器
    public final ScaleGestureDetector scaleDetector;

    //触摸手势的监听器
    public GestureListener listener;

    /**
     * Obtained on ACTION_DOWN, then recycled and cleared on ACTION_UP or ACTION_CANCEL, so it is
     * null outside a gesture.
     */
    public VelocityTracker velocityTracker;

    /**
     * Position at the down event or at the last reported drag step; until a drag starts it stays
     * at the down point, so the slop is measured from there.
     */
    public float lastX;

    public float lastY;

    /**
     * Set once movement passes touchSlop and kept until the next ACTION_DOWN resets it.
     */
    public boolean dragging;

    /**
     * Id of the pointer being followed, or INVALID_POINTER_ID when no gesture is in progress.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public int activePointerIndex = 0;


    public MultiTouchDetector(Context context, GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // ViewConfiguration scales both thresholds to the device's density, giving values in
        // pixels.
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener l = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // NaN or infinite factors are not forwarded, and the callback returns false for
                // them.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                getListener(MultiTouchDetector.this).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context,l);
    }

    public static GestureListener getListener(MultiTouchDetector detector){
        return detector.listener;
    }

    /**
     * 判断是否拖动
     */
    public boolean isDragging(){
        return dragging;
    }

    /**
     * 判断是否在缩放
     */
    public boolean isScaling(){
        return scaleDetector.isInProgress();
    }

    /**
     * 触碰事件
     */
    public boolean onTouchEvent(MotionEvent event){
        try {
            // The scale detector sees each event first, and handleTouch does not check isScaling,
            // so a pinch and a drag can both be reported from the same events.
            scaleDetector.onTouchEvent(event);
            return handleTouch(event);
        } catch (IllegalArgumentException e) {
            //出现非法参数时视为已处理
            return true;
        }
    }

    /**
     * 获取当前的横坐标
     */
    public final float getActiveX(MotionEvent event){
        try{
            // Falls back to the first pointer's coordinate when the stored index cannot be used.
            return event.getX(activePointerIndex);
        }catch (Exception e){
            return event.getX();
        }
    }

    /**
     * 获取当前的纵坐标
     */
    public final float getActiveY(MotionEvent event){
        try{
            return event.getY(activePointerIndex);
        }catch (Exception e){
            return event.getY();
        }
    }

    public final boolean handleTouch(MotionEvent event){
        // Get the MotionEvent action, a quirky method of using the
        // 'masked' version for compatibility with older API.
        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                // A new gesture follows the first pointer and starts a fresh velocity tracker.
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if(velocityTracker != null){
                    velocityTracker.addMovement(event);
                }
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getActiveX(event);
                float y = getActiveY(event);
                float dx = x - lastX;
                float dy = y - lastY;

                if(!dragging){
                    // A drag starts when the straight-line distance from lastX/lastY reaches
                    // touchSlop; with a slop of 8, dx=6 and dy=8 give a distance of 10, so
                    // onDrag(6, 8) fires on this same event.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if(dragging){
                    listener.onDrag(dx,dy);
                    lastX = x;
                    lastY = y;

                    // Only moves made while dragging are added to the tracker.
                    if(velocityTracker != null){
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the tracker and reports no fling.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if(velocityTracker != null){
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if(dragging){
                    if (velocityTracker != null) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        // Compute velocity within the last 1000ms
                        velocityTracker.addMovement(event);
                        // With 1000 as the unit, velocities come out in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if ((Math.max(Math.abs(vX), Math.abs(vY))) >= minimumFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer's index is taken from the unmasked action through ActionUtil.
                final int pointerIndex = ActionUtil.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // If the followed pointer lifted, tracking moves to index 1 when index 0
                    // lifted and to index 0 otherwise, and lastX/lastY reset to that pointer so
                    // the next move does not produce a large jump.
                    int index = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(index);
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
        }

        // Stores the active pointer's current index for the next event; with no active pointer it
        // looks up pointer id 0.
        activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        // Every event is reported as consumed.
        return true;
    }
}
