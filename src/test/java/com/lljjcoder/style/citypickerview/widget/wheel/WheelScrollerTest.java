/*
 * Checks WheelScroller's smooth scroll. The distance reaches the listener in steps that add up to
 * the whole scroll, then justify and finished are reported in that order, and isScrolling ends
 * false.
 */
package com.lljjcoder.style.citypickerview.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WheelScrollerTest {

    public List<String> events = new ArrayList<>();
    public int scrolled;

    /**
     * Sums every onScroll distance into scrolled and logs the other callbacks by name, so both the
     * total and the order can be asserted.
     */
    public WheelScroller.ScrollListener listener = new WheelScroller.ScrollListener() {
        @Override
        public void onScroll(int distance) {
            scrolled += distance;
        }

        @Override
        public void onScrollStart() {
            events.add("start");
        }

        @Override
        public void onFinished() {
            events.add("finished");
        }

        @Override
        public void onJustify() {
            events.add("justify");
        }
    };

    /** 平滑滚动把整段距离分步交给监听，结束后对齐再告知完成 */
    @Test
    public void aSmoothScrollHandsOnTheWholeDistanceThenJustifiesAndFinishes() {
        WheelScroller scroller = new WheelScroller(RuntimeEnvironment.getApplication(), listener);
        scroller.smoothScroll(120, 200);
        // Each turn moves the fake clock 20 ms and runs one queued main-looper task, so each
        // animation step sees time pass. The cap of 100 turns, or 2 s of fake time, stops a scroll
        // that never finishes from looping forever.
        for (int i = 0; i < 100 && !events.contains("finished"); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // 滚动量按"上次位置减当前位置"给出，向下滚 120 即 -120
        assertEquals(-120, scrolled);
        assertEquals(List.of("start", "justify", "finished"), events);
        // The test's own loop only waits for finished, so this also checks that the scroller
        // clears its flag by the time finished is reported.
        assertFalse(scroller.isScrolling);
    }
}
