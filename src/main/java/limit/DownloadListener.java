/*
 * Base for download progress listeners, whose subclasses receive running totals through
 * onProgress.
 */
package limit;

/**
 * 下载进度的监听：{@link #start()} 开始，{@link #setTotal(int)} 给出总长度，
 * 每读到一段数据调用 {@link #onBytesRead(int)}，由此回调 {@link #onProgress}
 */
public abstract class DownloadListener {

    public long totalSize;
    public long currentSize;

    public abstract void onStart();

    public abstract void onProgress(int size, long currentSize, long totalSize);

    public abstract void onError(String reason);

    public abstract void onComplete();

    /**
     * Resetting the count lets a reused listener start again from zero.
     */
    public void start() {
        currentSize = 0;
        onStart();
    }

    public void setTotal(int total) {
        totalSize = total;
    }

    /**
     * Example: with a total of 1000, reads of 300 and then 200 give onProgress(200, 500, 1000).
     */
    public void onBytesRead(int count) {
        currentSize += count;
        onProgress(count, currentSize, totalSize);
    }
}
