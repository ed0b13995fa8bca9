/*
 * Reads one string from the AppConfig singleton's config and shows it in an InfoDialog built on
 * the stored context. getAllowContent is static, so the text is readable without an instance.
 */
package true_;

import android.content.Context;

/** 设置页的授权说明：服务端配置里的说明文字，有内容时以说明对话框显示。 */
public class AllowManager {

    public Context context;

    public AllowManager(Context context) {
        this.context = context;
    }

    public static String getAllowContent() {
        return data.AppConfig.getInstance().config.optString(patient.JetSelf.ventrodorsal("", ""));
    }

    public void show() {
        new ear.InfoDialog.Builder().setContent(getAllowContent()).create(context).show();
    }
}
