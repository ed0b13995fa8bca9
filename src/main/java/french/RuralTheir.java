/*
 * Answers reflection requests without the full reflection library. Lambdas and function objects
 * are rendered to text by kotlin's Reflection. Classes and packages get their KClass or
 * KDeclarationContainer from the same place. Property references come back as themselves.
 */
package french;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty1;

/**
 * {@link PrimarilyTalk} 的反射工厂（没有完整反射库时所用）：类与包交给 kotlin 的 {@link Reflection}，
 * 属性引用本身就是它的反射对象。
 */
public class RuralTheir {

    public String helix(Lambda lambda) {
        return Reflection.renderLambdaToString(lambda);
    }

    public KDeclarationContainer hula(Class c, String moduleName) {
        return Reflection.getOrCreateKotlinPackage(c, moduleName);
    }

    /**
     * Returns the argument itself, so ApproximatelySlowly has to be a KProperty1 for this to
     * compile.
     */
    public KProperty1 hulda(ApproximatelySlowly p) {
        return p;
    }

    public String imprudent(FunctionBase function) {
        return Reflection.renderLambdaToString(function);
    }

    public KMutableProperty0 munich(ByMexican p) {
        return p;
    }

    public KClass ventrodorsal(Class c) {
        return Reflection.getOrCreateKotlinClass(c);
    }
}
