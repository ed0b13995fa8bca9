/*
 * Holds two process-wide static flags, both false until something sets them.
 */
package offer;

/** {@link get.ConfigHelper} 初始化后的状态：是否已初始化，服务是否可用 */
public class ConfigState {
    public static boolean initialized = false;
    public static boolean flag = false;
}
