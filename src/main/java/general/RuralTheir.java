/*
 * Turns an already inflated view tree, rooted in a LinearLayout, into a holder of two content
 * LinearLayouts, two HXZTSlidButtonView widgets and eight TextViews. bind is the only factory:
 * there is no inflate, so the caller must create the view tree first and pass its root. bind
 * checks each id in declaration order and throws naming the first one absent. Callers reach the
 * root through the public rootView field because no getRoot accessor exists.
 */
package general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mkapp.ui.view.HXZTSlidButtonView;
import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class RuralTheir {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llContent1;
    @NonNull
    public final HXZTSlidButtonView slideDownZone;
    @NonNull
    public final HXZTSlidButtonView slideUpZone;
    @NonNull
    public final TextView tvBasicCurrency;
    @NonNull
    public final TextView tvBasicSymbol;
    @NonNull
    public final TextView tvDelete;
    /**
     * A second delete TextView with its own id; bind requires both tv_delete and tv_delete1 to
     * exist.
     */
    @NonNull
    public final TextView tvDelete1;
    @NonNull
    public final TextView tvDownPrice;
    @NonNull
    public final TextView tvTargetCurrency;
    @NonNull
    public final TextView tvTargetSymbol;
    @NonNull
    public final TextView tvUpPrice;

    public RuralTheir(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
                                      @NonNull LinearLayout llContent1,
                                      @NonNull HXZTSlidButtonView slideDownZone,
                                      @NonNull HXZTSlidButtonView slideUpZone,
                                      @NonNull TextView tvBasicCurrency, @NonNull TextView tvBasicSymbol,
                                      @NonNull TextView tvDelete, @NonNull TextView tvDelete1,
                                      @NonNull TextView tvDownPrice, @NonNull TextView tvTargetCurrency,
                                      @NonNull TextView tvTargetSymbol, @NonNull TextView tvUpPrice) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llContent1 = llContent1;
        this.slideDownZone = slideDownZone;
        this.slideUpZone = slideUpZone;
        this.tvBasicCurrency = tvBasicCurrency;
        this.tvBasicSymbol = tvBasicSymbol;
        this.tvDelete = tvDelete;
        this.tvDelete1 = tvDelete1;
        this.tvDownPrice = tvDownPrice;
        this.tvTargetCurrency = tvTargetCurrency;
        this.tvTargetSymbol = tvTargetSymbol;
        this.tvUpPrice = tvUpPrice;
    }

    @NonNull
    public static RuralTheir bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so the code after this block knows which id failed.
        // Lookups run in field order; the first null ends the search and later views are not
        // examined.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_content1;
            LinearLayout llContent1 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llContent1 == null) {
                break missingId;
            }

            id = R.id.slide_down_zone;
            // Casting here throws ClassCastException if the id resolves to a view of another
            // class, which is a different failure from a missing id.
            HXZTSlidButtonView slideDownZone = (HXZTSlidButtonView) JetSelf.ventrodorsal(rootView, id);
            if (slideDownZone == null) {
                break missingId;
            }

            id = R.id.slide_up_zone;
            HXZTSlidButtonView slideUpZone = (HXZTSlidButtonView) JetSelf.ventrodorsal(rootView, id);
            if (slideUpZone == null) {
                break missingId;
            }

            id = R.id.tv_basic_currency;
            TextView tvBasicCurrency = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvBasicCurrency == null) {
                break missingId;
            }

            id = R.id.tv_basic_symbol;
            TextView tvBasicSymbol = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvBasicSymbol == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete1;
            TextView tvDelete1 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvDelete1 == null) {
                break missingId;
            }

            id = R.id.tv_down_price;
            TextView tvDownPrice = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvDownPrice == null) {
                break missingId;
            }

            id = R.id.tv_target_currency;
            TextView tvTargetCurrency = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvTargetCurrency == null) {
                break missingId;
            }

            id = R.id.tv_target_symbol;
            TextView tvTargetSymbol = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvTargetSymbol == null) {
                break missingId;
            }

            id = R.id.tv_up_price;
            TextView tvUpPrice = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvUpPrice == null) {
                break missingId;
            }

            // Runs only when all twelve lookups returned non-null. The root cast requires the
            // layout's top element to be a LinearLayout.
            return new RuralTheir((LinearLayout) rootView, llContent, llContent1, slideDownZone,
                    slideUpZone, tvBasicCurrency, tvBasicSymbol, tvDelete, tvDelete1, tvDownPrice,
                    tvTargetCurrency, tvTargetSymbol, tvUpPrice);
        }
        // For example, with ll_content, ll_content1 and slide_down_zone present but slide_up_zone
        // missing, id holds R.id.slide_up_zone and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
