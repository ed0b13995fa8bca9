package event;

/** 事件总线的接收者（覆写 onEvent）。 */
public interface EventReceiver<T> extends atmosphere.EventConsumer<T> {
}
