/*
 * Binds the hxzt_custom_detail_activity layout to its LinearLayout root and a single RecyclerView
 * with ID hxzt_custom_detail_view. With only one child to find, bind checks it directly without a
 * labeled block and throws a NullPointerException with the resource name if it is absent.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mktapp.R;

public final class ClassicJacket {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView customDetailList;

  public ClassicJacket(@NonNull LinearLayout rootView, @NonNull RecyclerView customDetailList) {
    this.rootView = rootView;
    this.customDetailList = customDetailList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicJacket inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicJacket inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the root is added to parent by
    // hand below.
    View root = inflater.inflate(R.layout.hxzt_custom_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicJacket bind(@NonNull View rootView) {
    int id = R.id.hxzt_custom_detail_view;
    RecyclerView customDetailList = naturally.JetSelf.ventrodorsal(rootView, id);
    if (customDetailList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the list was found.
    return new ClassicJacket((LinearLayout) rootView, customDetailList);
  }
}
