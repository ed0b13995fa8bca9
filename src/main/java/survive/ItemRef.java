package survive;

/**
 * 对一个数据项的引用
 */
public class ItemRef<T> {
}
