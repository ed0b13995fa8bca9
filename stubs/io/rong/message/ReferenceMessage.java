// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ReferenceMessage extends MessageContent {
    private final String editSendText;
    private final MessageContent referenceContent;

    public ReferenceMessage(String editSendText, MessageContent referenceContent) {
        this.editSendText = editSendText;
        this.referenceContent = referenceContent;
    }

    public String getEditSendText() {
        return editSendText;
    }

    public MessageContent getReferenceContent() {
        return referenceContent;
    }

    @Override
    public String getObjectName() {
        return "RC:ReferenceMsg";
    }
}
