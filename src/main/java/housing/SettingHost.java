package housing;

/** 显示设置分组列表的页面（{@link bite.GroupListFragment}），设置列表的适配器记下它。 */
public interface SettingHost {
}
