/*
 * Binds the hxzt_guide_fragment layout to a LinearLayout root that holds one ImageView (iv_img)
 * and two TextViews (tv_tips, tv_title). Both inflate forms go through bind, which resolves the
 * three IDs in that order and stops at the first missing one with a NullPointerException carrying
 * its resource name.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

public final class ByMexican {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public ByMexican(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.tips = tips;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByMexican inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByMexican inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and then adds to parent only on request, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hxzt_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByMexican bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView image = naturally.JetSelf.ventrodorsal(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = naturally.JetSelf.ventrodorsal(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = naturally.JetSelf.ventrodorsal(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tips and title share the TextView type, so only this argument order keeps each field on
      // its own view.
      return new ByMexican((LinearLayout) rootView, image, tips, title);
    }
    // id is whichever of the three lookups came back null; earlier ones had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
