/*
 * Binds hxzt_home_fragment: an EditText, two ImageViews, a RelativeLayout, a RecyclerView and two
 * TextViews under a ConstraintLayout root. Control runs from inflate to bind to the constructor,
 * and bind resolves all seven children before anything is built, so a returned binding has every
 * field set. A layout lacking any of these IDs fails at bind time with a NullPointerException
 * naming the first absent ID, not later when a field is first used.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mktapp.R;

public final class HomeFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmountInput;

  @NonNull
  public final ImageView ivFlagBasic;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final RelativeLayout rlCny;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvBasicCurrency;

  @NonNull
  public final TextView tvBasicSymbol;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAmountInput, @NonNull ImageView ivFlagBasic,
      @NonNull ImageView ivSlogan, @NonNull RelativeLayout rlCny,
      @NonNull RecyclerView rvHome, @NonNull TextView tvBasicCurrency,
      @NonNull TextView tvBasicSymbol) {
    this.rootView = rootView;
    this.etAmountInput = etAmountInput;
    this.ivFlagBasic = ivFlagBasic;
    this.ivSlogan = ivSlogan;
    this.rlCny = rlCny;
    this.rvHome = rvHome;
    this.tvBasicCurrency = tvBasicCurrency;
    this.tvBasicSymbol = tvBasicSymbol;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when the caller asks it to. That way it returns the new
    // root rather than parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.hxzt_home_fragment, parent, false);
    // Attaching requires a non-null parent; if parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is et_amount_input, iv_flag_basic, iv_slogan, rl_cny, rv_home, tv_basic_currency, then
   * tv_basic_symbol. If only tv_basic_symbol is missing, six lookups succeed before the block is
   * left.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.et_amount_input;
      EditText etAmountInput = (EditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (etAmountInput == null) {
        break missingId;
      }

      id = R.id.iv_flag_basic;
      ImageView ivFlagBasic = (ImageView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (ivFlagBasic == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      ImageView ivSlogan = (ImageView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      // rl_cny is required as a RelativeLayout container. If the layout declares it with another
      // class, the cast throws ClassCastException.
      id = R.id.rl_cny;
      RelativeLayout rlCny = (RelativeLayout) naturally.JetSelf.ventrodorsal(rootView, id);
      if (rlCny == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = (RecyclerView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_basic_currency;
      TextView tvBasicCurrency = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvBasicCurrency == null) {
        break missingId;
      }

      id = R.id.tv_basic_symbol;
      TextView tvBasicSymbol = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvBasicSymbol == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a wrong
      // root type surfaces after the missing-ID checks.
      return new HomeFragmentBinding((ConstraintLayout) rootView, etAmountInput, ivFlagBasic,
          ivSlogan, rlCny, rvHome, tvBasicCurrency, tvBasicSymbol);
    }
    // id still holds the value assigned just before the failed lookup, so the reported name
    // matches the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
