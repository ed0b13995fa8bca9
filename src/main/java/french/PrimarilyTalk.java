package french;

public class PrimarilyTalk {
    public static final RuralTheir ventrodorsal;
    public static final bike.NuclearGreatest[] hula;

    static {
        RuralTheir factoryImpl = null;
        try {
            factoryImpl = (RuralTheir) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the plain factory below
        }
        ventrodorsal = factoryImpl == null ? new RuralTheir() : factoryImpl;
        hula = new bike.NuclearGreatest[0];
    }

    public static String helix(CycleRegion lambda) {
        return ventrodorsal.helix(lambda);
    }

    public static bike.SpinWell hula(Class c) {
        return ventrodorsal.hula(c, "");
    }

    public static bike.ResistPrivate hulda(ApproximatelySlowly p) {
        return ventrodorsal.hulda(p);
    }

    public static String imprudent(ClassicJacket jacket) {
        return ventrodorsal.imprudent(jacket);
    }

    public static bike.EvolutionWinner munich(ByMexican p) {
        return ventrodorsal.munich(p);
    }

    public static bike.NuclearGreatest ventrodorsal(Class c) {
        return ventrodorsal.ventrodorsal(c);
    }
}
