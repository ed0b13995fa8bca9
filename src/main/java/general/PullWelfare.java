/*
 * Wraps an inflated layout whose root is a LinearLayout and holds typed references to its header,
 * two buttons, two AppCompatEditText fields and a title TextView in one immutable object. Both
 * inflate overloads finish in bind, which checks each required id in a fixed order and either
 * builds the holder or throws, naming the first id it could not find. The header is kept as a
 * nested ChairHand holder, not as a raw view.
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

import naturally.JetSelf;

public final class PullWelfare {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChairHand header ;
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

    public PullWelfare(@NonNull LinearLayout rootView,
                                   @NonNull ChairHand header,
                                   @NonNull Button modifyPasswordBtn,
                                   @NonNull AppCompatEditText phoneInputEdittext,
                                   @NonNull AppCompatEditText pinInputEdittext,
                                   @NonNull TextView pinViewTitle,
                                   @NonNull Button sendPinBtn) {
        this.rootView = rootView;
        this.header = header;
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
    public static PullWelfare inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullWelfare inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and attached separately, so the
        // returned view is the inflated root rather than the parent; parent only supplies layout
        // params. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tthj_change_password_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullWelfare bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a break leaves this block it still holds the
        // id that came back null. Lookups run in field order and stop at the first miss, so only
        // one missing view is reported.
        missingId: {
            id = R.id.header;
            View header = JetSelf.ventrodorsal(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding runs as soon as the header is found, before the remaining
            // lookups, so a failure inside ChairHand.bind surfaces even if a later view is also
            // missing.
            ChairHand header_ = ChairHand.bind(header);
            id = R.id.modify_password_btn;
            Button modifyPasswordBtn = (Button) JetSelf.ventrodorsal(rootView, id);
            if (modifyPasswordBtn == null) {
                break missingId;
            }

            id = R.id.phone_input_edittext;
            AppCompatEditText phoneInputEdittext = (AppCompatEditText) JetSelf.ventrodorsal(rootView, id);
            if (phoneInputEdittext == null) {
                break missingId;
            }

            id = R.id.pin_input_edittext;
            AppCompatEditText pinInputEdittext = (AppCompatEditText) JetSelf.ventrodorsal(rootView, id);
            if (pinInputEdittext == null) {
                break missingId;
            }

            id = R.id.pin_view_title;
            TextView pinViewTitle = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (pinViewTitle == null) {
                break missingId;
            }

            id = R.id.send_pin_btn;
            Button sendPinBtn = (Button) JetSelf.ventrodorsal(rootView, id);
            if (sendPinBtn == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new PullWelfare((LinearLayout) rootView, header_, modifyPasswordBtn,
                    phoneInputEdittext, pinInputEdittext, pinViewTitle, sendPinBtn);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name string for the message. For example, if the header and
        // modify_password_btn are found but phone_input_edittext is not, the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
