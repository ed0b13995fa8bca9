/*
 * Shows one page of a task list inside a FixedHeightViewPager. newInstance packs the page number,
 * current task tag and task data into arguments, and onCreate reads them back. initView binds the
 * views, registers the root view with the pager and sets the empty-state text, and initData then
 * attaches the adapter. refreshVisibility chooses between the list and the empty layout, and
 * updateTask lets the host push a new tag and data later.
 */
package maintenance;

import administrator.justice.maker.FixedHeightViewPager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hyh.ph.bn.R;

import on.confident.economist.today.QuoteRecyclerView;

import way.TaskAdapter;

/**
 * 任务列表Fragment
 */
public class TaskListFragment extends housing.JetSelf {

    /**
     * Both defaults are replaced in onCreate when arguments exist; pageNumber must parse as an
     * integer, because initView and refreshVisibility call Integer.valueOf on it.
     */
    public String pageNumber = patient.StringCipher.decode("","");
    public String taskTag = patient.StringCipher.decode("","");

    public TaskAdapter adapter;
    public QuoteRecyclerView taskList;
    public TextView emptyView;
    public LinearLayout emptyLayout;
    public comprehensive.JetSelf taskInfo;
    public final String keyCount = patient.StringCipher.decode("","");
    public LinearLayoutManager layoutManager;
    public FixedHeightViewPager pageHost;

    public static TaskListFragment newInstance(String page, String currTaskTag,
                                               comprehensive.JetSelf taskItemL, FixedHeightViewPager pageFragment){
        TaskListFragment listFragment = new TaskListFragment();
        Bundle args = new Bundle();
        args.putString(
                patient.StringCipher.decode("",""), page);
        args.putString(
                patient.StringCipher.decode("",""), currTaskTag);
        args.putParcelable(
                patient.StringCipher.decode("",""), taskItemL);
        // pageHost is kept only as a field, not in the arguments, so an instance recreated from
        // saved state has it null and initView skips the pager registration.
        listFragment.pageHost = pageFragment;
        listFragment.setArguments(args);
        return listFragment;
    }

    public void updateTask(String taskTag, comprehensive.JetSelf taskL){
        this.taskTag = taskTag;
        this.taskInfo = taskL;
        // Before the views exist, refreshVisibility does nothing, so this call only stores the new
        // tag and data at that point.
        refreshVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_list;
    }

    @Override
    public void initData() {
        adapter = new TaskAdapter(getActivity(),
                taskList, 3);
        taskList.setAdapter(adapter);
        refreshVisibility();
    }

    @Override
    public void initView() {
        if(pageHost!=null){
            // Page numbers count from 1 and pager positions from 0, so page "2" registers at
            // position 1.
            int position = Integer.valueOf(pageNumber)-1;
            pageHost.setObjectForPosition(rootView, position);
        }
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        taskList = (QuoteRecyclerView) rootView.findViewById(R.id.lv_task_list);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        taskList.setLayoutManager(layoutManager);
        //禁用嵌套滑动
        taskList.setNestedScrollingEnabled(false);
        int resId = R.string.activity_index_task_empty2;
        int n = 1;
        // n is one less than the page number but never below 1: page "1" gives 1 and page "3"
        // gives 2.
        if (Integer.valueOf(pageNumber) > 1){
            n = Integer.valueOf(pageNumber)-1;
        }
        emptyView.setText(advantage.ResUtil.formatString(resId, spiritual.NumberUtil.toText(Integer.valueOf(n))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageNumber = getArguments().getString(patient.StringCipher.decode("",""));
            taskTag = getArguments().getString(patient.StringCipher.decode("",""));
            this.taskInfo = getArguments().getParcelable(patient.StringCipher.decode("",""));
        }
    }

    public void refreshVisibility(){
        // The list and empty layout are set only once initView has bound both views.
        if(taskList!=null&&emptyLayout!=null){
            int page = Integer.valueOf(pageNumber)-1;
            // The page is active when the tag equals the page number or one less, so page "3"
            // matches tag "3" or "2"; any other tag shows the empty layout.
            if(taskTag.equals(pageNumber)||taskTag.equals(
                    ""+page)){
                // The adapter is null until initData runs, so data pushed earlier is kept in
                // taskInfo and set when initData calls this method.
                if(adapter!=null)
                    adapter.setData(taskInfo);
                // A positive taskInfo.lanital() shows the list; zero or less shows the empty
                // layout.
                if(taskInfo.lanital()>0){
                    taskList.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }else{
                    taskList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }else{
                taskList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
