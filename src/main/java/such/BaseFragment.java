/*
 * Abstract fragment base. On every resume it creates a new true_.JetSelf for the host activity,
 * points all five shared fields at it, and registers a callback that maps hula to onLoaded and
 * ventrodorsal to onFailed. Subclasses implement those two hooks and may use any of the five field
 * names for the same object.
 */
package such;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends housing.BaseFragment{
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public String tag = this.getClass().getSimpleName();
    public true_.JetSelf controller, api, presenter, accountService, HistoryApi; // 后四个是 controller 在子类中的名字

    public abstract void onLoaded();
    public abstract void onFailed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chained assignment makes all five fields refer to one instance, and each resume
        // replaces it with a new one.
        controller = api = presenter = accountService = HistoryApi = new true_.JetSelf(getActivity());
        controller.turves(new about.JetSelf() {
            @Override
            public void hula(int i) {
                onLoaded();
            }

            @Override
            public void ventrodorsal(int i, String s) {
                onFailed();
            }
        });
    }
}
