// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
// Connecting takes any non-empty token (its user id is the token itself) and reports the status
// to the listeners; there is no server, so nothing arrives from others.
package io.rong.imlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClient {

    private static final RongCoreClient instance = new RongCoreClient();
    private static final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private static final List<IRongCoreListener.OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static volatile IRongCoreListener.ConnectionStatusListener.ConnectionStatus status =
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static volatile String currentUserId;

    public static RongCoreClient getInstance() {
        return instance;
    }

    /**
     * Connecting here finishes before it returns, running every callback on the caller's thread,
     * and it never reports CONNECTING. The SDK instead connects to its server asynchronously and
     * reports CONNECTING first.
     */
    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (callback != null) {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        currentUserId = token;
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public void disconnect() {
        currentUserId = null;
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    public static void addOnReceiveMessageListener(IRongCoreListener.OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(IRongCoreListener.OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    private static void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        for (IRongCoreListener.ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(newStatus);
        }
    }
}
