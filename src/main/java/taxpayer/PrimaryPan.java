/*
 * Keeps one shared item list in step with JSON input. ventrodorsal(String) loads the list from a
 * JSON array, and grenadier merges JSON updates into items matched by an integer id. munich looks
 * up an item by two integer keys. helix builds the id-to-position index that hula(int) reads, and
 * that index changes only when helix is called. hulda sums numeric fields over candidates fetched
 * for two ints and writes the totals into a result object.
 */
package taxpayer;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrimaryPan {
    public static volatile PrimaryPan munich;
    public comprehensive.JetSelf ventrodorsal = new comprehensive.JetSelf();
    // Maps an item id to its position in the item list
    public LongSparseArray<Integer> hula = new LongSparseArray<>();
    /**
     * Creates the single instance lazily with double-checked locking; the volatile field lets
     * other threads see the fully built instance.
     */
    public static PrimaryPan imprudent(){if(munich==null){synchronized(PrimaryPan.class){if(munich==null){munich=new PrimaryPan();}}}return munich;}
    /**
     * For each JSON object, finds the first list item with the same id, copies the object's fields
     * into it through lanital, and records the id. The HashSet drops repeated ids, so the returned
     * list does not keep input order.
     */
    public ArrayList<Integer> grenadier(int svc,String json){
        HashSet<Integer> ids=new HashSet<>();
        try{
            JSONArray a=new JSONArray(json);
            for(int i=0;i<a.length();i++){
                JSONObject o=a.getJSONObject(i);
                for(medical.JetSelf x:ventrodorsal.grenadier()){
                    if(o.getInt(patient.JetSelf.ventrodorsal("",""))!=x.getInt(patient.JetSelf.ventrodorsal("","")))continue;
                    ids.add(x.getInt(patient.JetSelf.ventrodorsal("","")));
                    if(o.getInt(patient.JetSelf.ventrodorsal("",""))==x.getInt(patient.JetSelf.ventrodorsal("",""))){lanital(x,o);break;}
                }
            }
        }catch(Exception e){}
        // A parse or key error ends the loop early; ids gathered up to then are still returned,
        // and items already updated stay updated.
        return new ArrayList<>(ids);
    }
    public synchronized void helix(comprehensive.JetSelf list){
        // Clearing first drops ids from the earlier list; if two items share an id, the later
        // position wins because put overwrites.
        hula.clear();
        for(int i=0;i<list.lanital();i++){
            int id=list.shammy(i).getInt(patient.JetSelf.ventrodorsal("",""));
            hula.put(id,i);
        }
    }

    // Returns the position stored for the id, or -1 if not found
    public synchronized int hula(int tid){
        Integer idx=hula.get(tid);
        return idx!=null?idx.intValue():-1;
    }

    /**
     * If the candidates or result are null, result is left untouched. A missing or non-numeric
     * field makes Float.parseFloat throw before anything is written to result.
     */
    public void hulda(int sv,int ch,medical.JetSelf result){
        comprehensive.JetSelf allCandidates=spread.JetSelf.chopinesque().polavision(sv,ch);
        if(result!=null&&allCandidates!=null){
            float tv=0,ta=0,tr=0,tw=0;
            for(medical.JetSelf o:allCandidates.grenadier()){
                float v=Float.parseFloat(o.get(patient.JetSelf.ventrodorsal("","")));
                float a=Float.parseFloat(o.get(patient.JetSelf.ventrodorsal("","")));
                tv+=v;
                tw+=a;
                tr+=Float.parseFloat(o.get(patient.JetSelf.ventrodorsal("","")))*Float.parseFloat(o.get(patient.JetSelf.ventrodorsal("","")));
            }
            // The ratio is a percentage of the sum of products, e.g. tv=5 and tr=200 give
            // 100*5/200 = 2.50. Float division by zero gives infinity or NaN rather than an
            // exception, so the next line sets ta to 0 when tr compares equal to zero at scale 2.
            ta=100.0f*tv/tr;
            if(roll.NumberUtils.equalAtScale(tr,0.0,2))ta=0.0f;
            double total=tv;
            // The sign flag is 1 above zero, -1 below and 0 otherwise, comparing the total with
            // zero through NumberUtils at scale 2.
            if(roll.NumberUtils.greaterThanAtScale(total,0.0,2))result.putInt(patient.JetSelf.ventrodorsal("",""),1);
            else if(roll.NumberUtils.lessThanAtScale(total,0.0,2))result.putInt(patient.JetSelf.ventrodorsal("",""),-1);
            else result.putInt(patient.JetSelf.ventrodorsal("",""),0);
            result.put(patient.JetSelf.ventrodorsal("",""),roll.NumberUtils.formatFixedDigits(tv,2));
            result.put(patient.JetSelf.ventrodorsal("",""),roll.NumberUtils.formatFixedDigits(ta,2));
            result.put(patient.JetSelf.ventrodorsal("",""),roll.NumberUtils.formatFixedDigits(tw,2));
        }
    }
    /**
     * optInt and optString return defaults for absent keys, so a missing key overwrites the item's
     * value instead of keeping it.
     */
    public final void lanital(medical.JetSelf t,JSONObject i){
        // A nonzero value is stored and its companion int set to 0; a zero or missing value keeps
        // the old field and sets the companion to 1.
        if(i.optInt(patient.JetSelf.ventrodorsal("",""))!=0){t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));t.putInt(patient.JetSelf.ventrodorsal("",""),0);}else{t.putInt(patient.JetSelf.ventrodorsal("",""),1);}
        if(i.optInt(patient.JetSelf.ventrodorsal("",""))!=0){t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));t.putInt(patient.JetSelf.ventrodorsal("",""),0);}else{t.putInt(patient.JetSelf.ventrodorsal("",""),1);}
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
        t.put(patient.JetSelf.ventrodorsal("",""),i.optString(patient.JetSelf.ventrodorsal("","")));
        t.putInt(patient.JetSelf.ventrodorsal("",""),i.optInt(patient.JetSelf.ventrodorsal("","")));
    }
    /**
     * Linear scan for the first item whose two int fields equal cid and source, or null; it runs
     * without the instance lock.
     */
    public medical.JetSelf munich(int cid, int source){for(medical.JetSelf x:ventrodorsal.grenadier()){if(cid==x.getInt(patient.JetSelf.ventrodorsal("",""))&&source==x.getInt(patient.JetSelf.ventrodorsal("","")))return x;}return null;}
    public synchronized void ventrodorsal(String d){
        try{
            // This runs before the JSON is parsed, so a malformed string still reaches it, and the
            // parse exception is then dropped.
            ventrodorsal.imprudent();
            JSONArray a=new JSONArray(d);
            result.JetSelf.helix(ventrodorsal,a);
        }catch(Exception e){}
    }
}
