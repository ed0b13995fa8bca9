/*
 * Wraps the hxzt_main_activity layout as a root LinearLayout with two children, a
 * HXZTMainBottomTabView and a FrameLayout, obtained through inflate or bind. bind checks each
 * child in turn and throws a NullPointerException that names the first absent one.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mkapp.ui.view.HXZTMainBottomTabView;
import com.selbedor.mktapp.R;

public final class ApproximatelySlowly {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HXZTMainBottomTabView bottomTabNavigation;

  @NonNull
  public final FrameLayout contentFragment;

  public ApproximatelySlowly(@NonNull LinearLayout rootView,
      @NonNull HXZTMainBottomTabView bottomTabNavigation, @NonNull FrameLayout contentFragment) {
    this.rootView = rootView;
    this.bottomTabNavigation = bottomTabNavigation;
    this.contentFragment = contentFragment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproximatelySlowly inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproximatelySlowly inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added to parent by hand. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.hxzt_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproximatelySlowly bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_tab_navigation is checked before contentFragment, so if both are absent the message
      // names bottom_tab_navigation.
      id = R.id.bottom_tab_navigation;
      HXZTMainBottomTabView bottomTabNavigation = naturally.JetSelf.ventrodorsal(rootView, id);
      if (bottomTabNavigation == null) {
        break missingId;
      }

      id = R.id.contentFragment;
      FrameLayout contentFragment = naturally.JetSelf.ventrodorsal(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Otherwise a
      // ClassCastException is thrown, even though both lookups succeeded.
      return new ApproximatelySlowly((LinearLayout) rootView, bottomTabNavigation, contentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
