package many;

import arrival.OverflowException;
import arrival.WrappedErrorException;

import atmosphere.ThrowingBiFunction;
import atmosphere.ThrowingFunction;

import java.util.concurrent.Callable;

import miss.ClassicJacket;
import miss.EventSource;
import miss.SingleValueObserver;
import miss.SingleValueSource;
import miss.TaskScheduler;

/**
 * Central configuration point for the external interception methods.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class Hooks {

    public static volatile atmosphere.ThrowingConsumer<? super Throwable> errorHandler;

    /**
     * Passes the error to the error handler; if none is set or the handler fails,
     * prints it and hands it to the current thread's uncaught exception handler.
     *
     * @param t the error to report
     */
    public static void reportError(Throwable t) {

        atmosphere.ThrowingConsumer<? super Throwable> f = errorHandler;

        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else
        if (!isUnchecked(t)) {
            t = new WrappedErrorException(t);
        }

        if (f != null) {
            boolean err = false;
            try {
                f.accept(t);
                return;
            } catch (Throwable e) {
                err = true;
                e.printStackTrace();
                reportUncaught(e);
            }
            if (err) {
                t.printStackTrace();
                reportUncaught(t);
            }
        } else {
            t.printStackTrace();
            reportUncaught(t);
        }
    }

    public static boolean isUnchecked(Throwable e) {
        if (e instanceof arrival.ErrorNotHandledException
                || e instanceof OverflowException
                || e instanceof IllegalStateException
                || e instanceof NullPointerException
                || e instanceof IllegalArgumentException
                || e instanceof arrival.MultipleErrorsException) {
            return true;
        }
        return false;
    }

    public static void reportUncaught(Throwable e) {
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }


    public static volatile ThrowingFunction<? super miss.StreamSource, ? extends miss.StreamSource> streamSourceHook;

    /**
	 * Calls the associated hook function.
     * @param <T> the value type
     * @param source the hook's input value
	 * @return the value returned by the hook
	 */
	@SuppressWarnings("unchecked")
	public static <T> miss.StreamSource<T> assembleStreamSource(miss.StreamSource<T> source) {
        ThrowingFunction<? super miss.StreamSource, ? extends miss.StreamSource> f = streamSourceHook;
        if (f != null) {
            return (miss.StreamSource<T>)applyHook(f, source);
        }
        return source;
    }

    public static volatile ThrowingFunction<? super EventSource, ? extends EventSource> eventSourceHook;
    /**
     * Calls the associated hook function.
     * @param <T> the value type
     * @param source the hook's input value
     * @return the value returned by the hook
     */
    @SuppressWarnings("unchecked")
    public static <T> EventSource<T> assembleEventSource(EventSource<T> source) {
        ThrowingFunction<? super EventSource, ? extends EventSource> f = eventSourceHook;
        if (f != null) {
            return (EventSource<T>)applyHook(f, source);
        }
        return source;
    }

    public static volatile ThrowingFunction<? super SingleValueSource, ? extends SingleValueSource> singleValueHook;

    /**
     * Calls the associated hook function.
     * @param <T> the value type
     * @param source the hook's input value
     * @return the value returned by the hook
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleValueSource<T> assembleSingleValue(SingleValueSource<T> source) {
        ThrowingFunction<? super SingleValueSource, ? extends SingleValueSource> f = singleValueHook;
        if (f != null) {
            return (SingleValueSource<T>)applyHook(f, source);
        }
        return source;
    }

    public static volatile ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> computationHook;

    public static volatile ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> ioHook;

    public static volatile ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> newThreadHook;

    public static volatile ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> singleHook;

    public static volatile ThrowingFunction<? super Runnable, ? extends Runnable> runnableHook;

    public static volatile ThrowingFunction<? super TaskScheduler, ? extends TaskScheduler> resultHook;

    public static volatile ThrowingFunction<? super TaskScheduler, ? extends TaskScheduler> startHook;

    public static volatile atmosphere.ThrowingBiFunction<? super SingleValueSource, ? super SingleValueObserver, ? extends SingleValueObserver> singleValueObserverHook;

    public static volatile ThrowingBiFunction<? super EventSource, ? super ClassicJacket, ? extends ClassicJacket> eventObserverHook;

    public static volatile atmosphere.ThrowingBiFunction<? super miss.StreamSource, ? super shine.Subscriber, ? extends shine.Subscriber> streamSubscriberHook;

    /**
     * Execute the hook of the given two arguments and return its result.
     * @param f the hook to execute
     * @param t1 the first argument
     * @param t2 the second argument
     * @return the hook's result
     * @param <T1> the first value type
     * @param <T2> the second value type
     * @param <R> the result type
     */
    public static <T1, T2, R> R applyBiHook(atmosphere.ThrowingBiFunction<T1, T2, R> f, T1 t1, T2 t2) {
        try {
            return f.apply(t1, t2);
        } catch (Throwable ex) {
            throw generation.ThrowableUtil.wrapOrThrow(ex);
        }
    }

    /**
     * Execute the hook of the given argument and return its result.
     * @param <T> the input type
     * @param <R> the output type
     * @param f the transform function
     * @param t the source value
     * @return the transformed value
     */
    public static <T, R> R applyHook(ThrowingFunction<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw generation.ThrowableUtil.wrapOrThrow(ex);
        }
    }

    /**
     * Calls the given callable and ensures its result is not null.
     * @param c the callable to call
     * @return the result of the callable
     */
    public static TaskScheduler callRequired(Callable<TaskScheduler> c) {
        try {
            return inquiry.Checks.checkNotNull(c.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw generation.ThrowableUtil.wrapOrThrow(ex);
        }
    }

    /**
     * Calls the hook function if not null or calls the callable function.
     * @param callable the callable to execute
     * @return the result of the applied hook or callable
     */
    public static TaskScheduler initComputationScheduler(Callable<TaskScheduler> callable) {
        inquiry.Checks.checkNotNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> f = computationHook;
        if (f == null) {
            return callRequired(callable);
        }
        return applyScheduler(f, callable);
    }

    /**
     * Calls the hook function if not null or calls the callable function.
     * @param callable the callable to execute
     * @return the result of the applied hook or callable
     */
    public static TaskScheduler initIoScheduler(Callable<TaskScheduler> callable) {
        inquiry.Checks.checkNotNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> f = ioHook;
        if (f == null) {
            return callRequired(callable);
        }
        return applyScheduler(f, callable);
    }

    /**
     * Calls the hook function if not null or calls the callable function.
     * @param callable the callable to execute
     * @return the result of the applied hook or callable
     */
    public static TaskScheduler initNewThreadScheduler(Callable<TaskScheduler> callable) {
        inquiry.Checks.checkNotNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> f = newThreadHook;
        if (f == null) {
            return callRequired(callable);
        }
        return applyScheduler(f, callable);
    }

    /**
     * Calls the hook function if not null or calls the callable function.
     * @param callable the callable to execute
     * @return the result of the applied hook or callable
     */
    public static TaskScheduler initSingleScheduler(Callable<TaskScheduler> callable) {
        inquiry.Checks.checkNotNull(callable, "Scheduler Callable can't be null");
        ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> f = singleHook;
        if (f == null) {
            return callRequired(callable);
        }
        return applyScheduler(f, callable);
    }

    /**
     * Applies the hook to the given callable and ensures the hook's result is not null.
     * @param f the hook to apply
     * @param c the argument to the hook
     * @return the result of the hook
     */
    public static TaskScheduler applyScheduler(ThrowingFunction<? super Callable<TaskScheduler>, ? extends TaskScheduler> f, Callable<TaskScheduler> c) {
        return inquiry.Checks.checkNotNull(applyHook(f, c), "Scheduler Callable result can't be null");
    }

    /**
     * Apply the runnable hook if it is available.
     * @param onStart the runnable to hook
     * @return the hooked runnable, or the original one if no hook is set
     */
    public static Runnable disassembleScheduler(Runnable onStart) {
        inquiry.Checks.checkNotNull(onStart, "run is null");
        ThrowingFunction<? super Runnable, ? extends Runnable> c = runnableHook;
        if (c == null) {
            return onStart;
        }
        return applyHook(c, onStart);
    }

    /**
     * Applies the result hook to the given TaskScheduler if one is set.
     * @param r the scheduler to hook
     * @return the hooked scheduler, or r if no hook is set
     */
    public static TaskScheduler disassembly(TaskScheduler r) {
        ThrowingFunction<? super TaskScheduler, ? extends TaskScheduler> f = resultHook;
        if (f == null) {
            return r;
        }
        return applyHook(f, r);
    }

    /**
     * Applies the start hook to the given TaskScheduler if one is set.
     * @param r the scheduler to hook
     * @return the hooked scheduler, or r if no hook is set
     */
    public static TaskScheduler initStart(TaskScheduler r) {
        ThrowingFunction<? super TaskScheduler, ? extends TaskScheduler> f = startHook;
        if (f == null) {
            return r;
        }
        return applyHook(f, r);
    }

    /**
     * Apply the hook to the provided observer if there is a hook present.
     * @param <T> the value type of the sequence
     * @param source the original source
     * @param observer the observer to apply the hook callback
     * @return the original or transformed observer
     */
    @SuppressWarnings("unchecked")
    public static <T> ClassicJacket<? super T> merge(EventSource<T> source, ClassicJacket<? super T> observer) {
        ThrowingBiFunction<? super EventSource, ? super ClassicJacket, ? extends ClassicJacket> f = eventObserverHook;
        if (f != null) {
            return (ClassicJacket<? super T>)applyBiHook(f, source, observer);
        }
        return observer;
    }

    /**
     * Apply the hook to the provided observer if there is a hook present.
     * @param <T> the value type
     * @param source the original source
     * @param observer the observer to apply the hook callback
     * @return the original or transformed observer
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleValueObserver<? super T> applySingleValueObserver(SingleValueSource<T> source, SingleValueObserver<? super T> observer) {
        ThrowingBiFunction<? super SingleValueSource, ? super SingleValueObserver, ? extends SingleValueObserver> f = singleValueObserverHook;
        if (f != null) {
            return (SingleValueObserver<? super T>)applyBiHook(f, source, observer);
        }
        return observer;
    }

    /**
     * Apply the hook to the provided subscriber if there is a hook present.
     * @param <T> the value type of the stream
     * @param source the original source
     * @param subscriber the subscriber to apply the hook callback
     * @return the original or transformed subscriber
     */
    @SuppressWarnings("unchecked")
    public static <T> shine.Subscriber<? super T> applyStream(miss.StreamSource<T> source, shine.Subscriber<? super T> subscriber) {
        ThrowingBiFunction<? super miss.StreamSource, ? super shine.Subscriber, ? extends shine.Subscriber> f = streamSubscriberHook;
        if (f != null) {
            return (shine.Subscriber<? super T>)applyBiHook(f, source, subscriber);
        }
        return subscriber;
    }

}
