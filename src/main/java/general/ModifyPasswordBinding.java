/*
 * Binds cahj_modify_password_fragment: two AppCompatEditText fields, two Buttons and a TextView
 * under a LinearLayout root. inflate inflates the layout and defers to bind, which resolves the
 * five children in a fixed order. bind builds the instance only if every lookup returns non-null.
 * Because two Buttons and two AppCompatEditText fields share types, the constructor's parameter
 * order is what keeps each view in its own field.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.selbedor.mktapp.R;

public final class ModifyPasswordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button modifyPasswordBtn;

  @NonNull
  public final AppCompatEditText phoneInputEdittext;

  @NonNull
  public final AppCompatEditText pinInputEdittext;

  @NonNull
  public final TextView pinViewTitle;

  @NonNull
  public final Button sendPinBtn;

  public ModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button modifyPasswordBtn,
      @NonNull AppCompatEditText phoneInputEdittext,
      @NonNull AppCompatEditText pinInputEdittext, @NonNull TextView pinViewTitle,
      @NonNull Button sendPinBtn) {
    this.rootView = rootView;
    this.modifyPasswordBtn = modifyPasswordBtn;
    this.phoneInputEdittext = phoneInputEdittext;
    this.pinInputEdittext = pinInputEdittext;
    this.pinViewTitle = pinViewTitle;
    this.sendPinBtn = sendPinBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root receives no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that it returns the new root for bind, not
    // parent. A true flag with a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cahj_modify_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is modify_password_btn, phone_input_edittext, pin_input_edittext, pin_view_title,
   * send_pin_btn. For example, a layout missing both pin IDs reports only pin_input_edittext.
   */
  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.modify_password_btn;
      Button modifyPasswordBtn = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (modifyPasswordBtn == null) {
        break missingId;
      }

      id = R.id.phone_input_edittext;
      AppCompatEditText phoneInputEdittext =
          (AppCompatEditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (phoneInputEdittext == null) {
        break missingId;
      }

      id = R.id.pin_input_edittext;
      AppCompatEditText pinInputEdittext =
          (AppCompatEditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (pinInputEdittext == null) {
        break missingId;
      }

      id = R.id.pin_view_title;
      TextView pinViewTitle = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (pinViewTitle == null) {
        break missingId;
      }

      id = R.id.send_pin_btn;
      Button sendPinBtn = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (sendPinBtn == null) {
        break missingId;
      }

      // Both Buttons and both AppCompatEditText fields are passed in parameter order. Swapping
      // same-typed arguments would compile but would store the wrong views; the root cast to
      // LinearLayout throws ClassCastException for other root types.
      return new ModifyPasswordBinding((LinearLayout) rootView, modifyPasswordBtn,
          phoneInputEdittext, pinInputEdittext, pinViewTitle, sendPinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
