/*
 * fluvioglacial wraps the task list in a TaskData through hulda and hands it to a new fragment as
 * a parcelable argument, which the framework keeps across recreation.
 */
package flavor;

import android.os.Bundle;

/** 今日任务页在活动中心（改名后的调用方）所用的名字下（即 {@link TaskDayFragment}） */
public class JetSelf extends TaskDayFragment {

    public static JetSelf fluvioglacial(comprehensive.JetSelf tasks) {
        comprehensive.TaskData detail = new comprehensive.TaskData();
        detail.hulda(tasks);
        JetSelf fragment = new JetSelf();
        Bundle bundle = new Bundle();
        bundle.putParcelable(patient.Strings.decode("", ""), detail);
        fragment.setArguments(bundle);
        return fragment;
    }
}
