/*
 * Gives typed access to the root LinearLayout and ten child views of the hxzt_mine_fragment
 * layout, built either by inflating that layout or by binding a tree that is already inflated.
 * Both inflate overloads end in bind, which looks up each child by its R.id in a fixed order and
 * passes them all to the constructor at once. All the lookups share one id variable, so when a
 * lookup yields null, the thrown exception names the first missing view. Once built, every field
 * is final and points into the same tree as rootView.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mktapp.R;

public final class AideNormal {
  /**
   * Top of the bound tree. bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException there rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout afterLoginHeader;

  @NonNull
  public final ImageView afterLoginImage;

  @NonNull
  public final TextView afterLoginUserInfo;

  @NonNull
  public final TextView afterLoginWelcomeTitle;

  @NonNull
  public final RelativeLayout loginHeader;

  @NonNull
  public final TextView notLoginButton;

  @NonNull
  public final RelativeLayout notLoginHeader;

  @NonNull
  public final ImageView notLoginImage;

  @NonNull
  public final TextView notLoginWelcomeTitle;

  @NonNull
  public final RecyclerView settingList;

  /**
   * Stores the references as given and checks none of them; bind has already rejected null lookups
   * before it calls this.
   */
  public AideNormal(@NonNull LinearLayout rootView, @NonNull RelativeLayout afterLoginHeader,
      @NonNull ImageView afterLoginImage, @NonNull TextView afterLoginUserInfo,
      @NonNull TextView afterLoginWelcomeTitle, @NonNull RelativeLayout loginHeader,
      @NonNull TextView notLoginButton, @NonNull RelativeLayout notLoginHeader,
      @NonNull ImageView notLoginImage, @NonNull TextView notLoginWelcomeTitle,
      @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.afterLoginHeader = afterLoginHeader;
    this.afterLoginImage = afterLoginImage;
    this.afterLoginUserInfo = afterLoginUserInfo;
    this.afterLoginWelcomeTitle = afterLoginWelcomeTitle;
    this.loginHeader = loginHeader;
    this.notLoginButton = notLoginButton;
    this.notLoginHeader = notLoginHeader;
    this.notLoginImage = notLoginImage;
    this.notLoginWelcomeTitle = notLoginWelcomeTitle;
    this.settingList = settingList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AideNormal inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to derive layout parameters from, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AideNormal inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is passed false, so root is the layout's own top view rather than the parent;
    // attaching is done separately with addView. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.hxzt_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AideNormal bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, and the success path returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.hxzt_my_after_login_header;
      RelativeLayout afterLoginHeader = naturally.JetSelf.ventrodorsal(rootView, id);
      if (afterLoginHeader == null) {
        break missingId;
      }

      id = R.id.hxzt_my_after_login_img;
      ImageView afterLoginImage = naturally.JetSelf.ventrodorsal(rootView, id);
      if (afterLoginImage == null) {
        break missingId;
      }

      id = R.id.hxzt_my_after_login_user_info;
      TextView afterLoginUserInfo = naturally.JetSelf.ventrodorsal(rootView, id);
      if (afterLoginUserInfo == null) {
        break missingId;
      }

      id = R.id.hxzt_my_after_login_welcome_title;
      TextView afterLoginWelcomeTitle = naturally.JetSelf.ventrodorsal(rootView, id);
      if (afterLoginWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.hxzt_my_login_header;
      RelativeLayout loginHeader = naturally.JetSelf.ventrodorsal(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.hxzt_my_not_login_btn;
      TextView notLoginButton = naturally.JetSelf.ventrodorsal(rootView, id);
      if (notLoginButton == null) {
        break missingId;
      }

      id = R.id.hxzt_my_not_login_header;
      RelativeLayout notLoginHeader = naturally.JetSelf.ventrodorsal(rootView, id);
      if (notLoginHeader == null) {
        break missingId;
      }

      id = R.id.hxzt_my_not_login_img;
      ImageView notLoginImage = naturally.JetSelf.ventrodorsal(rootView, id);
      if (notLoginImage == null) {
        break missingId;
      }

      id = R.id.hxzt_not_login_welcome_title;
      TextView notLoginWelcomeTitle = naturally.JetSelf.ventrodorsal(rootView, id);
      if (notLoginWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.my_setting_list;
      RecyclerView settingList = naturally.JetSelf.ventrodorsal(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. Argument order must match the
      // constructor's parameters: four of them are TextViews and three are RelativeLayouts, so a
      // swap would still compile and bind the wrong views.
      return new AideNormal((LinearLayout) rootView, afterLoginHeader, afterLoginImage,
          afterLoginUserInfo, afterLoginWelcomeTitle, loginHeader, notLoginButton,
          notLoginHeader, notLoginImage, notLoginWelcomeTitle, settingList);
    }
    // id still holds the lookup that failed. For example, if hxzt_my_not_login_btn is absent, the
    // five earlier lookups succeed, id is R.id.hxzt_my_not_login_btn, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
