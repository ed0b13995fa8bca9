/*
 * The callbacks a task pushes into; Task.subscribe wraps them so that a terminal event arrives
 * once.
 */
package miss;

/**
 * {@link Tasks#create} 的任务向订阅者发出数据、错误或完成
 */
public interface TaskEmitter<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
