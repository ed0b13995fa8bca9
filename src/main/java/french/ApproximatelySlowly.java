package french;

public abstract class ApproximatelySlowly extends SoupIncrease implements bike.ResistPrivate {
    public ApproximatelySlowly(Object receiver, Class owner, String name, String signature,
                               int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public bike.PrimaryPan computeReflected() {
        return PrimarilyTalk.hulda(this);
    }

    @Override
    public bike.ResistPrivate.JetSelf getGetter() {
        return ((bike.ResistPrivate) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
