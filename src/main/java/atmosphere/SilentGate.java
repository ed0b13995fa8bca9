package atmosphere;

/**
 * 对一个值作判断
 *
 * @param <T> 值的类型
 */
public interface SilentGate<T> {

    boolean ventrodorsal(T t) throws Exception;
}
