/*
 * Plain holder whose strings start empty and whose ints start at zero until set.
 */
package announce;

/** 交给本地引擎的服务器设置：地址、端口、用户、令牌、平台、版本、语言。 */
public class ClientConfig {
    public String host = "";
    public int port;
    public String userId = "";
    public String token = "";
    public int platform;
    public String version = "";
    public String language = "";
}
