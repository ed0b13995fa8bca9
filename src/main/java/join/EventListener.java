package join;

/**
 * 事件监听（由 {@link administrator.justice.ListenerHolder} 持有）
 */
public interface EventListener {
}
