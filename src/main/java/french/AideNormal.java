package french;

public class AideNormal extends ApproximatelySlowly {
    public AideNormal(bike.SpinWell owner, String name, String signature) {
        super(NuclearGreatest.NO_RECEIVER,
              ((SpinWell) owner).ventrodorsal(),
              name,
              signature,
              owner instanceof bike.NuclearGreatest ? 0 : 1);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
