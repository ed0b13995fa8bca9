/*
 * Binds a RelativeLayout root holding a Button, an AppCompatEditText and a TextView, inflated from
 * tthj_give_opinion_fragment. Control runs from inflate to bind to the constructor. bind looks up
 * each child and either returns a complete binding or throws NullPointerException naming the first
 * missing ID. getRoot hands back the same root that the constructor stored.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.selbedor.mktapp.R;

public final class GiveOpinionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button giveOpinionSubmit;

  @NonNull
  public final AppCompatEditText tthjGiveOpinionInput;

  @NonNull
  public final TextView tthjGiveOpinionTitle;

  public GiveOpinionBinding(@NonNull RelativeLayout rootView, @NonNull Button giveOpinionSubmit,
      @NonNull AppCompatEditText tthjGiveOpinionInput, @NonNull TextView tthjGiveOpinionTitle) {
    this.rootView = rootView;
    this.giveOpinionSubmit = giveOpinionSubmit;
    this.tthjGiveOpinionInput = tthjGiveOpinionInput;
    this.tthjGiveOpinionTitle = tthjGiveOpinionTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no parent from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater uses parent only
    // for layout parameters and returns the inflated root itself. Attaching is done separately
    // below, which keeps bind working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.tthj_give_opinion_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up give_opinion_submit, tthj_give_opinion_input and tthj_give_opinion_title in that
   * order. Each cast throws ClassCastException if the ID resolves to a view of another type.
   */
  @NonNull
  public static GiveOpinionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.give_opinion_submit;
      Button giveOpinionSubmit = (Button) naturally.JetSelf.ventrodorsal(rootView, id);
      if (giveOpinionSubmit == null) {
        break missingId;
      }

      id = R.id.tthj_give_opinion_input;
      AppCompatEditText tthjGiveOpinionInput =
          (AppCompatEditText) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tthjGiveOpinionInput == null) {
        break missingId;
      }

      id = R.id.tthj_give_opinion_title;
      TextView tthjGiveOpinionTitle = (TextView) naturally.JetSelf.ventrodorsal(rootView, id);
      if (tthjGiveOpinionTitle == null) {
        break missingId;
      }

      return new GiveOpinionBinding((RelativeLayout) rootView, giveOpinionSubmit,
          tthjGiveOpinionInput, tthjGiveOpinionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
