/*
 * baseUrl is read once when the instance is built. refresh reads the system property again,
 * because a later System.setProperty is not picked up otherwise.
 */
package data;

import org.json.JSONArray;

/**
 * 配置服务的镜像地址与当前所用的地址。启动时检测镜像并记下第一个可用的序号；所用的地址取设置
 * hxzt.api.url（默认本机 http://127.0.0.1:8090/），设置优先于镜像表。
 */
public class ServerConfig {

    public static final ServerConfig instance = new ServerConfig();

    public JSONArray mirrorUrls = new JSONArray().put(patient.StringDecoder.decode("", ""));
    public String baseUrl = apiUrl();

    public static ServerConfig getInstance() {
        return instance;
    }

    public static String apiUrl() {
        // The second argument is returned only when the property is not set.
        return System.getProperty("hxzt.api.url", "http://127.0.0.1:8090/");
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void refresh() {
        baseUrl = apiUrl();
    }
}
