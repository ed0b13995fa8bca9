/*
 * Binds cahj_reset_password_fragment: two AppCompatEditText fields, each paired with an ImageView,
 * plus a TextView and a Button under a LinearLayout root. inflate defers to bind, which resolves
 * six children in a fixed order and returns a binding only when all are found. Its IDs match those
 * of InputNewPasswordBinding except that pin_view_title replaces header, so no nested binding is
 * built here.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.selbedor.mktapp.R;

public final class ResetPasswordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText confirmInputEdittext;

  @NonNull
  public final ImageView confirmInputEye;

  @NonNull
  public final AppCompatEditText passwordInputEdittext;

  @NonNull
  public final ImageView passwordInputEye;

  /**
   * Bound from pin_view_title, the same ID ModifyPasswordBinding requires.
   */
  @NonNull
  public final TextView pinViewTitle;

  @NonNull
  public final Button resetPasswordBtn;

  public ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText confirmInputEdittext, @NonNull ImageView confirmInputEye,
      @NonNull AppCompatEditText passwordInputEdittext, @NonNull ImageView passwordInputEye,
      @NonNull TextView pinViewTitle, @NonNull Button resetPasswordBtn) {
    this.rootView = rootView;
    this.confirmInputEdittext = confirmInputEdittext;
    this.confirmInputEye = confirmInputEye;
    this.passwordInputEdittext = passwordInputEdittext;
    this.passwordInputEye = passwordInputEye;
    this.pinViewTitle = pinViewTitle;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent-derived layout parameters reach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root for bind. A requested attachment
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cahj_reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is confirm_input_edittext, confirm_input_eye, password_input_edittext,
   * password_input_eye, pin_view_title, reset_password_btn. The first null lookup ends the block,
   * so later IDs are neither checked nor reported.
   */
  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_input_edittext;
      AppCompatEditText confirmInputEdittext =
          (AppCompatEditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (confirmInputEdittext == null) {
        break missingId;
      }

      id = R.id.confirm_input_eye;
      ImageView confirmInputEye = (ImageView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (confirmInputEye == null) {
        break missingId;
      }

      id = R.id.password_input_edittext;
      AppCompatEditText passwordInputEdittext =
          (AppCompatEditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (passwordInputEdittext == null) {
        break missingId;
      }

      id = R.id.password_input_eye;
      ImageView passwordInputEye = (ImageView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (passwordInputEye == null) {
        break missingId;
      }

      id = R.id.pin_view_title;
      TextView pinViewTitle = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (pinViewTitle == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      Button resetPasswordBtn = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // The two AppCompatEditText and the two ImageView arguments share types, so only parameter
      // order keeps them in the right fields. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ResetPasswordBinding((LinearLayout) rootView, confirmInputEdittext,
          confirmInputEye, passwordInputEdittext, passwordInputEye, pinViewTitle, resetPasswordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
