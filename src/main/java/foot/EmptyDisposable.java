/*
 * One shared subscription that always reports itself disposed; dispose does nothing.
 */
package foot;

/** 已经取消、不做任何事的订阅 */
public enum EmptyDisposable implements pursue.Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
