/*
 * One-method contract through which a task removes itself from its container.
 */
package foot;

/** 持有一组任务的容器：任务结束或取消时把自己移出 */
public interface TaskContainer {
    boolean remove(pursue.Disposable task);
}
