/*
 * Makes the shared chat session a JetSelf and exposes ChatSession's send, target, listener and
 * connect calls under these names. lanital swaps any plain ChatSession held in instance for a new
 * JetSelf. The other methods forward their arguments to the parent unchanged. ResistPrivate's
 * default overrides route each ChatListener event to one of its own abstract methods, so an
 * implementer writes only those.
 */
package assure;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * {@link ChatSession} under its machine-given names; it is the same instance that
 * {@link ChatSession#getInstance} hands out.
 */
public class JetSelf extends ChatSession {

    public static JetSelf lanital() {
        // The check and the replacement happen under one lock, so two callers of lanital cannot
        // each build and store a session.
        synchronized (ChatSession.class) {
            // A session that is not a JetSelf is reset and replaced; once a JetSelf is stored it
            // is reused as is, so the cast below matches what this call stored.
            if (!(instance instanceof JetSelf)) {
                if (instance != null) {
                    instance.reset();
                }
                JetSelf session = new JetSelf();
                // init runs before the session is stored in instance.
                session.init();
                instance = session;
            }
        }
        return (JetSelf) instance;
    }

    /** 发送文字（uri 为空时）或图片 */
    public void grenadier(Uri uri, String sendData) {
        sendMessage(uri, sendData);
    }

    public void backstairs(String targetId) {
        setTargetId(targetId);
    }

    public void interrogator(ResistPrivate listener) {
        setListener(listener);
    }

    public boolean hulda(Context context, boolean showToast) {
        return ensureConnected(context, showToast);
    }

    /** {@link ChatListener} under its machine-given names */
    public interface ResistPrivate extends ChatListener {
        void helix(Message message);

        void hula(Message message);

        void munich(Message message);

        void imprudent(int code);

        void ventrodorsal(String msg, RongIMClient.ErrorCode code);

        void hulda();

        void lanital();

        /**
         * Each default override passes its arguments unchanged to the matching renamed method.
         */
        @Override
        default void onMessageReceived(Message message) {
            helix(message);
        }

        @Override
        default void onMessageRecalled(Message message) {
            hula(message);
        }

        @Override
        default void onSendSuccess(Message message) {
            munich(message);
        }

        @Override
        default void onError(int errorType) {
            imprudent(errorType);
        }

        @Override
        default void onSendError(String errorMsg, RongIMClient.ErrorCode errorCode) {
            ventrodorsal(errorMsg, errorCode);
        }

        @Override
        default void onOfflineSyncCompleted() {
            hulda();
        }

        @Override
        default void onConnected() {
            lanital();
        }
    }
}
