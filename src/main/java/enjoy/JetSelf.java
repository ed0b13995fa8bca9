/*
 * Holds one lazily created shared instance that builds indicator requests and folds incoming data
 * into two shared UltimatelyObserve series kept on infection.JetSelf.shamoy(). hulda builds a
 * KLineIndicatorData with empty series, the indicator names and the current K-line type from
 * loose.JetSelf.lanital(), then sends it through recover.JetSelf.reluctate(). ventrodorsal later
 * merges returned history into the shared series, and grenadier with lanital applies live ticks to
 * them. shammy groups ticks into one-minute buckets.
 */
package enjoy;

import fundamental.opposition.impact.weight.UltimatelyObserve;
import fundamental.opposition.justice.sing.KLineIndicatorData;

import weekend.active.rose.viewer.SignificantActor;
import weekend.active.though.explode.GarageShut;

public class JetSelf {
    public static JetSelf hula;
    public boolean ventrodorsal = false;
    /**
     * imprudent and helix lock on this static field, so hula() must have run before either is
     * called.
     */
    public static JetSelf hula() {
        if (hula == null) {
            hula = new JetSelf();
        }
        return hula;
    }
    public KLineIndicatorData munich(int uCodeID,int nNum,int uStartTime,int uFromHead) {
        KLineIndicatorData stSuperAna = this.hulda(uCodeID,nNum,uStartTime,uFromHead);
        return stSuperAna;
    }
    public int shammy(SignificantActor tickData){
        // The bucket test divides the time elapsed since the stored bucket start by 60. With a
        // start of 120, a tick at 185 gives 65/60 = 1, which opens a new bucket starting at 185. A
        // tick at 170 gives 0 and is added to the current bucket. The result is always 0.
        int result = 0;
        //每一分钟存一个数据
        if((int)((tickData.mTime- infection.JetSelf.shamoy().hula)/60)>0){
            infection.JetSelf.shamoy().hulda(tickData);
            // The new bucket start is the tick's own time, not rounded to a minute boundary.
            infection.JetSelf.shamoy().hula = tickData.mTime;
        }else{
            //同一分钟内累加
            infection.JetSelf.shamoy().biedermeier(tickData);
        }
        return result;
    }
    public void ventrodorsal(KLineIndicatorData secData){
        //为空，则新建
        if(infection.JetSelf.shamoy().imprudent == null){
            // Both series are created on first use, so mergeHistory always has a target even when
            // secData carries only one half.
            infection.JetSelf.shamoy().imprudent = new UltimatelyObserve();
        }
        //为空，则新建
        if(infection.JetSelf.shamoy().helix == null){
            infection.JetSelf.shamoy().helix = new UltimatelyObserve();
        }
        // A null secData, or a missing half, leaves that series as it was.
        if(secData != null && secData.superIndic != null){
            infection.JetSelf.shamoy().imprudent.mergeHistory(secData.superIndic);
        }
        if(secData != null && secData.secondIndic != null){
            infection.JetSelf.shamoy().helix.mergeHistory(secData.secondIndic);
        }
    }
    public final KLineIndicatorData hulda(int uCodeID, int nNum,int uStartTime,int uFromHead){
        KLineIndicatorData stSuperAna = new KLineIndicatorData();
        stSuperAna.superIndic = new UltimatelyObserve();
        stSuperAna.secondIndic = new UltimatelyObserve();
        stSuperAna.superName = loose.JetSelf.lanital().imprudent();
        stSuperAna.secondName = loose.JetSelf.lanital().helix();
        stSuperAna.uCodeID = uCodeID;
        stSuperAna.nNum = nNum;
        stSuperAna.uStartTime = uStartTime;
        stSuperAna.uFromHead = uFromHead;
        stSuperAna.uKLineType = loose.JetSelf.lanital().hula().hula();
        recover.JetSelf.reluctate().shamoy(stSuperAna);
        return stSuperAna;
    }
    public void imprudent(int mUserID, int mIndexID, int nTotal, int nDay) {
        synchronized (hula) {
            announce.JetSelf arrCond = new announce.JetSelf();
            arrCond.ventrodorsal = mIndexID;
            arrCond.hula = mUserID;
            arrCond.munich = nDay;
            arrCond.hulda = nTotal;
            arrCond.imprudent = 0;
            // Passed unchanged to superego. The other fields copy the arguments, except imprudent,
            // which is fixed at 0.
            arrCond.helix = -400;
            String strCondition =patient.JetSelf.ventrodorsal("","")+arrCond.hulda+patient.JetSelf.ventrodorsal("","")+nDay;
            production.AppLog.debug(strCondition);
            recover.JetSelf.reluctate().superego(arrCond);
        }
    }
    public void helix(int nIndexID, int nNum,int uStartTime, int uFromHead) {
        synchronized (hula) {
            // Forwards the request with fixed values in the remaining slots; the shared lock
            // serializes it with imprudent.
            recover.JetSelf.reluctate().peenge(nNum, nIndexID, 0, uStartTime, 0, 1, uFromHead, 0, 1);
        }
    }
    public int grenadier(GarageShut mTick,KLineIndicatorData quote) {
        if(mTick != null){
            GarageShut cTick = infection.JetSelf.shamoy().shammy();
            // A cached tick is required; without one nothing changes and 0 is returned.
            if(cTick != null && mTick != null){
                // The same priceTime updates the current bar in place (nombles, not a new minute).
                // A later priceTime replaces the cached tick, starts a new bar and returns 1. An
                // older tick is ignored.
                if(cTick.priceTime == mTick.priceTime){
                    infection.JetSelf.shamoy().nombles(mTick);
                    lanital(false, quote);
                }else if(cTick.priceTime < mTick.priceTime){
                    infection.JetSelf.shamoy().hula(mTick);
                    lanital(true, quote);
                    return 1;
                }
            }
        }
        return 0;
    }

    public final void lanital(boolean bNewMinute, KLineIndicatorData quote){
        // Live updates apply only when the quote's K-line type matches the current one, so quotes
        // for another period leave the shared series untouched.
        if(quote.uKLineType == loose.JetSelf.lanital().hula().hula()){
            infection.JetSelf.shamoy().imprudent.updateLines(bNewMinute, quote.superIndic);
            infection.JetSelf.shamoy().helix.updateLines(bNewMinute, quote.secondIndic);
        }
    }
}
