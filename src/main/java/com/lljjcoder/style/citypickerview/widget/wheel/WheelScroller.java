package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {
    /**
     * Scrolling listener interface
     */
    public interface ScrollListener {
        /**
         * Scrolling callback called when scrolling
         *
         * @param distance scrolling distance
         */
        void onScroll(int distance);

        /**
         * Starting callback called when scrolling is starting
         */
        void onScrollStart();

        /*
         * Finishing callback called after justifying
         */
        void onFinished();

        /*
         * Justifying callback called to justify a view when scrolling is ended
         */
        void onJustify();
    }

    /**
     * 滚动参数
     */
    public Scroller scroller;
    public float lastY;
    public boolean isScrolling;
    public GestureDetector gestureDetector;

    /**
     * 滚动监听
     */
    public ScrollListener listener;
    public Context context;

    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    /**
     * 停止滚动
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Handles a touch event and scrolls accordingly
     *
     * @param event the touch event
     * @return always true
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scroller.forceFinished(true);
                cancelMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // Scroll by the distance moved since the last event
                int topY = (int) (event.getY() - lastY);
                if (topY != 0) {
                    startScrolling();
                    listener.onScroll(topY);
                    lastY = event.getY();
                }
                break;
        }

        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Message codes handled by the scroller handler
     */
    public final int scrollMessage = 0;
    public final int justifyMessage = 1;

    /**
     * Set next message to queue. Clears queue before.
     *
     * @param message - message to transmit
     */
    public final void sendMessage(int message) {
        // Clear queue first
        cancelMessages();
        handler.sendEmptyMessage(message);
    }

    /**
     * Clear the message queue
     */
    public final void cancelMessages() {
        handler.removeMessages(scrollMessage);
        handler.removeMessages(justifyMessage);
    }

    /**
     * Scroller handler
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = scrollOffset - currY;
            scrollOffset = currY;
            if (delta != 0) {
                listener.onScroll(delta);
            }

            // Check if we are near the wanted position
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }

            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == scrollMessage) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    /**
     * Motion detector
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        /**
         * Up/Down/Left/Right motion event
         */
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            scrollOffset = 0;
            scroller.fling(0, scrollOffset, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendMessage(scrollMessage);
            return true;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Scrolling is done in onTouchEvent()
            return true;
        }
    };

    /**
     * Starts scrolling
     */
    public final void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    /**
     * 固定滚动
     */
    public final void justify() {
        listener.onJustify();
        sendMessage(justifyMessage);
    }

    /**
     * Finishes scrolling
     */
    public void finishScrolling() {
        if (isScrolling) {
            listener.onFinished();
            isScrolling = false;
        }
    }

    /**
     * Current scrolling offset
     */
    public int scrollOffset;

    /**
     * Scrolling to the some position
     *
     * @param distance scrolling distance
     * @param time     scrolling duration
     */
    public void smoothScroll(int distance, int time) {
        scroller.forceFinished(true);
        scrollOffset = 0;
        scroller.startScroll(0, 0, 0, distance, (0 == time) ? 400 : time);
        sendMessage(scrollMessage);
        startScrolling();
    }

    /**
     * Sets the scrolling interpolator
     *
     * @param interpolator the scrolling interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }
}
