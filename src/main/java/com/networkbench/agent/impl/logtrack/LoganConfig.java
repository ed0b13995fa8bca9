/*
 * Holds the Logan logging settings. The nested Builder writes into one LoganConfig instance and
 * hands that same instance back from build.
 */
package com.networkbench.agent.impl.logtrack;

/**
 * Logan 的设置：日志目录、缓存目录（当天文件的上传副本放在这里）、加密的 key 与 IV、
 * 单个日志文件的上限与写日志所需的最少剩余空间。
 */
public class LoganConfig {
    String cachePath;
    String path;
    byte[] encryptKey16;
    byte[] encryptIv16;
    long maxFile;
    long minSDCard;

    private LoganConfig() {
    }

    /**
     * Each setter writes straight into the single config made with the builder and returns the
     * builder for chaining. Fields that are never set keep Java defaults, so the paths are null
     * and maxFile and minSDCard are 0.
     */
    public static class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        /**
         * The array is stored by reference, so later changes the caller makes to it show up in the
         * config.
         */
        public Builder setEncryptKey16(byte[] key) {
            config.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            config.encryptIv16 = iv;
            return this;
        }

        public Builder setMaxFile(long maxFile) {
            config.maxFile = maxFile;
            return this;
        }

        public Builder setMinSDCard(long minSDCard) {
            config.minSDCard = minSDCard;
            return this;
        }

        /**
         * Returns the same object every time, so setters called after build still change the
         * config already handed out.
         */
        public LoganConfig build() {
            return config;
        }
    }
}
