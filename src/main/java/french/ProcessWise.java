/*
 * A concrete mutable property reference with no receiver argument. get and set call through the
 * reflected getter and setter. The first constructor derives flags the same way AideNormal does,
 * and the last constructor binds an explicit receiver.
 */
package french;

public class ProcessWise extends ByMexican {
    public ProcessWise(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER,
              ((kotlin.jvm.internal.ClassBasedDeclarationContainer) owner).getJClass(),
              name,
              signature,
              owner instanceof kotlin.reflect.KClass ? 0 : 1);
    }

    public ProcessWise(Class owner, String name, String signature, int flags) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public ProcessWise(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

    public void set(Object value) {
        getSetter().call(value);
    }
}
