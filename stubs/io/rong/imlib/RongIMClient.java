// Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): an in-process client
// with no server behind it; only the members the app calls.
// Sent messages are kept per conversation in memory and are what the history call hands back.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "not connected");

        private final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static volatile OnRecallMessageListener recallListener;
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public void cancelSDKHeartBeat() {
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            // No upload happens here: the remote URI simply becomes the local one. The SDK instead
            // uploads the image to its file server and sets the remote URI to the uploaded file's
            // address.
            image.setRemoteUri(image.getLocalUri());
        }
        send(message, callback);
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback) {
        synchronized (conversations) {
            message.setMessageId(++lastMessageId);
        }
        message.setSenderUserId(RongCoreClient.getInstance().getCurrentUserId());
        message.setSentTime(System.currentTimeMillis());
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (RongCoreClient.getInstance().getCurrentUserId() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        synchronized (conversations) {
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            list.add(message);
        }
        // Progress is reported once, at 100, rather than step by step while an upload runs as in
        // the SDK.
        if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
            ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** The conversation's messages sent before the option's time (all when it is 0), up to its count. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId,
                                         RemoteHistoryMsgOption option, ResultCallback<List<Message>> callback) {
        if (RongCoreClient.getInstance().getCurrentUserId() == null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        List<Message> result = new ArrayList<>();
        synchronized (conversations) {
            List<Message> list = conversations.get(key(type, targetId));
            if (list != null) {
                for (Message message : list) {
                    if (option.getDataTime() <= 0 || message.getSentTime() < option.getDataTime()) {
                        result.add(message);
                    }
                }
            }
        }
        // 最新的在前，取 count 条
        Collections.reverse(result);
        if (result.size() > option.getCount()) {
            result = new ArrayList<>(result.subList(0, option.getCount()));
        }
        if (option.getOrder() == RemoteHistoryMsgOption.PullOrder.ASCEND) {
            Collections.reverse(result);
        }
        callback.onSuccess(result);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
