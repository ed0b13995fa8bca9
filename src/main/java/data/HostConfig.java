/*
 * Holds twelve address groups, each built from SilentGate.hosts when a HostConfig is constructed,
 * and reads the current base address through SilentGate.inebriate(). getBaseUrl and getHost return
 * the same backstairs field. Neither method caches it, so each call reads it again.
 * onCheckFinished clears the static SilentGate.gate field once a network check is done.
 */
package data;

/** 网络检测页所测的各组接口地址，及当前所用的基础地址（{@link SilentGate}）。 */
public class HostConfig {

    /**
     * Created when the class initializes, so the twelve hosts calls below run at that moment.
     */
    public static final HostConfig instance = new HostConfig();

    /**
     * Instance fields are filled at construction, so any further new HostConfig() runs all twelve
     * hosts calls again.
     */
    public org.json.JSONArray urlGroup1 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup2 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup3 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup4 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup5 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup6 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup7 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup8 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup9 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup10 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup11 = SilentGate.hosts(patient.StringDecoder.decode("", ""));
    public org.json.JSONArray urlGroup12 = SilentGate.hosts(patient.StringDecoder.decode("", ""));

    public static HostConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        // getHost returns this same field; each call reads SilentGate.inebriate() again.
        return SilentGate.inebriate().backstairs;
    }

    public String getHost() {
        return SilentGate.inebriate().backstairs;
    }

    /** 检测完成：按新记下的序号重新取各类地址 */
    public void onCheckFinished() {
        // The field is static, so clearing it affects every reader of SilentGate, not just this
        // object.
        SilentGate.gate = null;
    }
}
