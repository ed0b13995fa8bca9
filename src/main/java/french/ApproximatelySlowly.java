/*
 * Abstract base for one-receiver property references. The reflection object is built lazily
 * through PrimarilyTalk.hulda, getGetter and getDelegate forward to it, and invoke calls get.
 */
package french;

public abstract class ApproximatelySlowly extends kotlin.jvm.internal.PropertyReference implements kotlin.reflect.KProperty1 {
    public ApproximatelySlowly(Object receiver, Class owner, String name, String signature,
                               int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        return PrimarilyTalk.hulda(this);
    }

    @Override
    public kotlin.reflect.KProperty1.Getter getGetter() {
        return ((kotlin.reflect.KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((kotlin.reflect.KProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
