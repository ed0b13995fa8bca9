package miss;

/**
 * 数据源的订阅者：先收到可取消订阅的 {@link #hula}，再依次收到数据 {@link #hulda}，
 * 最后收到完成 {@link #onComplete} 或错误 {@link #ventrodorsal}
 *
 * @param <T> 数据类型
 */
public interface ClassicJacket<T> {

    void hula(pursue.PrimaryPan d);

    void hulda(T t);

    void ventrodorsal(Throwable e);

    void onComplete();
}
