/*
 * FragmentActivity base that wires a SwipeBackDelegate into the lifecycle: onCreate creates it,
 * onPostCreate forwards to it, and onResume turns edge tracking on again each time. findViewById
 * falls back to the delegate when the normal lookup finds nothing. getSwipePanel, setupSymbols and
 * onResume all dereference delegate, so they need onCreate to have run first.
 */
package small;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import script.entertainment.SwipePanel;

/**
 * 带滑动返回支持的基础activity
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public elite.SwipeBackDelegate delegate;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        // The null check lets lookups made before onCreate return the plain result instead of
        // failing.
        if (v == null &&  this.delegate != null) {
            return (T) this.delegate.findViewById(id);
        }
        return v;
    }

    public void setupSymbols() {
        // The activity is converted to translucent before the panel is scrolled to finish.
        symbol.ActivityUtils.convertToTranslucent(this);
        getSwipePanel().scrollToFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = elite.SwipeBackDelegate.of(this);
        delegate.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        getSwipePanel().setEdgeTrackingEnabled(1);
    }

    public SwipePanel getSwipePanel() {
        return delegate.getSwipePanel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
