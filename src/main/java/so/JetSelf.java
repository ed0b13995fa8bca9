/*
 * Builds a string from patient.JetSelf.ventrodorsal("", ""), followed by CodeUtils.buildCodes()
 * joined with that same value as the separator.
 */
package so;

import android.text.TextUtils;

/** 首页比例列表的接口地址：带上本次生成的品种编码（{@link CodeUtils}）。 */
public class JetSelf {
    public static String grenadier() {
        return patient.JetSelf.ventrodorsal("", "") + TextUtils.join(patient.JetSelf.ventrodorsal("", ""), CodeUtils.buildCodes());
    }
}
