// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
package io.rong.imlib.listener;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/** Receives messages with their profile; the older forms hand on to {@link #onReceivedMessage}. */
public abstract class OnReceiveMessageWrapperListener implements IRongCoreListener.OnReceiveMessageListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);

    public void onOfflineMessageSyncCompleted() {
    }

    public boolean onReceived(Message message, ReceivedProfile profile) {
        onReceivedMessage(message, profile);
        return false;
    }

    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        return onReceived(message, new ReceivedProfile(left, offline));
    }

    @Override
    public boolean onReceived(Message message, int left) {
        return onReceived(message, left, false, false);
    }
}
