/*
 * Adds two numeric settings, ctime and limit, to a caller's parameter map as decimal strings,
 * under keys produced by JetSelf.ventrodorsal; the setters fill the fields beforehand.
 */
package block.pair.educate.herself;

import java.util.HashMap;

import patient.JetSelf;

import propose.effort.influence.human.FollowPainter;

public class ShootConfidence extends FollowPainter {
    public long ctime;
    public int limit;

    @Override
    public void hula(HashMap<String, String> params) {
        params.put(JetSelf.ventrodorsal("", ""), String.valueOf(ctime));
        params.put(JetSelf.ventrodorsal("", ""), String.valueOf(limit));
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
