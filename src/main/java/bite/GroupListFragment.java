/*
 * Shows one expandable list of setting groups, picked by a type string passed in the fragment
 * arguments. newInstance stores the type and title in the arguments, and onCreate reads them back
 * into the fields. initView binds the list, and loadData builds the groups, the adapter and the
 * expansion each time initData or refresh runs. Groups stay expanded: loadData opens every group,
 * and the group click listener consumes clicks so no group can collapse.
 */
package bite;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import detail.AppHelper;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.util.ArrayList;

import park.association.yellow.AdListView;

import patient.StringDecoder;

public class GroupListFragment extends BaseFragment implements housing.SettingHost {

    public String title;
    public String groupType;
    public AdListView listView;

    public static GroupListFragment newInstance(String type, String title) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode("",""), type);
        args.putString(StringDecoder.decode("",""), title);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void loadData() {
        AppHelper fileHelper = new AppHelper();
        comprehensive.GroupData returnValue = new comprehensive.GroupData();
        // The first key that equals groupType picks its helper method, and defaultGroups is used
        // when none match. The same returnValue object goes to the helper and then to the adapter,
        // and its group count drives the expand loop below. A null groupType throws on the first
        // equals, and safeLoad catches that.
        ArrayList<comprehensive.GroupData> groups = groupType.equals(StringDecoder.decode("","")) ? fileHelper.firstTypeGroups(returnValue) :
                                                    groupType.equals(StringDecoder.decode("","")) ? fileHelper.secondTypeGroups(returnValue) :
                                                    groupType.equals(StringDecoder.decode("","")) ? fileHelper.thirdTypeGroups(returnValue) :
                                                    groupType.equals(StringDecoder.decode("","")) ? fileHelper.fourthTypeGroups(returnValue) :
                                                    groupType.equals(StringDecoder.decode("","")) ? fileHelper.fifthTypeGroups(returnValue) :
                                                    groupType.equals(StringDecoder.decode("","")) ? fileHelper.sixthTypeGroups(returnValue) : fileHelper.defaultGroups(returnValue);
        environment.GroupListAdapter adapter = new environment.GroupListAdapter(returnValue, groups, getActivity(), this, fileHelper);
        listView.setAdapter(adapter);
        // 默认展开所有分组
        for (int i = 0; i < returnValue.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        adapter.applyTitle(listView, title);

    }

    @Override
    public void initView() {
        listView = ((AdListView) rootView.findViewById(R.id.list_view));
        listView.setGroupIndicator(null);
        // Returning true marks the click as handled, so ExpandableListView skips its own collapse
        // toggle and the groups opened in loadData stay open.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupType = getArguments().getString(StringDecoder.decode("",""));
            title = getArguments().getString(StringDecoder.decode("",""));
        }
    }

    // 页面建好与子页面返回时，都重新载入设置列表
    @Override
    public void initData() {
        safeLoad();
    }

    @Override
    public void refresh() {
        safeLoad();
    }

    /**
     * Any exception from loadData is caught and dropped, so a failed load leaves whatever adapter
     * the list already had.
     */
    public void safeLoad() {
        try {
            loadData();
        }catch (Exception e) {

        }
    }
}
