package atmosphere;

/**
 * 把一个值变换成另一个值的函数
 *
 * @param <T> 输入类型
 * @param <R> 结果类型
 */
public interface WishMoral<T, R> {

    R ventrodorsal(T t) throws Exception;
}
