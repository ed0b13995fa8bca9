// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallCommandMessage extends MessageContent {
    private final String messageUId;
    private final boolean delete;

    public RecallCommandMessage(String messageUId, boolean delete) {
        this.messageUId = messageUId;
        this.delete = delete;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public boolean isDelete() {
        return delete;
    }

    @Override
    public String getObjectName() {
        return "RC:RcCmd";
    }
}
