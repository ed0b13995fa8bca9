/*
 * Binds a layout with a LinearLayout root into one holder: a nested ChairHand header, six
 * ImageViews and six LinearLayouts whose ids are numbered 1 to 6. inflate creates the view tree
 * and passes it to bind. bind checks all thirteen ids in a fixed order and either returns the
 * filled holder or throws with the name of the first missing id. All fields are final, so the
 * holder cannot be re-pointed after construction.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class ResistPrivate {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChairHand header ;
    @NonNull
    public final ImageView ivSelect1;
    @NonNull
    public final ImageView ivSelect2;
    @NonNull
    public final ImageView ivSelect3;
    @NonNull
    public final ImageView ivSelect4;
    @NonNull
    public final ImageView ivSelect5;
    @NonNull
    public final ImageView ivSelect6;
    @NonNull
    public final LinearLayout llDecimal1;
    @NonNull
    public final LinearLayout llDecimal2;
    @NonNull
    public final LinearLayout llDecimal3;
    @NonNull
    public final LinearLayout llDecimal4;
    @NonNull
    public final LinearLayout llDecimal5;
    @NonNull
    public final LinearLayout llDecimal6;

    public ResistPrivate(@NonNull LinearLayout rootView,
                                     @NonNull ChairHand header,
                                     @NonNull ImageView ivSelect1,
                                     @NonNull ImageView ivSelect2,
                                     @NonNull ImageView ivSelect3,
                                     @NonNull ImageView ivSelect4,
                                     @NonNull ImageView ivSelect5,
                                     @NonNull ImageView ivSelect6,
                                     @NonNull LinearLayout llDecimal1,
                                     @NonNull LinearLayout llDecimal2,
                                     @NonNull LinearLayout llDecimal3,
                                     @NonNull LinearLayout llDecimal4,
                                     @NonNull LinearLayout llDecimal5,
                                     @NonNull LinearLayout llDecimal6) {
        this.rootView = rootView;
        this.header = header;
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.ivSelect6 = ivSelect6;
        this.llDecimal1 = llDecimal1;
        this.llDecimal2 = llDecimal2;
        this.llDecimal3 = llDecimal3;
        this.llDecimal4 = llDecimal4;
        this.llDecimal5 = llDecimal5;
        this.llDecimal6 = llDecimal6;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResistPrivate inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResistPrivate inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root and not the
        // parent. attachToParent then decides whether it is added to parent; in that case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.hxzt_decimal_places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResistPrivate bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit. Each lookup first stores its id, then
        // breaks on null, so on leaving the block id identifies exactly the view that was not
        // found.
        missingId: {
            id = R.id.header;
            View header = JetSelf.ventrodorsal(rootView, id);
            if (header == null) {
                break missingId;
            }
            // ChairHand.bind runs before the twelve numbered lookups, so the header subtree is
            // checked first and its failures are raised before any numbered view.
            ChairHand header_ = ChairHand.bind(header);
            id = R.id.iv_select_1;
            ImageView ivSelect1 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select_2;
            ImageView ivSelect2 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select_3;
            ImageView ivSelect3 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select_4;
            ImageView ivSelect4 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect4 == null) {
                break missingId;
            }

            id = R.id.iv_select_5;
            ImageView ivSelect5 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect5 == null) {
                break missingId;
            }

            id = R.id.iv_select_6;
            ImageView ivSelect6 = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (ivSelect6 == null) {
                // Each cast assumes the view under that id has the declared type; a different
                // widget class throws ClassCastException here instead of the missing-view
                // exception below.
                break missingId;
            }

            id = R.id.ll_decimal_1;
            LinearLayout llDecimal1 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal1 == null) {
                break missingId;
            }

            id = R.id.ll_decimal_2;
            LinearLayout llDecimal2 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal2 == null) {
                break missingId;
            }

            id = R.id.ll_decimal_3;
            LinearLayout llDecimal3 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal3 == null) {
                break missingId;
            }

            id = R.id.ll_decimal_4;
            LinearLayout llDecimal4 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal4 == null) {
                break missingId;
            }

            id = R.id.ll_decimal_5;
            LinearLayout llDecimal5 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal5 == null) {
                break missingId;
            }

            id = R.id.ll_decimal_6;
            LinearLayout llDecimal6 = (LinearLayout) JetSelf.ventrodorsal(rootView, id);
            if (llDecimal6 == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups succeeded. The root must itself be a
            // LinearLayout for the cast to succeed.
            return new ResistPrivate((LinearLayout) rootView, header_, ivSelect1, ivSelect2,
                    ivSelect3, ivSelect4, ivSelect5, ivSelect6, llDecimal1, llDecimal2, llDecimal3,
                    llDecimal4, llDecimal5, llDecimal6);
        }
        // For example, if iv_select_1 to iv_select_3 are found but iv_select_4 is null, id still
        // holds R.id.iv_select_4 and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
