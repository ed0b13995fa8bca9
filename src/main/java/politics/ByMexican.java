package politics;

/**
 * 类型描述上的注解项
 */
public interface ByMexican {
}
