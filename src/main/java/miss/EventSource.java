/*
 * Each operator returns a new EventSource whose subscribeActual subscribes to the previous source
 * through a wrapping ClassicJacket, so nothing runs until ventrodorsal and each call builds a
 * fresh chain. Link is the cancel handle passed downstream through hula and also marks done, which
 * Relay uses to let at most one error or completion through. flatMap counts active sources on a
 * shared counter, subscribeOn subscribes upstream from an Executor task, and observeOn queues
 * signals and drains them on an Executor in order.
 */
package miss;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 可订阅的数据流：由 {@link #just} 生成，经 {@link #flatMap} 变换，
 * 用 {@link #subscribeOn} 指定在哪个线程订阅、{@link #observeOn} 指定在哪个线程回调，
 * 最后由 {@link #ventrodorsal(ClassicJacket)} 订阅。
 *
 * @param <T> 数据类型
 */
public abstract class EventSource<T> implements SilentGate<T> {

    public abstract void subscribeActual(ClassicJacket<? super T> observer);

    @Override
    public void ventrodorsal(ClassicJacket<? super T> observer) {
        subscribeActual(observer);
    }

    /** 只发出一个数据后完成的数据流 */
    public static <T> EventSource<T> just(final T item) {
        return new EventSource<T>() {
            @Override
            public void subscribeActual(ClassicJacket<? super T> observer) {
                Link link = new Link();
                observer.hula(link);
                // The observer may dispose the link inside hula, and then gets neither item nor
                // completion.
                if (link.isDisposed()) {
                    return;
                }
                observer.hulda(item);
                // Disposal during hulda also suppresses completion.
                if (!link.isDisposed()) {
                    observer.onComplete();
                }
            }
        };
    }

    /** 每个数据变换成一个数据流，发出这些数据流的全部数据 */
    public <R> EventSource<R> flatMap(final atmosphere.WishMoral<? super T, ? extends SilentGate<? extends R>> mapper) {
        final EventSource<T> source = this;
        return new EventSource<R>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super R> observer) {
                // One Link is shared by the outer relay and all inner relays, so one dispose or
                // one terminal signal stops them all.
                final Link link = new Link();
                // 上游未完成时计 1，每个进行中的内层数据流再计 1
                final AtomicInteger active = new AtomicInteger(1);
                observer.hula(link);
                source.ventrodorsal(new Relay<T>(link, observer) {
                    @Override
                    public void hulda(T t) {
                        // After a terminal signal has passed, later values are dropped without
                        // calling mapper.
                        if (link.isDisposed() || link.done) {
                            return;
                        }
                        SilentGate<? extends R> inner;
                        try {
                            inner = mapper.ventrodorsal(t);
                        } catch (Throwable e) {
                            // A mapper failure takes this relay's error path, which marks the
                            // shared link done so nothing more reaches the observer.
                            ventrodorsal(e);
                            return;
                        }
                        // Counted before subscribing, so an inner source finishing synchronously
                        // cannot reach zero early: for just(x) mapped to just(y) the count goes 1
                        // to 2, the inner completion drops it to 1, the outer completion to 0, and
                        // only then does onComplete go out.
                        active.incrementAndGet();
                        inner.ventrodorsal(new Relay<R>(link, observer) {
                            @Override
                            public void hulda(R r) {
                                if (!link.isDisposed() && !link.done) {
                                    observer.hulda(r);
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (active.decrementAndGet() == 0) {
                                    // Goes through Relay, so the observer still sees completion at
                                    // most once.
                                    super.onComplete();
                                }
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (active.decrementAndGet() == 0) {
                            super.onComplete();
                        }
                    }
                });
            }
        };
    }

    /** 收下全部数据，完成时作为一个列表发出 */
    public ChairHand<java.util.List<T>> toList() {
        final EventSource<T> source = this;
        return new ChairHand<java.util.List<T>>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super java.util.List<T>> observer) {
                // A new list per subscription, handed to the observer itself rather than a copy.
                final java.util.List<T> items = new java.util.ArrayList<>();
                source.ventrodorsal(new ClassicJacket<T>() {
                    @Override
                    public void hula(pursue.PrimaryPan d) {
                        observer.hula(d);
                    }

                    @Override
                    public void hulda(T t) {
                        items.add(t);
                    }

                    @Override
                    public void ventrodorsal(Throwable e) {
                        observer.ventrodorsal(e);
                    }

                    @Override
                    public void onComplete() {
                        // The list is sent only on completion and right before it; an error sends
                        // no list.
                        observer.hulda(items);
                        observer.onComplete();
                    }
                });
            }
        };
    }

    /** 在 scheduler 的线程上订阅上游 */
    public EventSource<T> subscribeOn(final Executor scheduler) {
        final EventSource<T> source = this;
        return new EventSource<T>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super T> observer) {
                final Link link = new Link();
                observer.hula(link);
                // The link reaches the observer before the task is queued, so a dispose before the
                // task runs skips subscribing upstream at all.
                scheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!link.isDisposed()) {
                            source.ventrodorsal(new Relay<T>(link, observer) {
                                @Override
                                public void hulda(T t) {
                                    if (!link.isDisposed()) {
                                        observer.hulda(t);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
    }

    /** 在 scheduler 的线程上依次回调订阅者 */
    public EventSource<T> observeOn(final Executor scheduler) {
        final EventSource<T> source = this;
        return new EventSource<T>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super T> observer) {
                final Link link = new Link();
                final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
                // Counts signals posted but not yet drained; the post that moves it from 0
                // schedules drain, and drain loops until it brings it back to 0, so one drain runs
                // at a time and signals keep their order.
                final AtomicInteger pending = new AtomicInteger();
                final Runnable drain = new Runnable() {
                    @Override
                    public void run() {
                        do {
                            Runnable signal = queue.poll();
                            // After disposal, queued signals are still taken and counted down but
                            // not delivered.
                            if (signal != null && !link.isDisposed()) {
                                signal.run();
                            }
                        } while (pending.decrementAndGet() != 0);
                    }
                };
                observer.hula(link);
                source.ventrodorsal(new ClassicJacket<T>() {
                    @Override
                    public void hula(pursue.PrimaryPan d) {
                        // Storing the upstream handle lets a downstream dispose of the link cancel
                        // the source too.
                        link.upstream = d;
                    }

                    @Override
                    public void hulda(final T t) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.hulda(t);
                            }
                        });
                    }

                    @Override
                    public void ventrodorsal(final Throwable e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.ventrodorsal(e);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.onComplete();
                            }
                        });
                    }

                    public void post(Runnable signal) {
                        queue.offer(signal);
                        // With three quick posts, 0 to 1 schedules drain while 1 to 2 and 2 to 3
                        // only enqueue; drain runs all three, counting 3, 2, 1, 0 before it
                        // returns.
                        if (pending.getAndIncrement() == 0) {
                            scheduler.execute(drain);
                        }
                    }
                });
            }
        };
    }

    /** 订阅的取消：取消时一并取消上游的订阅 */
    public static final class Link implements pursue.PrimaryPan {
        public volatile boolean disposed;
        /** 已交出错误或完成 */
        public volatile boolean done;
        public volatile pursue.PrimaryPan upstream;

        public void dispose() {
            // If upstream is not yet known, only the flag is set; operators that start later read
            // it through isDisposed.
            disposed = true;
            pursue.PrimaryPan d = upstream;
            if (d != null) {
                d.dispose();
            }
        }

        public boolean isDisposed() {
            return disposed;
        }

        public boolean imprudent() {
            return disposed;
        }
    }

    /** 把上游的错误和完成交给下游，只交一次 */
    public abstract static class Relay<T> implements ClassicJacket<T> {
        public final Link link;
        public final ClassicJacket<?> downstream;

        public Relay(Link link, ClassicJacket<?> downstream) {
            this.link = link;
            this.downstream = downstream;
        }

        @Override
        public void hula(pursue.PrimaryPan d) {
            // Only the first handle is kept; in flatMap the outer source's arrives first when it
            // calls hula before emitting, as the sources here do, so inner handles are not stored
            // and dispose reaches the outer source only.
            if (link.upstream == null) {
                link.upstream = d;
            }
        }

        @Override
        public void ventrodorsal(Throwable e) {
            // Check and set under the link's lock, so of racing error and completion calls at most
            // one reaches downstream; the call itself runs outside the lock.
            synchronized (link) {
                if (link.done || link.isDisposed()) {
                    return;
                }
                link.done = true;
            }
            downstream.ventrodorsal(e);
        }

        @Override
        public void onComplete() {
            synchronized (link) {
                if (link.done || link.isDisposed()) {
                    return;
                }
                link.done = true;
            }
            downstream.onComplete();
        }
    }
}
