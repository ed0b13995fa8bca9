/*
 * Keeps one chat connection to a group conversation on top of RongCoreClient and RongIMClient, and
 * passes its events to a single ChatListener. getInstance builds the shared object, and init then
 * registers connection, message and recall listeners on a TaskRunner thread. Callers go through
 * ensureConnected, which may call requestToken, which on success calls connect. requestToken gets
 * the IM token, display name and portrait from the app's login API. Received and recalled messages
 * are filtered by targetId before they reach the listener, and sendMessage posts text or an image
 * to that same targetId. reset unregisters the listeners, clears the state and disconnects.
 */
package assure;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import captain.TaskRunner;

import data.RequestCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import org.json.JSONObject;

import patient.StringCipher;

public class ChatSession {
    /**
     * Volatile, so a reference written inside the lock in getInstance is visible to threads that
     * read it outside the lock.
     */
    public static volatile ChatSession instance;
    public String tag = StringCipher.decrypt("", "");
    public ChatListener listener;
    public String token = "";
    /**
     * Created by requestToken on its first call, using the context passed then, and reused on
     * later calls.
     */
    public true_.LoginApi loginHelper;
    /**
     * Id of the conversation used as the destination of every send and as the filter for incoming
     * and recalled messages; it stays empty until setTargetId is called.
     */
    public String targetId = "";
    /**
     * Set from the token response and sent as the UserInfo name on every outgoing message; send
     * success is only reported when this name comes back non-empty.
     */
    public String userName = "";
    public String userPortrait = "";
    /**
     * ensureConnected reads this flag to decide whether to call connect. It is set by connect's
     * success callback and by the status listener, and cleared by SIGN_OUT and reset.
     */
    public boolean connected = false;
    public boolean offlineSynced = false;

    public IRongCoreListener.ConnectionStatusListener connectionListener =
            new IRongCoreListener.ConnectionStatusListener() {
                //连接状态的回调函数
                @Override
                public void onChanged(ConnectionStatus status) {
                    Log.d(tag, StringCipher.decrypt("", "") + status.getValue()
                            + StringCipher.decrypt("", "") + status.getMessage());
                    // A rejected token is handled by disconnecting and then fetching a new one;
                    // requestToken's success path calls connect, so each rejection leads to one
                    // fresh connect attempt.
                    if (status.getValue() == ConnectionStatus.TOKEN_INCORRECT.getValue()) {
                        RongCoreClient.getInstance().disconnect();

                        // The top activity must be a sake.BaseActivity or this cast throws; when
                        // the stack is empty it is null and no new token is requested.
                        sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
                        if (activity != null) {
                            startTokenRequest(ChatSession.this, activity);
                        }
                    } else if (status.getValue() == ConnectionStatus.SIGN_OUT.getValue()) {
                        // Clearing the flag makes the next ensureConnected call start connect
                        // again.
                        connected = false;
                    } else if (status.getValue() == ConnectionStatus.CONNECTED.getValue()) {
                        connected = true;
                    } else if (status.getValue() == ConnectionStatus.CONNECTING.getValue()) {
                        // CONNECTING also counts as connected, so while a connection is in
                        // progress ensureConnected returns true instead of starting a second one.
                        connected = true;
                    } else if (status.getValue() == ConnectionStatus.NETWORK_UNAVAILABLE.getValue()) {
                    }
                }
            };

