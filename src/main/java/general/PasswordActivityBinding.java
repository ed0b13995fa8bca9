/*
 * Binds cahj_password_activity, a ConstraintLayout root holding one FrameLayout. inflate builds
 * the layout and bind checks that single child, so either the binding carries both views or bind
 * throws a NullPointerException naming contentFragment.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selbedor.mktapp.R;

public final class PasswordActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child this binding requires, so other views in the layout have no effect on bind.
   */
  @NonNull
  public final FrameLayout contentFragment;

  public PasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachment is left to the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cahj_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.contentFragment;
      FrameLayout contentFragment = (FrameLayout) naturally.JetSelf.ventrodorsal(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PasswordActivityBinding((ConstraintLayout) rootView, contentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
