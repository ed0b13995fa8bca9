/*
 * Runs one log upload for each file handed over by setLogFile. A one-shot latch lets the caller
 * block in awaitFinish until the subclass calls finish or the timeout passes.
 */
package com.networkbench.agent.impl.logtrack;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 上传一个日志文件的任务：Logan 把要发的文件交给 sendLog，发完由子类调 finish，Logan 才接着发下一个。
 */
public abstract class SendLogRunnable implements Runnable {
    private volatile File logFile;
    private volatile CountDownLatch done = new CountDownLatch(1);

    /** 发送一个日志文件，发完调 finish */
    public abstract void sendLog(File file);

    void setLogFile(File file) {
        this.logFile = file;
        // A fresh latch comes with each new file, so a finish from an earlier send cannot release
        // the wait for this one.
        this.done = new CountDownLatch(1);
    }

    /** 本次发送已结束 */
    public void finish() {
        done.countDown();
    }

    boolean awaitFinish(long timeoutMillis) throws InterruptedException {
        // Returns false when the timeout passes before finish is called.
        return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        // Does nothing when no file has been set.
        if (logFile != null) {
            sendLog(logFile);
        }
    }
}
