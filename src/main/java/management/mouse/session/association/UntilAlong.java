/*
 * Adds request parameters for an account and an ad position. hula puts both fields into the given
 * map, then adds a job number from fishing.JetSelf. When that number is null or empty, a fixed
 * value from patient.JetSelf.ventrodorsal is used instead.
 */
package management.mouse.session.association;

import android.text.TextUtils;

import java.util.HashMap;

import propose.effort.influence.human.FollowPainter;

public class UntilAlong extends FollowPainter {
    public String account;
    public String adPosition;

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public void hula(HashMap<String, String> params) {
        // account and adPosition go in as they are, null included; a HashMap accepts null values.
        params.put(patient.JetSelf.ventrodorsal("", ""), account);
        params.put(patient.JetSelf.ventrodorsal("", ""), adPosition);
        String jobNum = new fishing.JetSelf().hula();
        if (!TextUtils.isEmpty(jobNum)) {
            params.put(patient.JetSelf.ventrodorsal("", ""), jobNum);
        } else {
            params.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        }
    }

}
