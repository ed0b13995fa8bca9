/*
 * Builds a SettingAdapter from a root group and a copy of the group list, and forwards applyTitle
 * to bindListView.
 */
package environment;

import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/** 设置页分组列表的适配器（{@link SettingAdapter}，分组为 {@link comprehensive.GroupData}）。 */
public class GroupListAdapter extends SettingAdapter {

    public GroupListAdapter(comprehensive.GroupData root, ArrayList<comprehensive.GroupData> groups,
                            FragmentActivity context, housing.SettingHost host, detail.SettingActions actions) {
        // Because the list is copied, later changes to the caller's list don't show in the
        // adapter.
        super(root, new ArrayList<>(groups), context, host, actions);
    }

    /** 绑定列表，点击条目时把设置页标题交给处理者。 */
    public void applyTitle(ExpandableListView listView, String title) {
        bindListView(listView, title);
    }
}
