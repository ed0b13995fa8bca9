/*
 * Reads the host currently chosen by the HostSelector singleton on every call, so a change of host
 * shows up in the next header value.
 */
package true_;

/** 请求头 Origin 的值：当前所用的接口地址 */
public class HeaderUtils {

    public static String getOrigin() {
        return data.HostSelector.getInstance().getHost();
    }
}
