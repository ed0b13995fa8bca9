/*
 * Generic, with a single method, so a lambda can stand in for it.
 */
package surprising;

/**
 * 后台任务结果的回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
