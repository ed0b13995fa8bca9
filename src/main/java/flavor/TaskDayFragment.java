/*
 * Shows one day's tasks from a parcelable TaskData passed in the fragment arguments, and switches
 * between the list and an empty-state layout. onCreate reads the data back from the arguments, and
 * initViews binds the views and a vertical LinearLayoutManager. setupData, which needs those
 * views, attaches a TaskListAdapter and calls refreshEmptyState. refreshEmptyState gives the data
 * to the adapter and sets which view is visible. A tap on the empty-state button is recorded
 * through data.Analytics.
 */
package flavor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import housing.BaseFragment;

import hyh.ph.bn.R;

import on.confident.economist.today.ListRecyclerView;

import way.TaskListAdapter;

public class TaskDayFragment extends BaseFragment {

    // UI Components
    public ListRecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public TextView emptyButton;
    public TextView emptyIcon;


    // Business Logic Components
    public TaskListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public comprehensive.TaskData detail;

    public final String argKey = patient.Strings.decode("","");

    public static TaskDayFragment newInstance(comprehensive.TaskData detail) {
        TaskDayFragment fragment = new TaskDayFragment();
        Bundle bundle = new Bundle();
        // The key written here has to match the one read in onCreate; if it does not, detail stays
        // null.
        bundle.putParcelable( patient.Strings.decode("",""), detail  );
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_day;
    }

    @Override
    public void initViews() {

        emptyText = (TextView) rootView.findViewById(R.id.empty_view);
        emptyIcon = (TextView) rootView.findViewById(R.id.empty_icon);
         recyclerView = (ListRecyclerView) rootView.findViewById(R.id.lv_task_list);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);

        layoutManager = new LinearLayoutManager( getActivity() );
        recyclerView .setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        emptyButton = (TextView) rootView.findViewById(R.id.empty_view_btn);
        emptyButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                onEmptyClick(TaskDayFragment.this);
            }
        });

    }

    @Override
    public void setupData() {

        adapter = new TaskListAdapter( getActivity() , recyclerView,2);
        recyclerView.setAdapter( adapter );

        // When AppState reports empty, the empty view gets a different icon and message and its
        // button is hidden, so no empty click can be recorded.
        if ( data.AppState.current().empty ) {
            emptyIcon .setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.klo_activity_task_empty1, 0, 0);
            emptyIcon.setText("");
            emptyText.setText(advantage.Texts.getString(R.string.activity_index_task_day2_empty2));
            emptyButton.setVisibility(View.GONE);
        }

        refreshEmptyState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            detail = bundle.getParcelable( patient.Strings.decode("","") );
        }
    }

    public void refreshEmptyState() {
        // Returns before the views are bound, so a call made before initViews does nothing.
        if( recyclerView == null || emptyLayout == null ) {
            return;
        }

        if( adapter != null ) {
            // The adapter receives the same TaskData that the visibility check below reads, so
            // detail has to be non-null by this point.
            adapter.setData( detail  );
        }

        // A task count of zero shows emptyLayout. A count of three shows the list and hides
        // emptyLayout.
        if( detail.getTaskCount() > 0 ) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
              recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void trackEmptyClick() {
        data.Analytics.record(eventName, 0.0, true );
    }

    /**
     * Static entry point for the button listener; it passes the tap on to trackEmptyClick of the
     * given instance.
     */
    public static void onEmptyClick( TaskDayFragment instance) {
        instance.trackEmptyClick();
    }
}
