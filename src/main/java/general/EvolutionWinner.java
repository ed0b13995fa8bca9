/*
 * Binds hxzt_add_subscribe_activity, a LinearLayout root with eighteen children. There are basic
 * and target groups, each a LinearLayout, an ImageView and currency and symbol TextViews. There
 * are rise and fall groups, each a CheckBox, an EditText and minus and plus TextViews. A
 * current-rate TextView and a commit Button complete the set. inflate always ends in bind, which
 * resolves the IDs in the order of their resource names, the same order the constructor takes. The
 * first lookup that yields null stops binding and is named in a NullPointerException.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

public final class EvolutionWinner {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicZone;

  /**
   * Declared as Button, unlike the other clickable-looking children, which are TextViews.
   */
  @NonNull
  public final Button commitButton;

  @NonNull
  public final TextView currentRate;

  /**
   * fallPriceInput and risePriceInput are the only EditTexts; the matching minus and plus
   * TextViews sit beside them as separate views.
   */
  @NonNull
  public final EditText fallPriceInput;

  @NonNull
  public final EditText risePriceInput;

  @NonNull
  public final ImageView basicImage;

  @NonNull
  public final ImageView targetImage;

  /**
   * fallSwitch and riseSwitch are declared CheckBox, not a switch widget, despite their names.
   */
  @NonNull
  public final CheckBox fallSwitch;

  @NonNull
  public final CheckBox riseSwitch;

  @NonNull
  public final LinearLayout targetZone;

  @NonNull
  public final TextView basicCurrency;

  @NonNull
  public final TextView basicSymbol;

  @NonNull
  public final TextView fallMinus;

  @NonNull
  public final TextView fallPlus;

  @NonNull
  public final TextView riseMinus;

  @NonNull
  public final TextView risePlus;

  @NonNull
  public final TextView targetCurrency;

  @NonNull
  public final TextView targetSymbol;

  /**
   * Nine parameters are declared TextView, and EditText and Button are TextView subclasses too, so
   * swapping two arguments still compiles. Keep this order in step with the call at the end of
   * bind.
   */
  public EvolutionWinner(@NonNull LinearLayout rootView, @NonNull LinearLayout basicZone,
      @NonNull Button commitButton, @NonNull TextView currentRate,
      @NonNull EditText fallPriceInput, @NonNull EditText risePriceInput,
      @NonNull ImageView basicImage, @NonNull ImageView targetImage, @NonNull CheckBox fallSwitch,
      @NonNull CheckBox riseSwitch, @NonNull LinearLayout targetZone,
      @NonNull TextView basicCurrency, @NonNull TextView basicSymbol, @NonNull TextView fallMinus,
      @NonNull TextView fallPlus, @NonNull TextView riseMinus, @NonNull TextView risePlus,
      @NonNull TextView targetCurrency, @NonNull TextView targetSymbol) {
    this.rootView = rootView;
    this.basicZone = basicZone;
    this.commitButton = commitButton;
    this.currentRate = currentRate;
    this.fallPriceInput = fallPriceInput;
    this.risePriceInput = risePriceInput;
    this.basicImage = basicImage;
    this.targetImage = targetImage;
    this.fallSwitch = fallSwitch;
    this.riseSwitch = riseSwitch;
    this.targetZone = targetZone;
    this.basicCurrency = basicCurrency;
    this.basicSymbol = basicSymbol;
    this.fallMinus = fallMinus;
    this.fallPlus = fallPlus;
    this.riseMinus = riseMinus;
    this.risePlus = risePlus;
    this.targetCurrency = targetCurrency;
    this.targetSymbol = targetSymbol;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvolutionWinner inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvolutionWinner inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and the root is added to parent afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hxzt_add_subscribe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvolutionWinner bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups begin with basic_zone and end with tv_target_symbol. When several views are
      // absent, only the earliest in this sequence is reported.
      id = R.id.basic_zone;
      LinearLayout basicZone = naturally.JetSelf.ventrodorsal(rootView, id);
      if (basicZone == null) {
        break missingId;
      }

      id = R.id.commit_button;
      Button commitButton = naturally.JetSelf.ventrodorsal(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.current_rate;
      TextView currentRate = naturally.JetSelf.ventrodorsal(rootView, id);
      if (currentRate == null) {
        break missingId;
      }

      // The EditTexts are looked up between current_rate and iv_basic, purely by name order; their
      // position has no link to where they sit on screen.
      id = R.id.et_fall_price;
      EditText fallPriceInput = naturally.JetSelf.ventrodorsal(rootView, id);
      if (fallPriceInput == null) {
        break missingId;
      }

      id = R.id.et_rise_price;
      EditText risePriceInput = naturally.JetSelf.ventrodorsal(rootView, id);
      if (risePriceInput == null) {
        break missingId;
      }

      id = R.id.iv_basic;
      ImageView basicImage = naturally.JetSelf.ventrodorsal(rootView, id);
      if (basicImage == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView targetImage = naturally.JetSelf.ventrodorsal(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.switch_fall;
      CheckBox fallSwitch = naturally.JetSelf.ventrodorsal(rootView, id);
      if (fallSwitch == null) {
        break missingId;
      }

      id = R.id.switch_rise;
      CheckBox riseSwitch = naturally.JetSelf.ventrodorsal(rootView, id);
      if (riseSwitch == null) {
        break missingId;
      }

      id = R.id.target_zone;
      LinearLayout targetZone = naturally.JetSelf.ventrodorsal(rootView, id);
      if (targetZone == null) {
        break missingId;
      }

      // The eight tv_ lookups run last, so any earlier missing view masks them. For example, if
      // both switch_rise and tv_fall_plus are absent, the message names switch_rise.
      id = R.id.tv_basic_currency;
      TextView basicCurrency = naturally.JetSelf.ventrodorsal(rootView, id);
      if (basicCurrency == null) {
        break missingId;
      }

      id = R.id.tv_basic_symbol;
      TextView basicSymbol = naturally.JetSelf.ventrodorsal(rootView, id);
      if (basicSymbol == null) {
        break missingId;
      }

      id = R.id.tv_fall_minus;
      TextView fallMinus = naturally.JetSelf.ventrodorsal(rootView, id);
      if (fallMinus == null) {
        break missingId;
      }

      id = R.id.tv_fall_plus;
      TextView fallPlus = naturally.JetSelf.ventrodorsal(rootView, id);
      if (fallPlus == null) {
        break missingId;
      }

      id = R.id.tv_rise_minus;
      TextView riseMinus = naturally.JetSelf.ventrodorsal(rootView, id);
      if (riseMinus == null) {
        break missingId;
      }

      id = R.id.tv_rise_plus;
      TextView risePlus = naturally.JetSelf.ventrodorsal(rootView, id);
      if (risePlus == null) {
        break missingId;
      }

      id = R.id.tv_target_currency;
      TextView targetCurrency = naturally.JetSelf.ventrodorsal(rootView, id);
      if (targetCurrency == null) {
        break missingId;
      }

      id = R.id.tv_target_symbol;
      TextView targetSymbol = naturally.JetSelf.ventrodorsal(rootView, id);
      if (targetSymbol == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root cast here throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new EvolutionWinner((LinearLayout) rootView, basicZone, commitButton, currentRate,
          fallPriceInput, risePriceInput, basicImage, targetImage, fallSwitch, riseSwitch,
          targetZone, basicCurrency, basicSymbol, fallMinus, fallPlus, riseMinus, risePlus,
          targetCurrency, targetSymbol);
    }
    // For example, if tv_fall_plus alone is absent, the first thirteen lookups succeed, id holds
    // R.id.tv_fall_plus, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
