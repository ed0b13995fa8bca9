// Stand-in for the RTC engine's native implementation (the Agora SDK's RtcEngineImpl, which the app
// bundles under its own names and which no registry serves in this form): an engine with no native
// library and no server behind it. It keeps what it is given (keys, handlers, preview, audio and
// video switches, parameters, remote users' settings); joining a channel needs the server, so it
// answers -1 and stays out of any channel; native log lines go to android.util.Log.
package io.agora.rtc.internal;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

import cool.AgoraEngine;
import cool.EngineEventHandler;
import soil.EngineHandler;

public class RtcEngineImpl extends AgoraEngine {

    /** answer to a request that needs the server */
    public static final int NOT_CONNECTED = -1;

    public Context context;
    public String vendorKey;
    public EngineEventHandler eventHandler;
    public EngineHandler videoHandler;
    public EngineHandler engineHandler;
    public String channelName;
    public int uid;
    public boolean previewing;
    public boolean speakerphone;
    public boolean localAudioMuted;
    public boolean videoEnabled;
    public boolean destroyed;
    public final HashMap<Integer, Integer> parameters = new HashMap<>();
    public final HashMap<Integer, Boolean> remoteVideo = new HashMap<>();
    public final HashSet<Integer> mutedRemoteAudio = new HashSet<>();

    public RtcEngineImpl(Context context, String vendorKey, EngineEventHandler handler) {
        polar(context, vendorKey, handler);
    }

    /** the engine's library is ready (there is none to load here) */
    public static boolean deviation() {
        return true;
    }

    public static void nativeLog(int level, String msg) {
        Log.println(level >= 4 ? Log.ERROR : level >= 2 ? Log.WARN : Log.INFO, "RtcEngine", msg);
    }

    /** takes a new context, key and handler */
    public void polar(Context context, String vendorKey, EngineEventHandler handler) {
        this.context = context;
        this.vendorKey = vendorKey;
        this.eventHandler = handler;
        this.destroyed = false;
    }

    /** releases the engine */
    public void peenge() {
        leaveChannel();
        previewing = false;
        destroyed = true;
    }

    @Override
    public int joinChannel(String vendorKey, String channelKey, String channelName, int mUid) {
        return NOT_CONNECTED;
    }

    @Override
    public int leaveChannel() {
        channelName = null;
        uid = 0;
        return 0;
    }

    @Override
    public int startPreview() {
        previewing = true;
        return 0;
    }

    @Override
    public int stopPreview() {
        previewing = false;
        return 0;
    }

    @Override
    public int setVideoHandler(EngineHandler handler) {
        videoHandler = handler;
        return 0;
    }

    @Override
    public int setEventHandler(EngineHandler handler) {
        engineHandler = handler;
        return 0;
    }

    @Override
    public int release() {
        peenge();
        return 0;
    }

    @Override
    public int setSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    @Override
    public int muteLocalAudio(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    @Override
    public int setParameter(int key, int value) {
        parameters.put(key, value);
        return 0;
    }

    @Override
    public int setRemoteVideo(int uid, boolean enabled) {
        remoteVideo.put(uid, enabled);
        return 0;
    }

    @Override
    public int muteRemoteAudio(int uid) {
        mutedRemoteAudio.add(uid);
        return 0;
    }

    @Override
    public int enableVideo(boolean enable) {
        videoEnabled = enable;
        return 0;
    }

    @Override
    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }
}
