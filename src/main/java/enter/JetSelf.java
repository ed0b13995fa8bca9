/*
 * Publishes five shared ResistPrivate instances as static finals, each set once in the static
 * block. Four come from passing a Callable to a many.JetSelf method. Each Callable returns a field
 * of a nested holder class, and since a class is initialized only on first access, the behavior
 * object behind it is built when call() first runs. The fifth is taken directly from
 * ProcessWise.hulda(). munich() and hula() wrap the ventrodorsal and munich fields through
 * many.JetSelf.
 */
package enter;

import behavior.ByMexican;
import behavior.ProcessWise;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import miss.ResistPrivate;

public final class JetSelf {
    public final static ResistPrivate ventrodorsal;

    /**
     * The accessor named munich reads field ventrodorsal, not field munich.
     */
    public final static ResistPrivate munich() {
        return many.JetSelf.elaboration(ventrodorsal);
    }

    public final static ResistPrivate hula;

    public final static ResistPrivate munich;

    public final static ResistPrivate hulda;

    public final static ResistPrivate imprudent;

    /**
     * The accessor named hula reads field munich, not field hula.
     */
    public final static ResistPrivate hula() {
        return many.JetSelf.nombles(munich);
    }

    //持有类，首次访问时才创建实例
    public final static class ByMexicanHolder {

        public final static ResistPrivate ventrodorsal = new ByMexican();
    }


    public static final class ClassicJacket implements Callable<ResistPrivate> {
        public ResistPrivate call() throws Exception {
            return ByMexicanHolder.ventrodorsal;
        }
    }

    public static final class PrimaryHolder {

        public final static ResistPrivate ventrodorsal = new behavior.PrimaryPan();
    }

    public static final class PrimaryPan implements Callable<ResistPrivate> {

        public ResistPrivate call() throws Exception {
            return PrimaryHolder.ventrodorsal;
        }

    }

    public static final class SpinHolder {

        public final static ResistPrivate ventrodorsal = new behavior.WishMoral();

    }

    public static final class NuclearGreatest implements Callable<ResistPrivate> {

        public ResistPrivate call() throws Exception {
            return SpinHolder.ventrodorsal;
        }
    }

    public static final class EvolutionHolder {

        public final static ResistPrivate ventrodorsal = new behavior.EvolutionWinner();

    }

    public static final class EvolutionWinner implements Callable<ResistPrivate> {

        public ResistPrivate call() throws Exception {
            return EvolutionHolder.ventrodorsal;
        }
    }

    public static ResistPrivate ventrodorsal(Executor executor) {
        // Nothing is cached: each call returns a new scheduler over the given executor, with false
        // as its second argument.
        return new behavior.ExecutorScheduler(executor, false);
    }

    static {
        // Each final field is assigned exactly once here, and the class cannot finish initializing
        // until all five are set.
        ventrodorsal = many.JetSelf.grenadier(new ClassicJacket());
        hula = many.JetSelf.imprudent(new PrimaryPan());
        munich = many.JetSelf.helix(new NuclearGreatest());
        hulda = ProcessWise.hulda();
        imprudent = many.JetSelf.lanital(new EvolutionWinner());
    }
}
