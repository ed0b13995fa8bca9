/*
 * Singleton holding at most one app callback in a volatile field. setCallBack replaces it, and
 * passing null turns forwarding off.
 */
package com.networkbench.agent.impl.crash.anomalous;

import com.networkbench.com.google.gson.JsonArray;

/** 把发生的异常（崩溃、卡顿）交给应用设下的回调；没设时不做什么 */
public final class AnomalousCallBackControl {
    private static final AnomalousCallBackControl instance = new AnomalousCallBackControl();
    private volatile AnomalousCallBack callBack;

    /** 应用收异常的回调：类别（2 为卡顿）、出事线程的堆栈、所有线程的信息、附言 */
    public interface AnomalousCallBack {
        void onAnomalous(int type, JsonArray stack, JsonArray threads, String message);
    }

    private AnomalousCallBackControl() {
    }

    public static AnomalousCallBackControl getInstance() {
        return instance;
    }

    public void setCallBack(AnomalousCallBack callBack) {
        this.callBack = callBack;
    }

    public void answerAnomalousCallBack(int type, JsonArray stack, JsonArray threads, String message) {
        // Read once into a local so a concurrent setCallBack(null) between the check and the call
        // cannot cause a NullPointerException.
        AnomalousCallBack target = callBack;
        if (target != null) {
            // Runs on the reporting thread; an exception thrown by the callback propagates to the
            // caller.
            target.onAnomalous(type, stack, threads, message);
        }
    }
}
