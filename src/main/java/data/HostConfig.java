package data;

/** 网络检测页所测的各组接口地址，及当前所用的基础地址（{@link SilentGate}）。 */
public class HostConfig {

    public static final HostConfig instance = new HostConfig();

    public String urlGroup1 = patient.StringDecoder.decode("", "");
    public String urlGroup2 = patient.StringDecoder.decode("", "");
    public String urlGroup3 = patient.StringDecoder.decode("", "");
    public String urlGroup4 = patient.StringDecoder.decode("", "");
    public String urlGroup5 = patient.StringDecoder.decode("", "");
    public String urlGroup6 = patient.StringDecoder.decode("", "");
    public String urlGroup7 = patient.StringDecoder.decode("", "");
    public String urlGroup8 = patient.StringDecoder.decode("", "");
    public String urlGroup9 = patient.StringDecoder.decode("", "");
    public String urlGroup10 = patient.StringDecoder.decode("", "");
    public String urlGroup11 = patient.StringDecoder.decode("", "");
    public String urlGroup12 = patient.StringDecoder.decode("", "");

    public static HostConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return SilentGate.inebriate().backstairs;
    }

    public String getHost() {
        return SilentGate.inebriate().backstairs;
    }

    /** 检测完成：按新记下的序号重新取各类地址 */
    public void onCheckFinished() {
        SilentGate.gate = null;
    }
}
