/*
 * Gives typed access to one inflated layout: inflate builds the view tree, then passes its root
 * and three row views to the constructor, which only stores them in final fields.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mktapp.R;

/**
 * Holds the views of hxzt_account_setting: the forget-password, deregister and logout rows.
 */
public final class HxztAccountSettingBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView deregister;

  @NonNull
  public final TextView logout;

  public HxztAccountSettingBinding(@NonNull LinearLayout root, @NonNull TextView forgetPwd,
      @NonNull TextView deregister, @NonNull TextView logout) {
    this.root = root;
    this.forgetPwd = forgetPwd;
    this.deregister = deregister;
    this.logout = logout;
  }

  @NonNull
  public static HxztAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left unattached, so the caller must add root to a
    // container itself; the cast below needs the layout's root to be a LinearLayout.
    View root = inflater.inflate(R.layout.hxzt_account_setting, null, false);
    // Each row's TextView comes from naturally.JetSelf.ventrodorsal, given root and that row's id.
    return new HxztAccountSettingBinding((LinearLayout) root,
        naturally.JetSelf.ventrodorsal(root, R.id.forget_pwd),
        naturally.JetSelf.ventrodorsal(root, R.id.deregister),
        naturally.JetSelf.ventrodorsal(root, R.id.logout));
  }
}
