/*
 * Binds tthj_input_new_password_activity: two AppCompatEditText fields, each with an ImageView, a
 * Button, and a header wrapped in a nested ChairHand binding, all under a LinearLayout root.
 * inflate passes the root to bind. bind resolves the six children in order and wraps the header
 * through ChairHand.bind before building the instance. An absent ID ends bind with a
 * NullPointerException that names it.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.selbedor.mktapp.R;

public final class InputNewPasswordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText confirmInputEdittext;

  @NonNull
  public final ImageView confirmInputEye;

  /**
   * Holds the ChairHand produced from the header view, not the header View itself.
   */
  @NonNull
  public final ChairHand header;

  @NonNull
  public final AppCompatEditText passwordInputEdittext;

  @NonNull
  public final ImageView passwordInputEye;

  @NonNull
  public final Button resetPasswordBtn;

  public InputNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText confirmInputEdittext, @NonNull ImageView confirmInputEye,
      @NonNull ChairHand header, @NonNull AppCompatEditText passwordInputEdittext,
      @NonNull ImageView passwordInputEye, @NonNull Button resetPasswordBtn) {
    this.rootView = rootView;
    this.confirmInputEdittext = confirmInputEdittext;
    this.confirmInputEye = confirmInputEye;
    this.header = header;
    this.passwordInputEdittext = passwordInputEdittext;
    this.passwordInputEye = passwordInputEye;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind. Attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.tthj_input_new_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNewPasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.header;
      // Fetched as a plain View with no cast, because it is handed to ChairHand.bind instead of
      // being stored.
      View header = naturally.JetSelf.ventrodorsal(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ChairHand.bind runs as soon as the header is found, before password_input_edittext and the
      // later IDs are checked. Anything it throws therefore surfaces ahead of the missing-ID
      // checks for those views.
      ChairHand binding_header = ChairHand.bind(header);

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

      id = R.id.reset_password_btn;
      Button resetPasswordBtn = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where header sits between
      // confirmInputEye and passwordInputEdittext. Swapping the two AppCompatEditText or the two
      // ImageView arguments would still compile but would store the wrong views.
      return new InputNewPasswordBinding((LinearLayout) rootView, confirmInputEdittext,
          confirmInputEye, binding_header, passwordInputEdittext, passwordInputEye,
          resetPasswordBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
