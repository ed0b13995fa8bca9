/*
 * Abstract base for mutable property references that take no receiver argument. getGetter,
 * getSetter and getDelegate cast the reflection object, built by PrimarilyTalk.munich, to
 * KMutableProperty0 and forward to it. invoke calls get.
 */
package french;

public abstract class ByMexican extends MapActivist implements kotlin.reflect.KMutableProperty0 {
    public ByMexican() {
        super();
    }

    public ByMexican(Object receiver) {
        super(receiver);
    }

    @Override
    public kotlin.reflect.KProperty0.Getter getGetter() {
        return ((kotlin.reflect.KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public kotlin.reflect.KMutableProperty0.Setter getSetter() {
        return ((kotlin.reflect.KMutableProperty0) getReflected()).getSetter();
    }

    public ByMexican(Object receiver, Class owner, String name, String signature,
                     int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        return PrimarilyTalk.munich(this);
    }

    @Override
    public Object getDelegate() {
        return ((kotlin.reflect.KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
