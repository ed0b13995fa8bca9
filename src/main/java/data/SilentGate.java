package data;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 接口地址表：每类接口的当前基础地址与其在备用地址中的序号（{@link ClassicJacket} 读取、切换并保存），
 * 以及按请求号缓存的服务端应答。地址与文字都是隐藏字符串。
 */
public class SilentGate {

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

    // 备用地址表（其长度为备用地址个数）
    public String quirinus = patient.JetSelf.ventrodorsal("", "");
    public String deviation = patient.JetSelf.ventrodorsal("", "");
    public String mastership = patient.JetSelf.ventrodorsal("", "");
    public String laparotome = patient.JetSelf.ventrodorsal("", "");
    public String telecon = patient.JetSelf.ventrodorsal("", "");
    public String superfetate = patient.JetSelf.ventrodorsal("", "");
    public String inanition = patient.JetSelf.ventrodorsal("", "");
    public String peenge = patient.JetSelf.ventrodorsal("", "");
    public String papillon = patient.JetSelf.ventrodorsal("", "");
    public String magistracy = patient.JetSelf.ventrodorsal("", "");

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

    public final ConcurrentHashMap<String, String> answers = new ConcurrentHashMap<>();

    public SilentGate() {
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
    }

    public static SilentGate inebriate() {
        if (gate == null) {
            synchronized (SilentGate.class) {
                if (gate == null) {
                    gate = new SilentGate();
                }
            }
        }
        return gate;
    }

    public static SilentGate instance() {
        return inebriate();
    }

    // 第 index 个备用地址
    public String biform(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String shamoy(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String carpus(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String orphrey(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String elaboration(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String armomancy(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String nombles(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String procuratorship(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String biedermeier(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String toluate(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    public String counterboy(int index) {
        return patient.JetSelf.ventrodorsal("", "");
    }

    /** 缓存请求号对应的应答；persist 时一并写入配置文件。 */
    public void superego(String requestId, String respData, boolean persist) {
        answers.put(requestId, respData);
        if (persist) {
            ChairHand.laparotome().inauthentic(requestId, respData);
        }
    }
}
