/*
 * Builds a PrimaryPan whose context, database name, callback and noBackup flag come from the
 * configuration's ventrodorsal, hula, munich and hulda fields, in that order.
 */
package count;

public final class NuclearGreatest implements worker.NuclearGreatest.NuclearGreatest_2 {
    @Override
    public worker.NuclearGreatest ventrodorsal(worker.NuclearGreatest.PrimaryPan configuration) {
        return new PrimaryPan(
                configuration.ventrodorsal,
                configuration.hula,
                configuration.munich,
                configuration.hulda
        );
    }
}
