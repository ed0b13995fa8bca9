/*
 * Binds a row whose root is a RelativeLayout holding one ImageView and three TextViews. bind
 * resolves each child through naturally.JetSelf.ventrodorsal and treats a null result as a missing
 * view. It either returns an instance with every field filled or throws, so a built binding never
 * holds a null view. There is no inflate or getRoot method, so callers inflate the row themselves,
 * pass its root to bind and read rootView directly.
 */
package general;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mktapp.R;

public final class CurrencyItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyZh;

  public CurrencyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyZh) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyZh = tvCurrencyZh;
  }

  /**
   * Checks iv_flag, tv_amount, tv_currency and tv_currency_zh in that order. If tv_amount is
   * absent, the lookup stops there: tv_currency is never looked up and the exception names
   * tv_amount.
   */
  @NonNull
  public static CurrencyItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_zh;
      TextView tvCurrencyZh = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tvCurrencyZh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a RelativeLayout, and it
      // is reached only after all four lookups succeed.
      return new CurrencyItemBinding((RelativeLayout) rootView, ivFlag, tvAmount, tvCurrency,
          tvCurrencyZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
