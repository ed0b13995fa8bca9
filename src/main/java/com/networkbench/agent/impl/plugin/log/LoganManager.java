/*
 * Wraps the Logan logging library for the agent: the constructor decides from the app key whether
 * logging is enabled, derives the encryption key from the configured seed and initialises Logan
 * with cache and log paths, size limits and that key. The log methods filter by the configured
 * level mask, truncate tag and content, write through Logan and flush after every entry.
 * uploadLogsInRange selects stored log files by time range through PageCache and hands each one to
 * Logan with a shared LogFileUploader. Every Logan call is guarded by enabled, so a disabled
 * manager writes and uploads nothing.
 */
package com.networkbench.agent.impl.plugin.log;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logtrack.Logan;
import com.networkbench.agent.impl.logtrack.LoganConfig;
import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.PathProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import patient.JetSelf;

public class LoganManager {
    private static final String TAG = JetSelf.ventrodorsal("",""); ;
    /**
     * 100 MiB, i.e. 104857600 bytes, passed to Logan as the minimum free storage.
     */
    private static final long MIN_SDCARD_SIZE = 100 * 1024 * 1024;
    private static final String LOG_FILE_NAME = JetSelf.ventrodorsal("","");
    /**
     * Added to stackOffset to form Logan.STACK_INVOKE_INDEX.
     */
    private static int STACK_INDEX_BASE = 8;
    /**
     * Tags are cut to 128 characters and contents to 4096 before they reach Logan.
     */
    private static int MAX_TAG_LENGTH = 128;
    private static int MAX_CONTENT_LENGTH = 4096;
    private String encryptIv;
    public boolean enabled;
    private LogConfig config;
    private PathProvider pathProvider;
    /**
     * Holds the LogFileUploader of the latest upload request; each call to uploadFiles replaces
     * it.
     */
    private Object uploadTask;
    /**
     * Created only when logging is enabled; the callback-based upload methods warn instead of
     * sending when it is absent.
     */
    private Object callback;
    /**
     * Used as the upload identity instead of the device header value when useUserIdentity is on;
     * it stays empty until setUserId is called.
     */
    private String userId = "";
    private String encryptSeed;
    public static int stackOffset = 0;

    /**
     * Enablement, the seed and the derived 16-character key are fixed here before init runs, and
     * init reads them.
     */
    public LoganManager(String appKey, PathProvider pathProvider, LogConfig config) {
       enabled =JsonHelper.isLogEnabled(appKey);
        AgentLog.debug(JetSelf.ventrodorsal("",""), JetSelf.ventrodorsal("","")+ enabled);
        this.pathProvider = pathProvider;
        if (enabled) {
            this.callback = new SendLogResultLogger();
        }

        this.config = config;
        this.encryptSeed = config.getEncryptKey();
        this.encryptIv = this.deriveKey();
        // key material is not logged, only its length
        AgentLog.debug(JetSelf.ventrodorsal("",""), JetSelf.ventrodorsal("","")+ (this.encryptSeed != null ? this.encryptSeed.length() : 0) +
                JetSelf.ventrodorsal("","")+ this.encryptIv.length());
        this.init(config);
    }


    // the first 16 characters of a 32-character seed serve as key and IV
    private String deriveKey() {
        // A seed that is null or not exactly 32 characters gives an empty key, and its length (0
        // for null) is logged as a warning; e.g. a 20-character seed yields "".
        String key = "";
        if (this.encryptSeed != null && this.encryptSeed.length() == 32) {
            key = this.encryptSeed.substring(0, 16);
        } else {
            AgentLog.warn(TAG, JetSelf.ventrodorsal("","") + (this.encryptSeed != null ? this.encryptSeed.length() : 0));
        }

        return key;
    }

    public String getEncryptSeed() {
        return this.encryptSeed;
    }

