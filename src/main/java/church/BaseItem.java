package church;

/**
 * 数据项的基类，T 为指向它的引用的类型
 */
public abstract class BaseItem<T> {
}
