/*
 * Binds hxzt_login_activity: two EditTexts, a CheckBox, a RelativeLayout, a Button and two
 * TextViews under a LinearLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up the seven children in order and calls the constructor only when all are present.
 * Every field is final and set once, so a binding stays tied to the single tree it was built from.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

public final class LoginBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cahjLoginHint;

  @NonNull
  public final Button loginBtnLayout;

  @NonNull
  public final TextView loginForgetPassword;

  /**
   * The RelativeLayout and the CheckBox are separate required IDs, so removing either from the
   * layout makes bind fail.
   */
  @NonNull
  public final RelativeLayout loginRememberLayout;

  @NonNull
  public final CheckBox loginRememberPassword;

  /**
   * tvPassword and tvPhone are EditText fields despite their prefix, matching the EditText casts
   * in bind.
   */
  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvPhone;

  public LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView cahjLoginHint,
      @NonNull Button loginBtnLayout, @NonNull TextView loginForgetPassword,
      @NonNull RelativeLayout loginRememberLayout, @NonNull CheckBox loginRememberPassword,
      @NonNull EditText tvPassword, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.cahjLoginHint = cahjLoginHint;
    this.loginBtnLayout = loginBtnLayout;
    this.loginForgetPassword = loginForgetPassword;
    this.loginRememberLayout = loginRememberLayout;
    this.loginRememberPassword = loginRememberPassword;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflater builds no parent-derived layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root of hxzt_login_activity rather
    // than parent. Attachment, if requested, follows and throws NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.hxzt_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cahj_login_hint, login_btn_layout, login_forget_password, login_remember_layout,
   * login_remember_password, tv_password, then tv_phone. If only tv_phone is missing, six lookups
   * succeed before the block is left and tv_phone is reported.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cahj_login_hint;
      TextView cahjLoginHint = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (cahjLoginHint == null) {
        break missingId;
      }

      id = R.id.login_btn_layout;
      Button loginBtnLayout = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      id = R.id.login_forget_password;
      TextView loginForgetPassword = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (loginForgetPassword == null) {
        break missingId;
      }

      id = R.id.login_remember_layout;
      RelativeLayout loginRememberLayout =
          (RelativeLayout) naturally.JetSelf.ventrodorsal(rootView, id);
      if (loginRememberLayout == null) {
        break missingId;
      }

      id = R.id.login_remember_password;
      CheckBox loginRememberPassword = (CheckBox) naturally.JetSelf.ventrodorsal(rootView, id);
      if (loginRememberPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = (EditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = (EditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new LoginBinding((LinearLayout) rootView, cahjLoginHint, loginBtnLayout,
          loginForgetPassword, loginRememberLayout, loginRememberPassword, tvPassword, tvPhone);
    }
    // Reaching here means id holds the first missing view. The message carries its full resource
    // name, such as "com.selbedor.mktapp:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
