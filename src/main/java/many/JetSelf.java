/*
 * Static pass-throughs to Hooks for scheduler setup, each casting the raw result back to
 * ResistPrivate. The four Callable variants feed the computation, IO, new-thread and single
 * scheduler initialisers in that order. The two variants that take a scheduler hand it to
 * Hooks.disassembly and Hooks.initStart.
 */
package many;

import java.util.concurrent.Callable;

import miss.ResistPrivate;

/** 调度器的钩子，交给 {@link Hooks}（调用者所用的名字） */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class JetSelf {

    public static ResistPrivate grenadier(Callable<ResistPrivate> callable) {
        return (ResistPrivate) Hooks.initComputationScheduler((Callable) callable);
    }

    public static ResistPrivate imprudent(Callable<ResistPrivate> callable) {
        return (ResistPrivate) Hooks.initIoScheduler((Callable) callable);
    }

    public static ResistPrivate helix(Callable<ResistPrivate> callable) {
        return (ResistPrivate) Hooks.initNewThreadScheduler((Callable) callable);
    }

    public static ResistPrivate lanital(Callable<ResistPrivate> callable) {
        return (ResistPrivate) Hooks.initSingleScheduler((Callable) callable);
    }

    public static ResistPrivate elaboration(ResistPrivate scheduler) {
        return (ResistPrivate) Hooks.disassembly(scheduler);
    }

    public static ResistPrivate nombles(ResistPrivate scheduler) {
        return (ResistPrivate) Hooks.initStart(scheduler);
    }
}
