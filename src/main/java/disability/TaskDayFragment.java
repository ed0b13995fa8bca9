/*
 * Shows one day's task list from a TaskData passed in the fragment arguments, switching between a
 * RecyclerView and an empty-state layout. newInstance packs the data into the arguments and
 * onCreate reads it back. initView looks up the views and wires the empty button to refreshTasks.
 * initData then builds the adapter and calls refreshEmptyState. The adapter follows the fragment's
 * lifecycle: it is paused when hidden, resumed when shown again and released on destroy.
 */
package disability;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hyh.ph.bn.R;

import on.confident.economist.today.QuoteRecyclerView;

import way.TaskAdapter;

/**
 * 今日任务
 */
public class TaskDayFragment extends housing.BaseFragment {

    public final String argKey = patient.StringDecoder.decode("", "");

    public TaskAdapter adapter;
    public comprehensive.TaskData taskData;
    public QuoteRecyclerView taskList;
    public LinearLayoutManager layoutManager;
    public LinearLayout emptyLayout;
    public TextView emptyView;
    public TextView emptyIcon;
    public TextView emptyButton;


    /**
     * Stores taskData as a Parcelable in the argument bundle, so onCreate can restore it when the
     * system recreates the fragment.
     */
    public static TaskDayFragment newInstance(comprehensive.TaskData taskData){
        TaskDayFragment fragment = new TaskDayFragment();
        Bundle args = new Bundle();
        args.putParcelable(patient.StringDecoder.decode("", ""), taskData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_day;
    }


    @Override
    public void initView() {
        // View引用
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyIcon = rootView.findViewById(R.id.empty_icon);
        taskList = rootView.findViewById(R.id.lv_task_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);

        // RecyclerView设置
        layoutManager = new LinearLayoutManager(getActivity());
        taskList.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        taskList.setNestedScrollingEnabled(false);

        // 空布局按钮
        emptyButton = rootView.findViewById(R.id.empty_view_btn);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTasks();
            }
        });

    }

    // 刷新任务
    public final void refreshTasks() {
        // Hands reloading to TaskActions.start with the host activity; the list here is not
        // touched by this call.
        data.TaskActions.start(hostActivity, 0.0, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance, and then taskData
        // stays null.
        if (getArguments() != null) {
            // 初始化任务数据
            taskData = getArguments().getParcelable(patient.StringDecoder.decode("", ""));
        }
    }


    // 初始化任务列表
    @Override
    public void initData() {
        // Depends on initView having already assigned taskList and the empty views.
        adapter = new TaskAdapter(getActivity(),taskList,1);
        taskList.setAdapter(adapter);

        // In simple mode the empty state gets a different icon and text, and the retry button is
        // hidden, so no refresh can be started from it.
        if (data.AppSettings.getInstance().simpleMode) {
            emptyIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.klo_activity_task_empty1, 0, 0);
            emptyIcon.setText("");
            emptyView.setText(advantage.ResUtils.getString(R.string.activity_index_task_day2_empty3));
            emptyButton.setVisibility(View.GONE);
        }

        refreshEmptyState();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 确保释放资源
        if (adapter != null) {
            adapter.release();
        }
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (adapter != null) adapter.pause();
        } else {
            if (adapter != null) adapter.resume();
        }
    }

    /**
     * 更新空白状态和列表可见性
     */
    public void refreshEmptyState() {
        // Returns early while the views are unbound, so a call before initView does nothing.
        if (taskList == null || emptyLayout == null) return;

        // 刷新适配器数据
        if (adapter != null) {
            // The adapter gets the current taskData and is resumed before visibility is chosen.
            adapter.setData(taskData);
            adapter.resume();
        }

        // 更新UI可见性
        if (taskData.getTaskCount() > 0) {
            taskList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            taskList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
