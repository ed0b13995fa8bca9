/*
 * Binds a RelativeLayout item holding hxzt_version_item_image_right, hxzt_version_item_info and
 * hxzt_version_item_title. It offers bind and getRoot but no inflate, so the caller inflates the
 * tree first. Lookups run image, info, title, and the first absent view is named in a
 * NullPointerException.
 */
package general;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mktapp.R;

public final class GlassEmotional {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  public GlassEmotional(@NonNull RelativeLayout rootView, @NonNull ImageView rightImage,
      @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.info = info;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassEmotional bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hxzt_version_item_image_right;
      ImageView rightImage = naturally.JetSelf.ventrodorsal(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.hxzt_version_item_info;
      TextView info = naturally.JetSelf.ventrodorsal(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.hxzt_version_item_title;
      TextView title = naturally.JetSelf.ventrodorsal(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a root of the wrong type fails
      // with ClassCastException rather than a missing-view message.
      return new GlassEmotional((RelativeLayout) rootView, rightImage, info, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
