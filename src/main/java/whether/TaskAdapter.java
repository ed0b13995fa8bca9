/*
 * Builds way.TaskAdapter with mode 1 and adds renames: refresh calls refreshItems, showAll redraws
 * every row, and clear swaps in an empty ModelList.
 */
package whether;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** 侧边菜单的任务列表（{@link way.TaskAdapter}）：可清空、重画；未登录时点“登录”交给 loginClick。 */
public class TaskAdapter extends way.TaskAdapter {

    public struggle.BtnClickListener loginClick;

    public TaskAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView, 1);
    }

    public void setOnLoginClick(struggle.BtnClickListener listener) {
        loginClick = listener;
    }

    public void refresh() {
        refreshItems();
    }

    public void showAll() {
        notifyDataSetChanged();
    }

    public void clear() {
        // The empty list is set before notifyDataSetChanged, so the redraw finds no rows.
        setItems(new comprehensive.ModelList());
        notifyDataSetChanged();
    }
}
