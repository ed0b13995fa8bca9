package french;

public abstract class ByMexican extends MapActivist implements bike.EvolutionWinner {
    public ByMexican() {
        super();
    }

    public ByMexican(Object receiver) {
        super(receiver);
    }

    @Override
    public bike.ClassicJacket.JetSelf getGetter() {
        return ((bike.EvolutionWinner) getReflected()).getGetter();
    }

    @Override
    public bike.EvolutionWinner.JetSelf getSetter() {
        return ((bike.EvolutionWinner) getReflected()).getSetter();
    }

    public ByMexican(Object receiver, Class owner, String name, String signature,
                     int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public bike.PrimaryPan computeReflected() {
        return PrimarilyTalk.munich(this);
    }

    @Override
    public Object getDelegate() {
        return ((bike.EvolutionWinner) getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
