/*
 * Collects data about recognition and wakeup sessions from engine events and hands each finished
 * record to calculate.JetSelf. send starts records: "asr.start" creates the shared session field
 * from JSON parameters, while "wp.start" builds and submits a separate wakeup record at once.
 * handleAsrEvent fills that session on "asr.ready" and "asr.finish" and submits it on "asr.exit",
 * so it needs "asr.start" to have been sent first. Parsing failures are logged and swallowed per
 * event.
 */
package designer;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * 数据收集器
 *
 */
public class NuclearGreatest implements become.PrimaryPan,JetSelf {

    /**
     * Current recognition record; replaced on each "asr.start" and written by handleAsrEvent until
     * "asr.exit" submits it.
     */
    public calculate.JetSelf.PrimaryPan session;

    public static NuclearGreatest instance;

    public final Context context;

    /**
     * Creates the single instance lazily under the class lock; later calls return that first
     * instance whatever context they pass.
     */
    public static synchronized NuclearGreatest getInstance(final Context applicationContext) {
        if (instance == null) {
            instance = new NuclearGreatest(applicationContext.getApplicationContext());
        }
        return instance;
    }

    public NuclearGreatest(final Context context) {
        this.context = context;
    }

    @Override
    public void send(String json, String outString, byte[] data, int offset, int len) {
        try {
            if ("asr.start".equals(json)) {
                // A missing appid becomes 0 here.
                JSONObject jsonObject = new JSONObject(outString);
                int appid = jsonObject.optInt("appid", 0);
                session = new calculate.JetSelf.PrimaryPan();
                session.ventrodorsal = appid;
                session.lanital = context.getPackageName();
                session.hula = System.currentTimeMillis();

                // An explicit timeout of 0 marks long speech; any other value, or absence (default
                // -1), gives normal recognition.
                int timeout = jsonObject.optInt("vad.endpoint-timeout", -1);
                if (timeout == 0) {
                    session.helix = "asr_longspeech";
                } else {
                    session.helix = "asr_normal";
                }

            }

            if ("wp.start".equals(json)) {
                JSONObject jsonObject = new JSONObject(outString);
                // Wakeup records never touch session; getInt makes a missing appid throw, so
                // nothing is submitted then.
                calculate.JetSelf.PrimaryPan wakeupSession = new calculate.JetSelf.PrimaryPan();
                wakeupSession.hulda = 0;
                wakeupSession.munich = 0;
                wakeupSession.ventrodorsal = jsonObject.getInt("appid");
                wakeupSession.hula = System.currentTimeMillis();
                wakeupSession.lanital = context.getPackageName();
                wakeupSession.helix = "wakeup";

                calculate.JetSelf.helix(context, wakeupSession);
                calculate.JetSelf.hula(context);
            }

        } catch (Exception e) {
            // The exception ends handling of this event only; the stack trace is printed whatever
            // the log level.
            if (Log.isLoggable("Analysis", Log.DEBUG)) {
                Log.w("Analysis", "", e);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterListener(become.JetSelf engine) {
    }

    @Override
    public void onEvent(String json, String outSpitString,
                        byte[] data, int offset, int len) {
    }

    public void handleAsrEvent(String json, String outSpitString,
                               byte[] data, int a, int len, boolean skip) {
        try {
            if ("asr.ready".equals(json)) {
                JSONObject jsonObject = new JSONObject(outSpitString);
                // "pid" is required; if absent, getInt throws and neither field below is set.
                int asr_id = jsonObject.getInt("pid");
                session.hulda = asr_id;

                // Prefers "decoder-server.decoder", then "decoder", then 0; e.g. {"decoder":2}
                // gives 2.
                int i = jsonObject.optInt("decoder-server.decoder",
                        jsonObject.optInt("decoder", 0));
                session.imprudent = i;

            }

            if ("asr.finish".equals(json)) {
                JSONObject jsonObject = new JSONObject(outSpitString);
                int code = jsonObject.optInt("sub_error", 0);
                session.munich = code;
            }

            if ("asr.exit".equals(json)) {
                // Same two-call submission as wakeup; session stays set until the next
                // "asr.start".
                calculate.JetSelf.helix(context, session);
                calculate.JetSelf.hula(context);
            }
        } catch (Exception e) {
            if (Log.isLoggable("Analysis", Log.DEBUG)) {
                Log.d("Analysis", "", e);
            }
            e.printStackTrace();
        }

    }

    @Override
    public void registerListener(become.JetSelf engine) {
    }

}
