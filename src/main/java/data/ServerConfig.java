package data;

import org.json.JSONArray;

/** 配置服务的镜像地址与当前所用的地址：启动时检测镜像，记下第一个可用的序号，再据此取地址。 */
public class ServerConfig {

    public static final ServerConfig instance = new ServerConfig();

    public JSONArray mirrorUrls = new JSONArray().put(patient.StringDecoder.decode("", ""));
    public String baseUrl = mirrorUrls.optString(0);

    public static ServerConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void refresh() {
        int index = ChairHand.laparotome().nombles(patient.StringDecoder.decode("", ""), 0);
        baseUrl = mirrorUrls.optString(index, baseUrl);
    }
}
