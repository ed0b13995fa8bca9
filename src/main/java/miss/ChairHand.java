/*
 * Nothing runs until ventrodorsal calls subscribeActual, and each call subscribes the source anew;
 * hula builds a new ChairHand whose subscriber maps each value with mapper before passing it on,
 * forwarding the upstream handle, errors and completion.
 */
package miss;

/**
 * 只发出一个数据（或一个错误）的数据流：由 {@link EventSource#toList()} 生成，
 * 经 {@link #hula} 变换，最后由 {@link #ventrodorsal(ClassicJacket)} 订阅。
 *
 * @param <T> 数据类型
 */
public abstract class ChairHand<T> {

    public abstract void subscribeActual(ClassicJacket<? super T> observer);

    public void ventrodorsal(ClassicJacket<? super T> observer) {
        subscribeActual(observer);
    }

    /** 把数据变换成另一个数据；变换出错时交出错误 */
    public <R> ChairHand<R> hula(final atmosphere.WishMoral<? super T, ? extends R> mapper) {
        final ChairHand<T> source = this;
        return new ChairHand<R>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super R> observer) {
                source.ventrodorsal(new ClassicJacket<T>() {
                    // Set when the mapper throws, so the upstream completion that follows is not
                    // forwarded after the error already sent.
                    public boolean failed;

                    @Override
                    public void hula(pursue.PrimaryPan d) {
                        // The upstream handle passes through unchanged, so a downstream cancel
                        // reaches the source directly.
                        observer.hula(d);
                    }

                    @Override
                    public void hulda(T t) {
                        R r;
                        try {
                            r = mapper.ventrodorsal(t);
                        } catch (Throwable e) {
                            failed = true;
                            observer.ventrodorsal(e);
                            // Returning keeps the failed value from reaching observer.hulda; the
                            // source is not cancelled, only its later completion is suppressed.
                            return;
                        }
                        observer.hulda(r);
                    }

                    @Override
                    public void ventrodorsal(Throwable e) {
                        observer.ventrodorsal(e);
                    }

                    @Override
                    public void onComplete() {
                        if (!failed) {
                            observer.onComplete();
                        }
                    }
                });
            }
        };
    }
}