    /**
     * Writes only when the INFO bit is set in the level mask; the tag and content are truncated,
     * the timestamp is passed through, and flush pushes the entry out at once.
     */
    public void logInfo(String type, String content, int timestamp) {
        if (this.isLevelEnabled(LogConfig.LogLevel.INFO)) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + type +
                                                   JetSelf.ventrodorsal("","") + content);
            Logan.i(this.truncate(type, MAX_TAG_LENGTH), this.truncate(content, MAX_CONTENT_LENGTH), timestamp);
            flush();
        }
    }

    /**
     * Same path as logInfo, gated by the WARN bit.
     */
    public void logWarn(String type, String content, int timestamp) {
        if (this.isLevelEnabled(LogConfig.LogLevel.WARN)) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + type +
                    JetSelf.ventrodorsal("","") + content);
            Logan.w(this.truncate(type, MAX_TAG_LENGTH), this.truncate(content, MAX_CONTENT_LENGTH), timestamp);
            flush();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
        AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + userId);
    }

    /**
     * The maximum file size is taken as megabytes and converted to bytes, e.g. 10 becomes
     * 10485760. The stack index is set before Logan.init.
     */
    public void init(LogConfig config) {
        if (enabled) {
            LoganConfig loganConfig = new LoganConfig.Builder().setCachePath(this.pathProvider.getCachePath()).setPath(this.getLogFilePath()).setEncryptKey16(this.deriveKey().getBytes()).setEncryptIV16(this.encryptIv.getBytes()).setMaxFile(config.maxFileSize * 1024 * 1024L).setMinSDCard(MIN_SDCARD_SIZE).build();
            this.setStackOffset(stackOffset);
            Logan.init(loganConfig);
        }
    }

    /**
     * Same path as logInfo, gated by the ERROR bit.
     */
    public void logError(String type, String content, int timestamp) {
        if (this.isLevelEnabled(LogConfig.LogLevel.ERROR)) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + type +
                    JetSelf.ventrodorsal("","") + content);
            Logan.e(this.truncate(type, MAX_TAG_LENGTH), this.truncate(content, MAX_CONTENT_LENGTH), timestamp);
            flush();
        }
    }

    public void flush() {
        if (enabled) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""));
            Logan.f();
        }
    }

    /**
     * Never returns null: an empty map stands in when logging is disabled or Logan reports
     * nothing, so PageCache always receives a map.
     */
    public Map<String, Long> getFilesInfo() {
        if (!enabled) {
            return new HashMap();
        }

        Map<String, Long> infos = Logan.getAllFilesInfo();
        if (infos == null) {
            AgentLog.error(TAG, JetSelf.ventrodorsal("",""));
            infos = new HashMap();
        }

        return infos;
    }

    /**
     * The index is computed from the static stackOffset field; with its default of 0 it becomes 8.
     */
    public void setStackOffset(int stackOffset) {
        if (enabled) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + stackOffset);
            Logan.STACK_INVOKE_INDEX = STACK_INDEX_BASE + this.stackOffset;
        }
    }

    public void logDebug(String type, String content, int timestamp) {
        if (isLevelEnabled(LogConfig.LogLevel.DEBUG)) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + type +
                    JetSelf.ventrodorsal("","") + content);
            Logan.d(this.truncate(type, MAX_TAG_LENGTH), this.truncate(content, MAX_CONTENT_LENGTH), timestamp);
            this.flush();
        }
    }

    /**
     * A level is on when its mask shares a bit with config.levelMask; for example, a levelMask of
     * 6 enables a level whose mask is 2 but not one whose mask is 1.
     */
    public boolean isLevelEnabled(LogConfig.LogLevel level) {
        if (!enabled) {
            return false;
        } else {
            int logLevel = config.levelMask;
            return (logLevel & level.getMask()) != 0;
        }
    }

    /**
     * PageCache picks the stored file names within the range, using the files info and the log
     * path; when none match, only a debug line is written.
     */
    public void uploadLogsInRange(long startTime, long endTime, String appKey) {
        PageCache cache = new PageCache(startTime, endTime, this.getFilesInfo(), this.getLogFilePath());
        String[] files = cache.findPages();
        if (files.length == 0) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""));
        } else {
            this.uploadFiles(files, appKey);
        }

    }

    /**
     * The selected file names double as the date strings LogFileUploader parses into timestamps,
     * so the last name in the array is the one the uploader flags as real time. One uploader is
     * built for the whole batch, and each file is queued with Logan separately.
     */
    private void uploadFiles(String[] files, String appKey) {
        if (!enabled) {
            return;
        }

        String userId = NBSAgent.getDeviceInformation().initUserHeaderValue(); // the device, not the encryption seed
        // When useUserIdentity is on, the id from setUserId replaces the device header value.
        if (AgentConfig.getInstance().useUserIdentity) {
            userId = this.userId;
        }

        this.uploadTask = new LogFileUploader(
                Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess(),
                JsonHelper.getUriHost(),
                NBSAgent.getDeviceInformation().initUserHeaderValue(),
                AgentConfig.getInstance().getOsName(),
                appKey,
                userId,
                files);
        if (this.uploadTask instanceof LogFileUploader) {
            for(int i = 0; i < files.length; ++i) {
                AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + files[i]);
                Logan.s(new String[]{files[i]}, (SendLogRunnable)this.uploadTask);
            }
        } else {
            AgentLog.warn(TAG, JetSelf.ventrodorsal("",""));
        }

    }

    /**
     * Sends only when logging is enabled and a callback exists, which the constructor creates only
     * in the enabled case.
     */
    private void uploadWithCallback(String path, String appKey, String logId, String uriHost, String uriPath, String osName, String deviceId) {
        if (enabled) {
            if (this.callback instanceof SendLogCallback) {
                Logan.s(path, appKey, logId, uriHost, uriPath, osName, deviceId, (SendLogCallback)this.callback);
            } else {
                AgentLog.warn(TAG, JetSelf.ventrodorsal("",""));
            }
        }

    }

    /**
     * Same guards as uploadWithCallback, but passes a header map instead of separate connection
     * fields.
     */
    private void uploadWithHeaders(String path, String appKey, Map<String, String> headers) {
        if (enabled) {
            if (this.callback instanceof SendLogCallback) {
                Logan.s(path, appKey, headers, (SendLogCallback)this.callback);
            } else {
                AgentLog.warn(TAG, JetSelf.ventrodorsal("",""));
            }
        }

    }

    /**
     * Null becomes an empty string, and longer values keep their first maxLength characters; e.g.
     * a 5000-character content keeps 4096.
     */
    private String truncate(String value, int maxLength) {
        if (value == null) {
            return "";
        } else {
            return value.length() > maxLength ? value.substring(0, maxLength) : value;
        }
    }

    /**
     * The same path serves as Logan's log path in init and as the location PageCache searches in
     * uploadLogsInRange.
     */
    private String getLogFilePath() {
        return this.pathProvider.getRootPath() + File.separator + LOG_FILE_NAME;
    }
}
