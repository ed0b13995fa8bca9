/*
 * Plain holder for log capture settings: a level bit mask, a file size limit and the encryption
 * seed string.
 */
package com.networkbench.agent.impl.plugin.log;

/**
 * 日志采集的设置：记哪些级别（NBSAppAgent.LOG_LEVEL_FLAG 的位）、单个日志文件的上限（MB）与加密种子。
 */
public class LogConfig {
    public int levelMask;
    public int maxFileSize;
    private final String encryptKey;

    public LogConfig(int levelMask, int maxFileSize, String encryptKey) {
        this.levelMask = levelMask;
        this.maxFileSize = maxFileSize;
        this.encryptKey = encryptKey;
    }

    /** 32 个字符的种子，前 16 个作 key 与 IV */
    public String getEncryptKey() {
        return encryptKey;
    }

    public enum LogLevel {
        /**
         * Each level is a distinct bit, so levels combine by OR. A levelMask of 9 covers INFO (1)
         * and ERROR (8).
         */
        INFO(1), VERBOSE(2), DEBUG(4), ERROR(8), WARN(16);

        private final int mask;

        LogLevel(int mask) {
            this.mask = mask;
        }

        public int getMask() {
            return mask;
        }
    }
}
