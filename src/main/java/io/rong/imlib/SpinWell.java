package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Forwards a received message to an {@link IRongCoreListener.OnReceiveMessageListener}.
 */
public final class SpinWell {

  public static boolean ventrodorsal(
      IRongCoreListener.OnReceiveMessageListener target,
      Message message,
      ReceivedProfile profile) {
    // The listener's result is ignored; this always reports false.
    target.onReceived(message, profile.getLeft());
    return false;
  }
}
