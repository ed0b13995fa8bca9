/*
 * A property reference that takes one receiver, built from a declaration container. get reads the
 * value through the reflected getter.
 */
package french;

public class AideNormal extends ApproximatelySlowly {
    /**
     * The flags argument is 0 when the owner is a KClass and 1 for any other container.
     */
    public AideNormal(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER,
              ((kotlin.jvm.internal.ClassBasedDeclarationContainer) owner).getJClass(),
              name,
              signature,
              owner instanceof kotlin.reflect.KClass ? 0 : 1);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
