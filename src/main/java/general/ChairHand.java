/*
 * Binds an already-inflated title-bar tree whose root is a RelativeLayout, with app_right_btn,
 * hxzt_default_back, hxzt_default_title and subtitle beneath it. It exposes only bind, so the
 * caller supplies a view it has inflated itself. A missing child is reported by resource name,
 * first failure wins.
 */
package general;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mktapp.R;

public final class ChairHand {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appRightButton;

  @NonNull
  public final ImageView defaultBack;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final TextView subtitle;

  public ChairHand(@NonNull RelativeLayout rootView, @NonNull ImageView appRightButton,
      @NonNull ImageView defaultBack, @NonNull RelativeLayout titleBar,
      @NonNull TextView defaultTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.appRightButton = appRightButton;
    this.defaultBack = defaultBack;
    this.titleBar = titleBar;
    this.defaultTitle = defaultTitle;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ChairHand bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_right_btn;
      ImageView appRightButton = naturally.JetSelf.ventrodorsal(rootView, id);
      if (appRightButton == null) {
        break missingId;
      }

      // Checked second. If both image buttons are absent, the message names app_right_btn.
      id = R.id.hxzt_default_back;
      ImageView defaultBack = naturally.JetSelf.ventrodorsal(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      // The root view itself serves as the title bar
      RelativeLayout titleBar = (RelativeLayout) rootView;

      // These lookups run only after the root cast above, so a root that is not a RelativeLayout
      // fails with ClassCastException before either text view is sought.
      id = R.id.hxzt_default_title;
      TextView defaultTitle = naturally.JetSelf.ventrodorsal(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = naturally.JetSelf.ventrodorsal(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once, already cast, as titleBar.
      return new ChairHand((RelativeLayout) rootView, appRightButton, defaultBack, titleBar,
          defaultTitle, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
