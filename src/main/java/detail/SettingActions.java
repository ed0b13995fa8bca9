/*
 * Settings list callbacks: a switch reports its new checked state, a link reports only the item,
 * and an item click also gives a key.
 */
package detail;

import androidx.fragment.app.FragmentActivity;

/**
 * 设置列表的操作：开关切换、文字链接点击、条目点击（由 {@link SettingsHelper} 处理）
 */
public interface SettingActions {

    void onSwitchChanged(FragmentActivity activity, medical.SettingItem item, boolean checked);

    void onLinkClick(FragmentActivity activity, medical.SettingItem item);

    void onItemClick(FragmentActivity activity, medical.SettingItem item, String key);
}
