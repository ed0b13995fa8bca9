package pursue;

/** 数据流订阅者收到的可取消订阅（{@link Disposable}） */
public interface PrimaryPan extends Disposable {
}
