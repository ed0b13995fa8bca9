package french;

public abstract class MapActivist extends SoupIncrease {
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
