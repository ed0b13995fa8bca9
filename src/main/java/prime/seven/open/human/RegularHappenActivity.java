/*
 * Hosts one of two fragments, chosen by an integer intent extra. A value of 1, which is also the
 * default when the extra is missing, loads a PrimaryPan and the flash title. Any other value loads
 * admit.JetSelf and the calendar title.
 */
package prime.seven.open.human;

import android.os.Bundle;

import hyh.ph.bn.R;

import russian.PrimaryPan;

public class RegularHappenActivity extends sake.JetSelf {

    public int pageMode = 1;
    public admit.JetSelf admitFragment;
    public PrimaryPan primaryPan;
    @Override
    public int grenadier() {
        return R.layout.activity_new_type;
    }

    @Override
    public void nombles() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void shamoy() {
        if (getIntent().getIntExtra(patient.JetSelf.ventrodorsal("", ""), 1) == 1) {
            loadPrimary();
            lanital.setAppTitle(R.string.flash);
        } else {
            loadAdmit();
            lanital.setAppTitle(R.string.calendar_1);
        }
    }
    /**
     * The chosen fragment is kept in a field and passed to the inherited intersexuality method.
     */
    public final void loadAdmit() {
        admitFragment = admit.JetSelf.laparotome(false);
        intersexuality(admitFragment);
    }

    public final void loadPrimary() {
        primaryPan = PrimaryPan.telecon("", false);
        intersexuality(primaryPan);
    }
}
