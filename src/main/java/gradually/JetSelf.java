package gradually;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The app's event bus: a value posted under a key reaches every live observer of that key whose
 * class it is; an observer stops receiving once its handle is disposed. A sticky observer is given
 * the last value of its key at once. Its callers name it under several names (RxBus, EventBus,
 * MessageBus, ...), which hand on to this one.
 */
public class JetSelf {

    public static final JetSelf instance = new JetSelf();

    public final Map<String, List<Stream<?>>> observers = new HashMap<>();
    public final Map<String, Object> lastValues = new HashMap<>();

    public static JetSelf ventrodorsal() {
        return instance;
    }

    /** Posts value to the observers of key. */
    public void hula(String key, Object value) {
        List<Stream<?>> targets;
        synchronized (this) {
            if (value != null) {
                lastValues.put(key, value);
            }
            List<Stream<?>> list = observers.get(key);
            targets = list == null ? new ArrayList<Stream<?>>() : new ArrayList<Stream<?>>(list);
        }
        for (Stream<?> stream : targets) {
            stream.offer(value);
        }
    }

    public void munich(String key, Object value) {
        hula(key, value);
    }

    /** The values posted under key from now on that are of type cls. */
    public <T> Stream<T> imprudent(String key, Class<T> cls) {
        return new Stream<T>(this, key, cls, false);
    }

    public <T> Stream<T> hulda(String key, Class<T> cls) {
        return new Stream<T>(this, key, cls, false);
    }

    /** As {@link #imprudent}, but first given the last value posted under key. */
    public <T> Stream<T> sticky(String key, Class<T> cls) {
        return new Stream<T>(this, key, cls, true);
    }

    // The names the other callers use.
    public void post(String key, Object value) {
        hula(key, value);
    }

    public void dispatch(String key, Object value) {
        hula(key, value);
    }

    /** Posts value; later sticky observers of key are given it too (every post keeps the last value). */
    public void postSticky(String key, Object value) {
        hula(key, value);
    }

    public <T> Stream<T> toObservable(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> toEventObservable(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> observe(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> observeData(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> observeEvent(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> listen(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> register(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> receive(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> stream(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> request(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> on(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> onEvent(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> onEventValue(String key, Class<T> cls) {
        return imprudent(key, cls);
    }

    public <T> Stream<T> toStickyObservable(String key, Class<T> cls) {
        return sticky(key, cls);
    }

    public <T> Stream<T> observeSticky(String key, Class<T> cls) {
        return sticky(key, cls);
    }

    public <T> Stream<T> registerSticky(String key, Class<T> cls) {
        return sticky(key, cls);
    }

    public <T> Stream<T> observeLatest(String key, Class<T> cls) {
        return sticky(key, cls);
    }

    synchronized void add(Stream<?> stream) {
        List<Stream<?>> list = observers.get(stream.key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(stream.key, list);
        }
        list.add(stream);
    }

    synchronized void remove(Stream<?> stream) {
        List<Stream<?>> list = observers.get(stream.key);
        if (list != null) {
            list.remove(stream);
        }
    }

    /**
     * The values of one key for one observer. A scheduler step (biform, observeOn, compose, ...) that is
     * given an {@link Executor} delivers through it; the subscribe step (procuratorship, subscribe, ...)
     * starts the delivery and hands back the handle that stops it.
     */
    public static class Stream<T> implements pursue.Subscription, pursue.EventSubscription {
        final JetSelf bus;
        final String key;
        final Class<T> cls;
        final boolean sticky;
        Executor executor;
        atmosphere.SpinWell<? super T> consumer;
        volatile boolean disposed;

        Stream(JetSelf bus, String key, Class<T> cls, boolean sticky) {
            this.bus = bus;
            this.key = key;
            this.cls = cls;
            this.sticky = sticky;
        }

        public Stream<T> biform(Object scheduler) {
            if (scheduler instanceof Executor) {
                executor = (Executor) scheduler;
            }
            return this;
        }

        public Stream<T> observeOn(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> compose(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> runOn(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> transform(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> deliverOn(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> applyThread(Object scheduler) {
            return biform(scheduler);
        }

        public Stream<T> onScheduler(Object scheduler) {
            return biform(scheduler);
        }

        /** Values come on the thread that posts them: nothing to move. */
        public Stream<T> subscribeOn(Object scheduler) {
            return this;
        }

        public Stream<T> procuratorship(atmosphere.SpinWell<? super T> consumer) {
            this.consumer = consumer;
            bus.add(this);
            if (sticky) {
                Object last;
                synchronized (bus) {
                    last = bus.lastValues.get(key);
                }
                offer(last);
            }
            return this;
        }

        public Stream<T> subscribe(atmosphere.SpinWell<? super T> consumer) {
            return procuratorship(consumer);
        }

        public Stream<T> listen(atmosphere.SpinWell<? super T> consumer) {
            return procuratorship(consumer);
        }

        public Stream<T> consume(atmosphere.SpinWell<? super T> consumer) {
            return procuratorship(consumer);
        }

        public Stream<T> observe(atmosphere.SpinWell<? super T> consumer) {
            return procuratorship(consumer);
        }

        public Stream<T> handle(atmosphere.SpinWell<? super T> consumer) {
            return procuratorship(consumer);
        }

        void offer(Object value) {
            if (disposed || consumer == null || !cls.isInstance(value)) {
                return;
            }
            final T item = cls.cast(value);
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    if (disposed) {
                        return;
                    }
                    try {
                        consumer.ventrodorsal(item);
                    } catch (Exception e) {
                        production.LogUtil.log(String.valueOf(e));
                    }
                }
            };
            if (executor != null) {
                executor.execute(delivery);
            } else {
                delivery.run();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            bus.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public boolean isCanceled() {
            return disposed;
        }
    }
}
