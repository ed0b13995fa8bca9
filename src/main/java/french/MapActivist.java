/*
 * Abstract PropertyReference subclass that passes each of its three constructors straight to the
 * superclass.
 */
package french;

public abstract class MapActivist extends kotlin.jvm.internal.PropertyReference {
    public MapActivist() {
        super();
    }

    public MapActivist(Object receiver) {
        super(receiver);
    }

    public MapActivist(Object receiver, Class owner, String name, String signature,
                       int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
