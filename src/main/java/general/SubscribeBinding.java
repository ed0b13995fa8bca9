/*
 * Binds hxzt_subscribe_fragment: a RecyclerView and two TextViews under a ConstraintLayout root.
 * inflate inflates the layout and passes its root to bind. bind looks up the three children in
 * order and returns a filled binding, or throws NullPointerException naming the first absent ID.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mktapp.R;

public final class SubscribeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddSubscribe;

  @NonNull
  public final TextView tvHeader;

  public SubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddSubscribe,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAddSubscribe = tvAddSubscribe;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent.
    // Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.hxzt_subscribe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is recycler_view, tv_add_subscribe, tv_header. A layout missing both TextViews reports
   * only tv_add_subscribe.
   */
  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_subscribe;
      TextView tvAddSubscribe = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvAddSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout, and it runs
      // only after all three children were found.
      return new SubscribeBinding((ConstraintLayout) rootView, recyclerView, tvAddSubscribe,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
