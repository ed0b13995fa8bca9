/*
 * Request parameters for fetching one record: munich stores the id, and hula adds it as a decimal
 * string under a key from patient.JetSelf.ventrodorsal.
 */
package propose.effort.knife.gesture;

import java.util.HashMap;

import propose.effort.influence.human.FollowPainter;

/** 按编号取一条记录的请求参数。 */
public class KeepShortly extends FollowPainter {
    public long id;

    public void munich(long id) {
        this.id = id;
    }

    @Override
    public void hula(HashMap<String, String> params) {
        params.put(patient.JetSelf.ventrodorsal("", ""), String.valueOf(id));
    }
}
