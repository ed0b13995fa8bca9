/*
 * Adds nothing: its constructor hands the activity, list view and mode straight to TaskAdapter.
 */
package way;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** 任务列表在今日任务页所用的名字下（即 {@link TaskAdapter}）。 */
public class TaskListAdapter extends TaskAdapter {

    public TaskListAdapter(Activity context, RecyclerView recyclerView, int mode) {
        super(context, recyclerView, mode);
    }
}
