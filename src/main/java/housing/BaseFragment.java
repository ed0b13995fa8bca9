package housing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.GlassEmotional;

import pursue.Trackable;

public abstract class BaseFragment extends Fragment {
    public String tag = this.getClass().getSimpleName();

    public FragmentManager childManager = null;

    public GlassEmotional fragmentHost = null;

    public View rootView;

    public boolean visibleFlag = true;

    public BaseFragment parentPage = null;

    public FragmentActivity activity;

    public involved.Worker worker;

    public pursue.Tracker tracker;

    public boolean isActive() {
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    public void onBackPressed() {

    }

    public void onPageSelected(int position) {

    }

    public void onScrolled(int positionsOffset, int offset) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        Fragment parentFragment = getParentFragment();
        childManager = getChildFragmentManager();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + (null == parentFragment));
        if (parentFragment instanceof BaseFragment) {
            parentPage = (BaseFragment) parentFragment;
        }
        activity = getActivity();
    }

    public void track(Trackable pan) {
        if (null == tracker) {
            tracker = new pursue.Tracker();
        }
        tracker.add(pan);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        rootView = inflater.inflate(getLayoutId(), null);
        // timestamps taken around each setup step
        System.currentTimeMillis();
        initViews();
        System.currentTimeMillis();
        System.currentTimeMillis();
        initData();
        System.currentTimeMillis();
        System.currentTimeMillis();
        initListeners();
        System.currentTimeMillis();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != worker) {
            worker.release();
            worker = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onStart() {
        super.onStart();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));

    }

    public void startWorker(String url) {
        if (null != getActivity() && campus.Validator.isValid(url)) {
            // a finished worker cannot be reused, so a new one is created
            if (null == worker || worker.finished) {
                worker = new involved.Worker(getActivity().getApplicationContext(), url);
            } else {
                worker.setUrl(url);
            }
            worker.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", "") + isVisibleToUser);
    }

    public void onLoadStateChange(Boolean isLoading) {
    }

    public void onUserVisibleChange(Boolean isVisible) {
    }

    public void onHostVisibleChange(Boolean isVisible) {
    }

    public void onRefresh() {
    }

    public void onFirstLoad() {
    }

    public void onReset() {
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    public void initData() {
    }

    public abstract void initListeners();


    public void releaseResources() {
        production.Logger.log(this.getClass().getSimpleName() + patient.StringDecoder.decode("", ""));
        if (tracker != null)
            tracker.clear();
    }
}
