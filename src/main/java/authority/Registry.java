package authority;

/**
 * 按类型登记的条目
 */
public class Registry<T> {
}
