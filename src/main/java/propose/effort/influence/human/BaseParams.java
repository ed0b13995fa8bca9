/*
 * Gathers the common request parameters: platform, device type, app version code and name, and
 * phone model. Their values are captured when an instance is constructed. toMap turns them into an
 * insertion-ordered map and then calls onBuild, so subclasses can add entries after the base five.
 */
package propose.effort.influence.human;

import data.AppInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import stroke.DeviceInfo;

/**
 * 接口请求基础参数
 */
public class BaseParams {

    //设备平台标识
    public String platform = patient.StringCodec.decode("", "");
    // 设备类型
    public String deviceType = patient.StringCodec.decode("", "");

    //app版本号
    public int appVerCode = pale.JetSelf.getVersionCode();
    //app版本名称
    public String appVerName = pale.JetSelf.getVersionName();
    //手机型号
    public String phoneModel = DeviceInfo.getInstance().getModel();


    public BaseParams() {

    }


    public HashMap<String, String> toMap() {
        // LinkedHashMap keeps insertion order, so the base entries come first. An onBuild entry
        // that reuses a base key replaces that value but keeps its original position.
        HashMap<String, String> data = new LinkedHashMap<>();
        data.put(patient.StringCodec.decode("", ""), platform);
        data.put(patient.StringCodec.decode("", ""), deviceType);
        data.put(patient.StringCodec.decode("", ""), String.valueOf(appVerCode));
        data.put(patient.StringCodec.decode("", ""), appVerName);
        data.put(patient.StringCodec.decode("", ""), phoneModel);
        onBuild(data);

        return data;
    }
    /**
     * An empty hook. toMap calls it with the map already holding the base entries.
     */
    public void onBuild(HashMap<String, String> data) {

    }
}
