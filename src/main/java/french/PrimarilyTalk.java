/*
 * A static facade over one RuralTheir factory that every method forwards to. At class load it
 * tries to create kotlin-reflect's ReflectionFactoryImpl by name. If that class is missing, cannot
 * be created or is not a RuralTheir, a plain RuralTheir is used instead.
 */
package french;

public class PrimarilyTalk {
    public static final RuralTheir ventrodorsal;
    public static final kotlin.reflect.KClass[] hula;

    static {
        RuralTheir factoryImpl = null;
        try {
            factoryImpl = (RuralTheir) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the plain factory below
        }
        ventrodorsal = factoryImpl == null ? new RuralTheir() : factoryImpl;
        // A shared empty KClass array.
        hula = new kotlin.reflect.KClass[0];
    }

    public static String helix(kotlin.jvm.internal.Lambda lambda) {
        return ventrodorsal.helix(lambda);
    }

    public static kotlin.reflect.KDeclarationContainer hula(Class c) {
        return ventrodorsal.hula(c, "");
    }

    public static kotlin.reflect.KProperty1 hulda(ApproximatelySlowly p) {
        return ventrodorsal.hulda(p);
    }

    public static String imprudent(kotlin.jvm.internal.FunctionBase jacket) {
        return ventrodorsal.imprudent(jacket);
    }

    public static kotlin.reflect.KMutableProperty0 munich(ByMexican p) {
        return ventrodorsal.munich(p);
    }

    public static kotlin.reflect.KClass ventrodorsal(Class c) {
        return ventrodorsal.ventrodorsal(c);
    }
}
