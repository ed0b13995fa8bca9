/*
 * Binds hxzt_guide_activity: a LinearLayout root holding a TabLayout (hxzt_guide_tab) and a
 * ViewPager2 (hxzt_guide_vp), reached through inflate or bind. The binding only collects the two
 * views, and nothing in it connects the tabs to the pages.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selbedor.mktapp.R;

public final class CycleRegion {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public CycleRegion(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CycleRegion inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CycleRegion inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; addView does, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.hxzt_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CycleRegion bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab lookup comes first, so if both views are absent the exception names
      // hxzt_guide_tab.
      id = R.id.hxzt_guide_tab;
      TabLayout tabLayout = naturally.JetSelf.ventrodorsal(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.hxzt_guide_vp;
      ViewPager2 viewPager = naturally.JetSelf.ventrodorsal(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root comes last; a non-LinearLayout top view throws ClassCastException only
      // after both children were found.
      return new CycleRegion((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
