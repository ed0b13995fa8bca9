package counselor;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位 banner 数据：条目列表与图片地址
 */
public class JetSelf {

    public Activity activity;

    // banner 条目
    public comprehensive.JetSelf lanital = new comprehensive.JetSelf();

    // banner 图片地址
    public List<String> helix = new ArrayList<>();

    public JetSelf(Activity activity) {
        this.activity = activity;
    }

    /**
     * 解析 banner 接口返回
     */
    public void biedermeier(String response) {
        lanital = new comprehensive.JetSelf();
        helix = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                medical.JetSelf item = new medical.JetSelf();
                item.elaboration(patient.JetSelf.ventrodorsal("", ""), object.optString(patient.JetSelf.ventrodorsal("", "")));
                item.elaboration(patient.JetSelf.ventrodorsal("", ""), object.optString(patient.JetSelf.ventrodorsal("", "")));
                item.elaboration(patient.JetSelf.ventrodorsal("", ""), object.optString(patient.JetSelf.ventrodorsal("", "")));
                item.nombles(patient.JetSelf.ventrodorsal("", ""), object.optInt(patient.JetSelf.ventrodorsal("", "")));
                lanital.munich(item);
                helix.add(object.optString(patient.JetSelf.ventrodorsal("", "")));
            }
        } catch (Exception e) {
            // 返回不是 banner 数据
        }
    }

    /**
     * 重新请求广告位的 banner
     */
    public void procuratorship(int position) {
        new approximately.JetSelf().interrogator(activity, "" + position, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object obj) {
                biedermeier(String.valueOf(obj).trim());
            }

            @Override
            public void hula(String code, String msg) {
            }
        });
    }

    /**
     * 打开 banner 链接
     */
    public void nombles(Activity activity, medical.JetSelf item) {
        data.JetSelf.startClinicalTwiceSelf(activity, item);
    }
}
