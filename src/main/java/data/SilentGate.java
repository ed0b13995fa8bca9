/*
 * Builds its addresses once, in the constructor. It reads a saved index for each address kind from
 * ChairHand, then picks that entry from the matching host table, and keeps the field's initial
 * address when the index is out of range. Other code then reads and updates the fields in place,
 * and inebriate and instance both return one lazily created instance. superego stores answers by
 * request id and can also persist them through ChairHand.
 */
package data;

import org.json.JSONArray;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 接口地址表：每类接口的当前基础地址、备用地址表与所用序号（{@link ClassicJacket} 读取、切换并保存），
 * 以及按请求号缓存的服务端应答。地址表与文字都是隐藏字符串。
 */
public class SilentGate {

    /**
     * volatile for the double-checked locking in inebriate.
     */
    public static volatile SilentGate gate;

    // 当前可用的基础地址
    public String lanital = patient.JetSelf.ventrodorsal("", "");
    public String carpus = patient.JetSelf.ventrodorsal("", "");
    public String biform = patient.JetSelf.ventrodorsal("", "");
    public String nous = patient.JetSelf.ventrodorsal("", "");
    public String grenadier = patient.JetSelf.ventrodorsal("", "");
    public String shammy = patient.JetSelf.ventrodorsal("", "");
    public String shamoy = patient.JetSelf.ventrodorsal("", "");
    public String nombles = patient.JetSelf.ventrodorsal("", "");
    public String helix = patient.JetSelf.ventrodorsal("", "");
    public String interrogator = patient.JetSelf.ventrodorsal("", "");
    public String backstairs = patient.JetSelf.ventrodorsal("", "");

    // 各类接口的备用地址表
    public JSONArray quirinus = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray deviation = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray mastership = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray laparotome = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray telecon = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray superfetate = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray inanition = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray peenge = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray papillon = hosts(patient.JetSelf.ventrodorsal("", ""));
    public JSONArray magistracy = hosts(patient.JetSelf.ventrodorsal("", ""));

    public String netErrorText = patient.JetSelf.ventrodorsal("", "");

    // 各类地址已保存的序号
    public int reluctate;
    public int superego;
    public int sahaptan;
    public int supercontract;
    public int armomancy;
    public int procuratorship;
    public int intersexuality;
    public int abattage;
    public int orphrey;
    public int counterboy;
    public int toluate;

    /**
     * A ConcurrentHashMap lets several threads put and read answers without extra locking. A
     * repeated request id replaces the earlier answer.
     */
    public final ConcurrentHashMap<String, String> answers = new ConcurrentHashMap<>();

    public SilentGate() {
        // Every saved index is read from ChairHand before any address is chosen, because the
        // address choices below depend on those indices.
        ChairHand hand = ChairHand.laparotome();
        reluctate = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        superego = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        sahaptan = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        supercontract = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        armomancy = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        procuratorship = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        intersexuality = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        abattage = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        orphrey = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        counterboy = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        toluate = hand.nombles(patient.JetSelf.ventrodorsal("", ""), 0);
        // These lines must run after the indices are loaded. Each call picks entry N of a table
        // and falls back to the field it assigns; for example, index 2 on a table with two entries
        // leaves lanital as it was.
        lanital = biform(reluctate);
        // The field, index and method names do not line up: the biform field is chosen with
        // sahaptan through carpus(), whose table is deviation.
        biform = carpus(sahaptan);
        nous = orphrey(supercontract);
        grenadier = elaboration(armomancy);
        shammy = armomancy(procuratorship);
        shamoy = nombles(intersexuality);
        nombles = procuratorship(abattage);
        helix = biedermeier(orphrey);
        interrogator = toluate(counterboy);
        backstairs = counterboy(toluate);
    }

    public static JSONArray hosts(String table) {
        try {
            // A table string that is not JSON array text gives an empty array, so every lookup on
            // it falls back to the current address.
            return new JSONArray(table);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static SilentGate inebriate() {
        if (gate == null) {
            synchronized (SilentGate.class) {
                if (gate == null) {
                    // Construction reads ChairHand and builds every table once, and each later
                    // call returns that same instance.
                    gate = new SilentGate();
                }
            }
        }
        return gate;
    }

    public static SilentGate instance() {
        return inebriate();
    }

    // 第 index 个备用地址（无此项时为当前地址）
    public String biform(int index) {
        // optString returns the fallback for a negative or too-large index; for example, index 5
        // on a table with three entries returns lanital.
        return quirinus.optString(index, lanital);
    }

    public String shamoy(int index) {
        return carpus;
    }

    public String carpus(int index) {
        return deviation.optString(index, biform);
    }

    public String orphrey(int index) {
        return mastership.optString(index, nous);
    }

    public String elaboration(int index) {
        return laparotome.optString(index, grenadier);
    }

    public String armomancy(int index) {
        return telecon.optString(index, shammy);
    }

    public String nombles(int index) {
        return superfetate.optString(index, shamoy);
    }

    public String procuratorship(int index) {
        return inanition.optString(index, nombles);
    }

    public String biedermeier(int index) {
        return peenge.optString(index, helix);
    }

    public String toluate(int index) {
        return papillon.optString(index, interrogator);
    }

    public String counterboy(int index) {
        return magistracy.optString(index, backstairs);
    }

    /** 缓存请求号对应的应答；persist 时一并写入配置文件。 */
    public void superego(String requestId, String respData, boolean persist) {
        answers.put(requestId, respData);
        // Without persist, the answer is kept only in memory and is gone when the process ends.
        if (persist) {
            ChairHand.laparotome().inauthentic(requestId, respData);
        }
    }
}
