package atmosphere;

/** 事件总线的接收者（覆写 onEvent）。 */
public interface EventAction<T> extends EventConsumer<T> {
}
