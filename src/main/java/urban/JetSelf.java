/*
 * Converts raw touch events into drag, fling and scale callbacks on `listener`. `onTouchEvent`
 * passes each event to the `ScaleGestureDetector` first and then to `handleTouch`. `handleTouch`
 * follows one active pointer through down, move, up or cancel, keeping the last position and a
 * `VelocityTracker`. A drag starts once movement from the down point reaches the touch slop, and
 * on up a fling is reported when speed reaches the minimum fling velocity. `activePointerIndex` is
 * worked out again at the end of each event and read by `getActiveX` and `getActiveY`.
 */
package urban;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class JetSelf {
    /**
     * The pointer id that is followed across events. It is `INVALID_POINTER_ID` between gestures.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Set only at the end of `handleTouch`. So while an event is handled, it still holds the index
     * worked out from the previous event.
     */
    public int activePointerIndex = 0;

    public final ScaleGestureDetector scaleDetector;

    /**
     * Until dragging starts this stays the down position, so the slop is measured from where the
     * touch began rather than from step to step.
     */
    public float lastX;
    public float lastY;

    /**
     * Both values are in pixels scaled for the device by `ViewConfiguration`.
     */
    public final float touchSlop;
    public final float minFlingVelocity;

    public boolean dragging;
    public VelocityTracker velocityTracker;
    public importance.JetSelf listener;

    public JetSelf(Context context, importance.JetSelf listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false makes the detector keep building up the factor instead of
                // passing a bad value to `listener`.
                if(Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                JetSelf.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on with the scale gesture.
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    public final boolean handleTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the motion event started
                activePointerId = ev.getPointerId(0);

                // A fresh tracker is taken on every down and released on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    // Send the drag event
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Only moves made after dragging starts are added, together with the down
                    // event.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // Units of 1000 give velocity in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is at least minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = dining.ActionUtil.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, pointer id 0 is looked up. If the id is not in the event,
        // `findPointerIndex` gives -1, and `getActiveX`/`getActiveY` then fall back through their
        // catch.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Invalid pointer data is ignored and the event is still consumed
        try {
            // Every event reaches the scale detector before drag handling. An
            // `IllegalArgumentException` from either step is dropped, and the event still counts
            // as consumed.
            scaleDetector.onTouchEvent(ev);
            return handleTouch(ev);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return dragging;
    }

    public final float getActiveX(MotionEvent ev) {
        try {
            // If the stored index does not fit this event, the first pointer's position is used
            // instead.
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
