/*
 * Writes agent log messages to android.util.Log under a settable tag. Each public method is gated
 * by its own bit of NBSAppAgent.LOG_LEVEL_FLAG: 1 for info, 2 for verbose, 4 for debug, 8 for
 * error and 16 for warn. The formatted methods pass through MessageFormatter and forward its
 * throwable. The plain debug, info, verbose and error methods go through logWithLevel, which
 * splits messages over 4000 characters into numbered pieces. The flag is read on every call, so a
 * change takes effect on the next message.
 */
package com.networkbench.agent.impl.log;

import android.util.Log;

import com.networkbench.agent.impl.NBSAppAgent;

import patient.JetSelf;

public class AndroidLogger implements Logger  {

    /**
     * Tag for every Log call; it is not final, so setTag changes it for all later messages from
     * this instance.
     */
    private String TAG;

    /**
     * Level codes read by logWithLevel's switch; they are not android.util.Log priority values,
     * and any other int falls through to verbose output.
     */
    public static int VERBOSE=1,DEBUG=2,INFO=3,ERROR=4;

    public AndroidLogger() {
        this.TAG = JetSelf.ventrodorsal("","");
    }

    public AndroidLogger(String tag){
        this.TAG = tag;
    }

    public void setTag(String tag){this.TAG= tag;}

    @Override
    public void debugFormatted(String format, Object... args) {
        // Bit 4 enables debug; the message is formatted only when the bit is set, so disabled
        // debug calls skip the formatting work.
        if ((NBSAppAgent.LOG_LEVEL_FLAG&4) != 0){
            FormattedLogMessage msg = MessageFormatter.format(format, args);
            Log.d(TAG, msg.getMessage(), msg.getThrowable());
        }
    }

    @Override
    public void infoFormatted(String format, Object... args) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG&1) != 0){
            FormattedLogMessage msg = MessageFormatter.format(format, args);
            Log.i(TAG, msg.getMessage(), msg.getThrowable());
        }
    }

    @Override
    public void errorWithThrowable(String message, Throwable throwable) {
        // Bit 8 is shared with error(), so both error paths are switched on and off together.
        if ((NBSAppAgent.LOG_LEVEL_FLAG&8) != 0)
            Log.e(TAG, message, throwable);
    }

    @Override
    public void debug(String message) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG&4) != 0){
            logWithLevel(message,DEBUG);
        }
    }

    @Override
    public void info(String message) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG&1) != 0){
            logWithLevel(message,INFO);
        }
    }

    @Override
    public void verbose(String message) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG&2) != 0){
            logWithLevel(message,VERBOSE);
        }
    }

    @Override
    public void error(String message) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG&8) != 0){
            logWithLevel(message,ERROR);
        }
    }

    @Override
    public void warn(String message) {
        // Warn has its own bit 16 and bypasses logWithLevel, so long warnings are not split into
        // chunks.
        if ((NBSAppAgent.LOG_LEVEL_FLAG&16) != 0){
            Log.w(TAG,message);
        }
    }

    /**
     * Requires a non-null message, because length() is called first. A message of up to 4000
     * characters goes out in one call at the chosen level.
     */
    public void logWithLevel(String message,int level) {
        // Messages longer than 4000 characters are logged in numbered chunks.
        if (message.length() > 4000) {
            Log.v(TAG, JetSelf.ventrodorsal("","") + message.length());
            // The loop runs chunkCount + 1 times. For example, a 9000-character message gives
            // chunkCount 2, so it logs [0,4000), then [4000,8000), then, since max 12000 >= 9000,
            // the rest from 8000.
            int chunkCount = message.length() / 4000;
            for (int i = 0; i <= chunkCount; i++) {
                int max = 4000 * (i+1);
                switch (level){
                    case 1:
                        // When the chunk end reaches or passes the message length, substring runs
                        // to the end, so no index goes out of range.
                        if (max >= message.length()) {
                            Log.v(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i));
                        } else {
                            Log.v(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i, max));
                        }
                        break;
                    case 2:
                        if (max >= message.length()) {
                            Log.d(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i));
                        } else {
                            Log.d(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i, max));
                        }
                        break;
                    case 3:
                        if (max >= message.length()) {
                            Log.i(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i));
                        } else {
                            Log.i(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i, max));
                        }
                        break;
                    case 4:
                        if (max >= message.length()) {
                            Log.e(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i));
                        } else {
                            Log.e(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i, max));
                        }
                        break;
                    // Any unknown level is logged as verbose, the same as case 1.
                    default:
                        if (max >= message.length()) {
                            Log.v(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i));
                        } else {
                            Log.v(TAG, JetSelf.ventrodorsal("","") + i+JetSelf.ventrodorsal("","") + chunkCount+JetSelf.ventrodorsal("","")
                                    + message.substring(4000 * i, max));
                        }
                        break;
                }

            }
        } else {
            // Uses the same level mapping as the chunked branch, with unknown levels again going
            // to Log.v.
            switch (level){
                case 1:
                    Log.v(TAG,message);
                    break;
                case 2:
                    Log.d(TAG,message);
                    break;
                case 3:
                    Log.i(TAG,message);
                    break;
                case 4:
                    Log.e(TAG,message);
                    break;
                default:
                    Log.v(TAG,message);
                    break;
            }
        }
    }
}
