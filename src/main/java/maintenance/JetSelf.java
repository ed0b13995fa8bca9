/*
 * Task list fragment factory. inebriate takes the argument bundle that
 * TaskListFragment.newInstance builds, sets it on a new instance of this class and sets its
 * pageHost. fluvioglacial passes the task update to updateTask.
 */
package maintenance;

import administrator.justice.maker.ShouldLoanActivity;

import android.os.Bundle;

/** 任务列表（{@link TaskListFragment}，任务页所用之名）。 */
public class JetSelf extends TaskListFragment {

    public static JetSelf inebriate(String page, String currTaskTag, comprehensive.JetSelf tasks, ShouldLoanActivity pager) {
        JetSelf fragment = new JetSelf();
        // The instance made by newInstance is dropped; only its argument bundle is used.
        Bundle args = TaskListFragment.newInstance(page, currTaskTag, tasks, pager).getArguments();
        fragment.pageHost = pager;
        fragment.setArguments(args);
        return fragment;
    }

    public void fluvioglacial(String taskTag, comprehensive.JetSelf tasks) {
        updateTask(taskTag, tasks);
    }
}
