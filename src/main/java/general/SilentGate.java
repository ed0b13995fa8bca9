/*
 * Binds a LinearLayout-rooted layout with a ChairHand header and six TextViews numbered by id into
 * one immutable holder. inflate produces the view tree and hands it to bind. bind checks each
 * required id in a fixed order and either builds the holder or throws with the first missing id's
 * resource name.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class SilentGate {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChairHand header ;
    @NonNull
    public final TextView tvCurrency1;
    @NonNull
    public final TextView tvCurrency2;
    @NonNull
    public final TextView tvCurrency3;
    @NonNull
    public final TextView tvCurrency4;
    @NonNull
    public final TextView tvCurrency5;
    @NonNull
    public final TextView tvCurrency6;

    public SilentGate(@NonNull LinearLayout rootView,
                                      @NonNull ChairHand header,
                                      @NonNull TextView tvCurrency1,
                                      @NonNull TextView tvCurrency2,
                                      @NonNull TextView tvCurrency3,
                                      @NonNull TextView tvCurrency4,
                                      @NonNull TextView tvCurrency5,
                                      @NonNull TextView tvCurrency6) {
        this.rootView = rootView;
        this.header = header;
        this.tvCurrency1 = tvCurrency1;
        this.tvCurrency2 = tvCurrency2;
        this.tvCurrency3 = tvCurrency3;
        this.tvCurrency4 = tvCurrency4;
        this.tvCurrency5 = tvCurrency5;
        this.tvCurrency6 = tvCurrency6;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SilentGate inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SilentGate inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout's own root, then attaches
        // manually only on request. attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.hxzt_currency_default_acticity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SilentGate bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then looks it up, so after a break id names the view that was not
        // found. The order header, then tv_currency_1 to 6, decides which id is reported when
        // several are absent.
        missingId: {
            id = R.id.header;
            View header = JetSelf.ventrodorsal(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Header binding runs before the TextView lookups, so a problem inside the header
            // subtree is raised first.
            ChairHand header_ = ChairHand.bind(header);
            id = R.id.tv_currency_1;
            TextView tvCurrency1 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency1 == null) {
                break missingId;
            }

            id = R.id.tv_currency_2;
            TextView tvCurrency2 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency2 == null) {
                break missingId;
            }

            id = R.id.tv_currency_3;
            TextView tvCurrency3 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency3 == null) {
                break missingId;
            }

            id = R.id.tv_currency_4;
            TextView tvCurrency4 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency4 == null) {
                break missingId;
            }

            id = R.id.tv_currency_5;
            TextView tvCurrency5 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency5 == null) {
                break missingId;
            }

            id = R.id.tv_currency_6;
            TextView tvCurrency6 = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvCurrency6 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must be a LinearLayout for
            // the cast to pass.
            return new SilentGate((LinearLayout) rootView, header_, tvCurrency1, tvCurrency2,
                    tvCurrency3, tvCurrency4, tvCurrency5, tvCurrency6);
        }
        // For example, if tv_currency_1 and tv_currency_2 exist but tv_currency_3 does not, id
        // holds R.id.tv_currency_3 and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
