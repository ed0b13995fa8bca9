// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;
    private final long recallTime;

    public RecallNotificationMessage(String operatorId, long recallTime) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    @Override
    public String getObjectName() {
        return "RC:RcNtf";
    }
}
