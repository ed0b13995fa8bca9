/*
 * fluvioglacial wraps the tasks in a TaskData through hulda, stores it as a Parcelable argument
 * under a key from StringDecoder and returns the new fragment.
 */
package disability;

import android.os.Bundle;

/** 限时任务页在活动中心所用的名字下（即 {@link TaskDayFragment}） */
public class JetSelf extends TaskDayFragment {

    public static JetSelf fluvioglacial(comprehensive.JetSelf tasks) {
        comprehensive.TaskData detail = new comprehensive.TaskData();
        detail.hulda(tasks);
        JetSelf fragment = new JetSelf();
        Bundle bundle = new Bundle();
        bundle.putParcelable(patient.StringDecoder.decode("", ""), detail);
        fragment.setArguments(bundle);
        return fragment;
    }
}