    public OnReceiveMessageWrapperListener messageListener = new OnReceiveMessageWrapperListener() {

        @Override
        public void onOfflineMessageSyncCompleted() {
            Log.d(tag, StringCipher.decrypt("", ""));
            // Set true here and cleared only by reset; the listener is told too, since messages
            // that arrive during sync are not forwarded one by one.
            offlineSynced = true;
            if (listener != null) {
                listener.onOfflineSyncCompleted();
            }
            super.onOfflineMessageSyncCompleted();
        }

        @Override
        public boolean onReceived(Message message, ReceivedProfile receivedProfile) {
            Log.d(tag, StringCipher.decrypt("", "") + message.getObjectName()
                    + StringCipher.decrypt("", "") + message.getMessageId()
                    + StringCipher.decrypt("", "") + message.getSenderUserId()
                    + StringCipher.decrypt("", "") + message.getSentTime());
            // Only logs, then returns whatever the wrapper's default implementation returns.
            return super.onReceived(message, receivedProfile);
        }

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
            Log.d(tag, StringCipher.decrypt("", "") + message.getObjectName()
                    + StringCipher.decrypt("", "") + message.getTargetId()
                    + StringCipher.decrypt("", "") + message.getMessageId()
                    + StringCipher.decrypt("", "") + message.getSenderUserId()
                    + StringCipher.decrypt("", "") + message.getSentTime()
                    + StringCipher.decrypt("", "") + targetId
                    + StringCipher.decrypt("", "") + receivedProfile.isOffline());
            // Only messages for the current targetId are forwarded, and offline ones are dropped.
            // For example, a live message for targetId reaches onMessageReceived, while the same
            // message replayed during offline sync does not. getTargetId must not be null or
            // equals throws.
            if (message.getTargetId().equals(targetId)) {
                if (!receivedProfile.isOffline()) {
                    if (listener != null) {
                        listener.onMessageReceived(message);
                    }
                }
            }
        }

        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            Log.d(tag, StringCipher.decrypt("", "") + message.getObjectName()
                    + StringCipher.decrypt("", "") + message.getMessageId()
                    + StringCipher.decrypt("", "") + i
                    + StringCipher.decrypt("", "") + b
                    + StringCipher.decrypt("", "") + b1);
            // Also logs only and defers to the wrapper's default for this older callback form.
            return super.onReceived(message, i, b, b1);
        }
    };

    public RongIMClient.OnRecallMessageListener recallListener = new RongIMClient.OnRecallMessageListener() {
        @Override
        public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            Log.d(tag, StringCipher.decrypt("", "") + message.getObjectName()
                    + StringCipher.decrypt("", "") + message.getTargetId()
                    + StringCipher.decrypt("", "") + message.getMessageId()
                    + StringCipher.decrypt("", "") + message.getSenderUserId()
                    + StringCipher.decrypt("", "") + message.getSentTime()
                    + StringCipher.decrypt("", "") + targetId);
            // Unlike received messages, recalls are filtered only by targetId and not by offline
            // state; the method returns true whether or not it forwarded the recall.
            if (message.getTargetId().equals(targetId)) {
                if (listener != null) {
                    listener.onMessageRecalled(message);
                }
            }
            return true;
        }
    };

    public interface ChatListener {
        void onMessageReceived(Message message);

        void onMessageRecalled(Message message);

        void onOfflineSyncCompleted();

        void onError(int errorType);

        void onConnected();

        void onSendSuccess(Message message);

        void onSendError(String errorMsg, RongIMClient.ErrorCode errorCode);
    }

    /**
     * Double-checked locking builds the object and runs init once per instance. After reset sets
     * instance to null, the next call builds a new object that registers its own listeners again.
     */
    public static ChatSession getInstance() {
        if (instance == null) {
            synchronized (ChatSession.class) {
                if (instance == null) {
                    instance = new ChatSession();
                    instance.init();
                }
            }
        }
        return instance;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    /**
     * A static helper so the connection listener can start a token request for a given session
     * with the top activity as context.
     */
    public static void startTokenRequest(ChatSession session, Context context) {
        session.requestToken(context);
    }

    public static void startConnect(ChatSession session) {
        session.connect();
    }

    /**
     * Registration is posted to TaskRunner, so the listeners may not be registered yet when
     * getInstance returns.
     */
    public final void init() {
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(tag, StringCipher.decrypt("", ""));
                RongCoreClient.addConnectionStatusListener(connectionListener);
                RongCoreClient.addOnReceiveMessageListener(messageListener);
                // The recall listener goes into a single setter slot rather than an added list,
                // which is why reset clears it by passing null.
                RongIMClient.setOnRecallMessageListener(recallListener);
            }
        });
    }

    /**
     * A null uri sends sendData as a text message; otherwise an image is sent from uri and
     * sendData is ignored. Both paths use the GROUP type, targetId, and the name and portrait from
     * the last token response.
     */
    public void sendMessage(final Uri uri, final String sendData) {
        Log.d(tag, StringCipher.decrypt("", "") + targetId);
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        UserInfo userInfo = new UserInfo(userName, userPortrait, null);
        if (uri == null) {
            TextMessage textMessage = TextMessage.obtain(sendData);
            textMessage.setUserInfo(userInfo);
            Message message = Message.obtain(targetId, conversationType, textMessage);
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    Log.d(tag, StringCipher.decrypt("", ""));
                }

                @Override
                public void onSuccess(Message message) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    Log.d(tag, StringCipher.decrypt("", "") + message.getMessageId()
                            + StringCipher.decrypt("", "") + message.getSentTime()
                            + StringCipher.decrypt("", "") + textMessage.getContent());
                    UserInfo userInfo = textMessage.getUserInfo();
                    if (listener != null) {
                        // onSendSuccess fires only if the sent message still carries a UserInfo
                        // with a non-empty name. For example, if userName is still "" because no
                        // token response has arrived, a successful send is not reported.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                            listener.onSendSuccess(message);
                        }
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d(tag, StringCipher.decrypt("", "") + errorCode.name()
                            + StringCipher.decrypt("", "") + errorCode.msg);
                    if (listener != null) {
                        // The listener gets a fixed message plus the SDK error code, so callers
                        // that need the cause should branch on errorCode.
                        listener.onSendError(StringCipher.decrypt("", ""), errorCode);
                    }
                }
            });
        } else {
            // The same uri is given as both arguments, so the thumbnail and the local image point
            // at one file.
            ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
            imageMessage.setUserInfo(userInfo);
            Message message = Message.obtain(targetId, conversationType, imageMessage);
            RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {
                }

                @Override
                public void onCanceled(Message message) {
                }

                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    Log.d(tag, StringCipher.decrypt("", "") + message.getMessageId()
                            + StringCipher.decrypt("", "") + message.getSentTime()
                            + StringCipher.decrypt("", "") + imageMessage.getRemoteUri());
                    UserInfo userInfo = imageMessage.getUserInfo();
                    if (listener != null) {
                        // The same name check as the text path applies to image sends.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                            listener.onSendSuccess(message);
                        }
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d(tag, StringCipher.decrypt("", "") + errorCode.name()
                            + StringCipher.decrypt("", "") + errorCode.msg);
                    if (listener != null) {
                        listener.onSendError(StringCipher.decrypt("", ""), errorCode);
                    }
                }
            });
        }
    }

    /**
     * Connects with the current value of token; requestToken fills that field before calling this.
     */
    public final void connect() {
        Log.d(tag, StringCipher.decrypt("", ""));
        RongCoreClient.connect(token, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                Log.d(tag, StringCipher.decrypt("", "") + userid);
                connected = true;
                if (listener != null) {
                    listener.onConnected();
                }

                // Any exception from cancelling the SDK heartbeat is swallowed so that the push
                // shutdown below still runs.
                try {
                    RongIMClient.getInstance().cancelSDKHeartBeat();
                } catch (Exception e) {
                }

                // After every successful connect, the push heartbeat, push service and push client
                // are stopped, using the application context rather than an activity.
                RongPushClient.cancelPushHeartBeat(advantage.App.getInstance().getApplicationContext());
                RongPushClient.stopService(advantage.App.getInstance().getApplicationContext());
                RongPushClient.stopRongPush(advantage.App.getInstance().getApplicationContext());
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) {
                Log.d(tag, StringCipher.decrypt("", "") + errorCode.getValue());
                if (listener != null) {
                    // Error type 2 marks a connect failure; type 1 (in requestToken) marks a token
                    // request failure.
                    listener.onError(2);
                }
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus databaseOpenStatus) {
                Log.d(tag, StringCipher.decrypt("", "") + databaseOpenStatus.toString());
            }
        });
    }

    /**
     * context must be a sake.BaseActivity, because it is cast on entry even when no toast is
     * shown, and requestToken also casts it to Activity. The method returns true only when
     * everything is already in place. For example, right after login the first call finds token
     * empty, starts requestToken and returns false; connect's success then calls onConnected, and
     * a later call returns true and calls onConnected again.
     */
    public boolean ensureConnected(Context context, boolean showToast) {
        sake.BaseActivity baseActivity = (sake.BaseActivity) context;
        // With no user login token there is nothing to request an IM token with, so the method
        // stops here and shows a toast only if asked.
        if (TextUtils.isEmpty(true_.LoginApi.getUserToken())) {
            Log.d(tag, StringCipher.decrypt("", ""));
            if (showToast) {
                baseActivity.showToast(StringCipher.decrypt("", ""));
            }
            return false;
        }
        if (TextUtils.isEmpty(token)) {
            Log.d(tag, StringCipher.decrypt("", ""));
            requestToken(context);
            return false;
        }
        if (!connected) {
            Log.d(tag, StringCipher.decrypt("", ""));
            connect();
            return false;
        }
        if (listener != null) {
            listener.onConnected();
        }
        return true;
    }

    public final void requestToken(Context context) {
        // token is cleared first, so while the request is pending ensureConnected treats it as
        // missing.
        this.token = "";
        if (loginHelper == null) {
            loginHelper = new true_.LoginApi(context);
        }
        // context must be an Activity because requestImToken is given a cast of it.
        loginHelper.requestImToken((Activity) context, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.d(tag, StringCipher.decrypt("", ""));
                JSONObject jsLoginResult = (JSONObject) result;
                // If the response has no nested object, no field changes, connect is not called
                // and the listener gets no error, so token stays empty.
                if (jsLoginResult.optJSONObject(StringCipher.decrypt("", "")) != null) {
                    JSONObject jsTokenObject = jsLoginResult.optJSONObject(StringCipher.decrypt("", ""));
                    String code = jsTokenObject.optString(StringCipher.decrypt("", ""));
                    // The display name is built from the code field and a second field, with fixed
                    // text around them.
                    userName = code + StringCipher.decrypt("", "")
                            + jsTokenObject.optString(StringCipher.decrypt("", "")) + StringCipher.decrypt("", "");
                    token = jsTokenObject.optString(StringCipher.decrypt("", ""));
                    userPortrait = jsTokenObject.optString(StringCipher.decrypt("", ""));
                    // The new token is used at once, so a successful request always leads straight
                    // to a connect attempt.
                    connect();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                Log.d(tag, StringCipher.decrypt("", "") + errorCode + StringCipher.decrypt("", "") + msg);
                if (listener != null) {
                    // A failed token request leaves token empty, so the next ensureConnected call
                    // will request it again.
                    listener.onError(1);
                }
            }
        });
    }

    /**
     * Listeners are unregistered and the singleton is cleared only when instance is non-null. This
     * object's fields are cleared and the client is disconnected in every case, so code that still
     * holds this object sees empty state.
     */
    public void reset() {
        if (instance != null) {
            if (connectionListener != null) {
                RongCoreClient.removeConnectionStatusListener(connectionListener);
            }
            if (messageListener != null) {
                RongCoreClient.removeOnReceiveMessageListener(messageListener);
            }
            // Passing null empties the single recall slot that init filled.
            RongIMClient.setOnRecallMessageListener(null);
            instance = null;
        }
        token = "";
        offlineSynced = false;
        userName = "";
        userPortrait = "";
        targetId = "";
        connected = false;

        // This runs after the flags are cleared, so the SIGN_OUT or status callbacks that follow,
        // if any, find the state already reset.
        RongCoreClient.getInstance().disconnect();
    }
}
