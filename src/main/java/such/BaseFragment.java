package such;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends housing.LifecycleFragment{
    public String tag = this.getClass().getSimpleName();
    public true_.DataLoader controller;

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
        controller = new true_.DataLoader(getActivity());
        controller.load(new about.LoadCallback() {
            @Override
            public void onSuccess(int i) {
                onLoaded();
            }

            @Override
            public void onFailure(int i, String s) {
                onFailed();
            }
        });
    }
}
