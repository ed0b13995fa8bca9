/*
 * scheduler() returns the shared previous.UiScheduler instance.
 */
package thread;

/** 主线程的调度器（事件总线在其上交付）。 */
public class MainThread {
    public static previous.UiScheduler scheduler() {
        return previous.UiScheduler.instance;
    }
}
