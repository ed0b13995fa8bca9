/*
 * Checks the agent's user-action and page records, partly end to end against the local collector
 * that CollectorTest supplies and partly on the record types in memory. The end-to-end tests wait
 * for the connection, cause an action or a shown page, force a harvest, then poll the collector
 * through uploaded. The other tests work directly on ActionManager, ViewActionTracker,
 * PageDataArray and UserActionData.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;

import com.networkbench.agent.impl.data.action.ActionEventArray;
import com.networkbench.agent.impl.data.action.ActionManager;
import com.networkbench.agent.impl.data.action.ActionTracker;
import com.networkbench.agent.impl.data.action.UserAction;
import com.networkbench.agent.impl.data.action.UserActionData;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.data.pagedata.PageDataArray;
import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import collector.AgentCollector;

/** 用户操作与页面加载经上报到达采集服务器 */
@RunWith(RobolectricTestRunner.class)
public class ActionPageTest extends CollectorTest {
    /** 上报的用户操作或页面记录里名字（第二列）合乎 name 的一条；记录的键是隐藏文字 */
    private static JSONArray uploaded(Predicate<String> name) throws Exception {
        // Polls up to 200 times, 50 ms apart (about 10 s), because uploads arrive on another
        // thread. Each pass rescans everything received so far and returns the first match.
        for (int i = 0; i < 200; i++) {
            for (AgentCollector.Received r : collector.received()) {
                // Bodies of any other type give null, which the inner loop treats as holding no
                // records.
                JSONArray records = "USER_ACTION".equals(r.type) ? new JSONObject(r.body).optJSONArray("") : null;
                for (int j = 0; records != null && j < records.length(); j++) {
                    if (name.test(records.getJSONArray(j).optString(1))) {
                        return records.getJSONArray(j);
                    }
                }
            }
            Thread.sleep(50);
        }
        // Reaching here means no match arrived in time, so the caller's test fails.
        throw new AssertionError("no such record reached the collector");
    }

    @Test
    public void userActionIsUploadedWithTheRequestThatEndedWhileItRan() throws Exception {
        // Waits until the agent is connected, so the forced harvest below has somewhere to send.
        awaitConnected();
        ActionTracker.startAction("buy");
        NBSTransactionState state = new NBSTransactionState();
        state.setUrl("http://127.0.0.1/order");
        state.setStatusCode(200);
        // The builder is created only for its side effect: building a report for a finished
        // request while buy runs is what adds that request to the action's count.
        new TransactionReportBuilder(state);
        ActionTracker.endAction("buy");
        // get() blocks until the forced harvest has finished, so polling starts only after the
        // send.
        Harvest.getInstance().harvestNow().get();
        assertEquals(1, uploaded("buy"::equals).getInt(5)); // the requests counted under the action
    }

    @Test
    public void openedScreenAndATapOnItsButtonAreUploadedAfterTheirWaitForLateEvents() throws Exception {
        awaitConnected();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        // 30 ms of real time pass between create and shown, which is checked below as a load time
        // of at least 30.
        Thread.sleep(30);
        screen.start().resume().visible();
        screen.get().setContentView(new Button(screen.get()));
        ShadowLooper.idleMainLooper();
        Window.Callback window = screen.get().getWindow().getCallback();
        // Down and up at the same point make a tap on the Button that fills the content view.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20f, 20f, 0));
        Thread.sleep(7100); // a shown page and an ended action wait 7 s for late events before they are filed
        Harvest.getInstance().harvestNow().get();
        JSONArray page = uploaded(Activity.class.getName()::equals);
        assertEquals(1, page.getInt(0));
        assertTrue(page.getLong(2) >= 30); // created to shown
        // The result is ignored: uploaded throws when the tap's record never arrives, and that
        // alone fails the test.
        uploaded(name -> name.startsWith(Activity.class.getName()) && name.endsWith("Button")); // the tap
    }

    @Test
    public void actionEndedAfterAMinuteCanBeStartedAgain() throws Exception {
        ActionManager.startAction("slow");
        ActionEventArray first = ActionManager.activeActions.get("slow");
        Field created = ActionEventArray.class.getDeclaredField("createdTime");
        created.setAccessible(true);
        // Backdating createdTime through reflection makes the action 61 s old without waiting for
        // it.
        created.setLong(first, System.currentTimeMillis() - 61000); // started 61 s ago
        ActionManager.endAction("slow", "", null);
        ActionManager.startAction("slow");
        // After an end at that age, a new start must create a fresh entry rather than reuse the
        // old one.
        assertNotSame(first, ActionManager.activeActions.get("slow"));
    }

    @Test
    public void customActionEndedWithNothingPendingEndsQuietly() {
        // pendingActions is static and shared by every test, so it is emptied first.
        ViewActionTracker.pendingActions.clear();
        long now = System.currentTimeMillis();
        ViewActionTracker.startAction(SlowStartState.ListenerActionType.Click, "pay", false, -1, now);
        ViewActionTracker.endAction(now, now + 100, "pay");
        // Ending pay with nothing pending must still leave no action marked as in progress.
        assertFalse(ViewActionTracker.actionInProgress);
    }

    @Test
    public void pageOfHalfASecondIsNeitherOverThresholdNorSlow() throws Exception {
        long now = System.currentTimeMillis();
        // The page starts 500 ms before now and ends now, so it lasted 500 ms.
        UserAction summary = new UserAction(now - 500, -1, "page");
        summary.setEndTime(now);
        PageDataArray page = new PageDataArray(1, "page", summary);
        assertFalse(page.isOverThreshold());
        assertEquals(0, page.asJsonArray().get(4).getAsInt()); // state: 1 would be slow
    }

    @Test
    public void actionWithACustomEndTimeIsSummedUpFromItsStartToThatEnd() {
        long now = System.currentTimeMillis();
        UserActionData action = new UserActionData(now - 500, -1, "pay");
        action.setEndTime(now);
        action.setCustomEndTime(now - 100);
        // The summary runs from the start to the custom end: (now - 100) - (now - 500) = 400, not
        // the 500 up to setEndTime.
        assertEquals(400, action.buildSummaryArray(action).get(2).getAsLong());
    }
}
