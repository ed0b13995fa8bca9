/*
 * Builds TaskScheduler instances with optional interception. call creates one from a Callable and
 * hands it to callableHook when that is set, and applyResultHook lets resultHook replace an
 * existing scheduler. Each hook is a volatile static read once into a local, so a hook swapped
 * during a call is not half-applied. Throwables from callables or hooks go through
 * ThrowableUtil.wrapOrThrow, and its result is thrown.
 */
package is;

import atmosphere.ThrowingFunction;

import java.util.concurrent.Callable;

import miss.TaskScheduler;

public final class ScheduleHooks {
   public static volatile ThrowingFunction<Callable<TaskScheduler>, TaskScheduler> callableHook;
   public static volatile ThrowingFunction<TaskScheduler, TaskScheduler> resultHook;

   /**
    * Rejects a null result from the hook with NullPointerException, as callDirectly does.
    */
   public static TaskScheduler callWithHook(ThrowingFunction<Callable<TaskScheduler>, TaskScheduler> hook, Callable<TaskScheduler> callable) {
      TaskScheduler scheduler = (TaskScheduler)applyHook(hook, callable);
      if (scheduler == null) {
         throw new NullPointerException(patient.StringDecoder.decode("", ""));
      } else {
         return scheduler;
      }
   }

   // Creates the scheduler through the callable hook when one is set, otherwise directly.
   public static TaskScheduler call(Callable<TaskScheduler> callable) {
      if (callable == null) {
         throw new NullPointerException(patient.StringDecoder.decode("", ""));
      } else {
         ThrowingFunction hook = callableHook;
         return hook == null ? callDirectly(callable) : callWithHook(hook, callable);
      }
   }

   // Passes the scheduler through the result hook when one is set.
   public static TaskScheduler applyResultHook(TaskScheduler scheduler) {
      if (scheduler == null) {
         throw new NullPointerException(patient.StringDecoder.decode("", ""));
      } else {
         ThrowingFunction hook = resultHook;
         return hook == null ? scheduler : (TaskScheduler)applyHook(hook, scheduler);
      }
   }

   public static TaskScheduler callDirectly(Callable<TaskScheduler> callable) {
      try {
         TaskScheduler scheduler = (TaskScheduler)callable.call();
         // The NullPointerException for a null result is thrown inside the try, so it also passes
         // through wrapOrThrow.
         if (scheduler == null) {
            throw new NullPointerException(patient.StringDecoder.decode("", ""));
         } else {
            return scheduler;
         }
      } catch (Throwable error) {
         throw generation.ThrowableUtil.wrapOrThrow(error);
      }
   }

   /**
    * Lets the raw-typed hook fields be invoked generically; callers cast the returned value to
    * TaskScheduler.
    */
   public static <T, R> R applyHook(ThrowingFunction<T, R> hook, T input) {
      try {
         return hook.apply(input);
      } catch (Throwable error) {
         throw generation.ThrowableUtil.wrapOrThrow(error);
      }
   }
}
