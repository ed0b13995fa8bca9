/*
 * Runs camera work on one shared HandlerThread that exists only while cameras are open.
 * startAndEnqueue counts an open and posts the task, starting the thread when needed.
 * onCameraClosed counts a close and quits the thread when the count reaches zero. Every change to
 * the count, thread or handler happens under lock.
 */
package democratic;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread the camera works on: started when a camera opens, ended when the last
 * open camera has closed.
 */
public class CameraThread {

    public static final CameraThread instance = new CameraThread();

    public Handler handler;
    public HandlerThread thread;
    public int openCount = 0;
    public final Object lock = new Object();

    public static CameraThread getInstance() {
        return instance;
    }

    public void enqueue(Runnable runnable) {
        synchronized (lock) {
            // Throws IllegalStateException while no camera is counted as open, so a plain enqueue
            // needs an earlier startAndEnqueue.
            checkRunning();
            handler.post(runnable);
        }
    }

    /** 打开一个相机并在相机线程上执行 */
    public void startAndEnqueue(Runnable runnable) {
        synchronized (lock) {
            openCount++;
            enqueue(runnable);
        }
    }

    /** 一个相机已关闭，全部关闭时结束线程 */
    public void onCameraClosed() {
        synchronized (lock) {
            openCount--;
            if (openCount == 0 && thread != null) {
                // Quitting the looper drops any tasks still queued; a later startAndEnqueue builds
                // a new thread.
                thread.quit();
                thread = null;
                handler = null;
            }
        }
    }

    public final void checkRunning() {
        if (handler == null) {
            if (openCount <= 0) {
                throw new IllegalStateException("CameraThread is not open");
            }
            thread = new HandlerThread("CameraThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
