package miss;

/**
 * 数据源：可被订阅，订阅后把数据依次交给 {@link ClassicJacket}
 *
 * @param <T> 数据类型
 */
public interface SilentGate<T> {

    void ventrodorsal(ClassicJacket<? super T> observer);
}
