/*
 * Supplies the about page's logo and texts. The logo is a fixed launcher icon; every text getter
 * reads one string from the shared ConfigStore config, under a key from
 * patient.JetSelf.ventrodorsal, so the texts follow whatever config is loaded.
 */
package advantage;

import hyh.ph.bn.R;

/** 关于我们页的内容：应用图标，以及服务端配置里的介绍（链接或文字），另一种界面语言下另有一份。 */
public class AboutConfig {

    public int getLogo() {
        return R.mipmap.app_launcher;
    }

    public String getAbout() {
        return data.ConfigStore.getInstance().config.optString(patient.JetSelf.ventrodorsal("", ""));
    }

    public String getAlternateAbout() {
        return data.ConfigStore.getInstance().config.optString(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 会员与普通用户看到的介绍文字 */
    public String getVipText() {
        return data.ConfigStore.getInstance().config.optString(patient.JetSelf.ventrodorsal("", ""));
    }

    public String getNormalText() {
        return data.ConfigStore.getInstance().config.optString(patient.JetSelf.ventrodorsal("", ""));
    }
}
