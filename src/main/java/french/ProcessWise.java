package french;

public class ProcessWise extends ByMexican {
    public ProcessWise(bike.SpinWell owner, String name, String signature) {
        super(NuclearGreatest.NO_RECEIVER,
              ((SpinWell) owner).ventrodorsal(),
              name,
              signature,
              owner instanceof bike.NuclearGreatest ? 0 : 1);
    }

    public ProcessWise(Class owner, String name, String signature, int flags) {
        super(NuclearGreatest.NO_RECEIVER, owner, name, signature, flags);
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
