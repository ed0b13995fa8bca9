/*
 * Maps each settings page type to its group list: each method builds that page's groups from the
 * base group with a SettingsHelper builder and wraps them with GroupData.of. The first to sixth
 * types give the timezone, privacy, up-down colour, stop, sound and language groups; defaultGroups
 * gives the main settings page.
 */
package detail;

import java.util.ArrayList;

import comprehensive.GroupData;

/** 设置页各类分组（{@link SettingsHelper} 按设置页类型的名字）：时区、隐私、涨跌颜色、止损、声音、语言，其余为设置主页。 */
public class AppHelper extends SettingsHelper {

    public ArrayList<GroupData> firstTypeGroups(GroupData base) {
        return GroupData.of(buildTimezoneGroups(base));
    }

    public ArrayList<GroupData> secondTypeGroups(GroupData base) {
        return GroupData.of(buildPrivacyGroups(base));
    }

    public ArrayList<GroupData> thirdTypeGroups(GroupData base) {
        return GroupData.of(buildUpGroups(base));
    }

    public ArrayList<GroupData> fourthTypeGroups(GroupData base) {
        return GroupData.of(buildStopGroups(base));
    }

    public ArrayList<GroupData> fifthTypeGroups(GroupData base) {
        return GroupData.of(buildSoundGroups(base));
    }

    public ArrayList<GroupData> sixthTypeGroups(GroupData base) {
        return GroupData.of(buildLanguageGroups(base));
    }

    public ArrayList<GroupData> defaultGroups(GroupData base) {
        return GroupData.of(buildSettingsGroups(base));
    }
}
