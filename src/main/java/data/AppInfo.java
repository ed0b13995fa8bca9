/*
 * Holds one app entry's display texts and codes, plus static values filled at class load: the
 * version name, an account prefix, and a channel read from the installed package on each call.
 */
package data;

public class AppInfo {
    /** 应用版本名 */
    public static String version = pale.JetSelf.getVersionName();

    public String title;
    public String description;
    public String subtitle;
    public String label;
    public String url;
    public int code;
    public int type;

    /**
     * Stores every argument as given; the parameter order differs from the field order, with url
     * before label and description last.
     */
    public AppInfo(int code, int type, String title, String subtitle, String url, String label, String description) {
        this.code = code;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.description = description;
    }


    public String description() {
        return description;
    }


    public String subtitle() {
        return subtitle;
    }

    public String url() {
        return url;
    }

    public String label() {
        return label;
    }

    public int code() {
        return code;
    }

    public String title() {
        return title;
    }

    /** 模拟账户的账号前缀 */
    public static String accountPrefix = patient.JetSelf.ventrodorsal("", "");

    /** 安装包所写的渠道 */
    public static String getChannel() {
        return roughly.ChannelReader.readEntryValue(advantage.SdkApplication.munich(), roughly.ChannelReader.LOOKUP_KEY);
    }
}
