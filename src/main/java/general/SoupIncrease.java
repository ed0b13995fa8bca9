/*
 * Binds a ConstraintLayout-rooted layout into a holder with a RecyclerView and a header TextView.
 * The inflate overloads create the tree and call bind, which requires both ids and throws, naming
 * the first one missing.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class SoupIncrease {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvHeader;

    public SoupIncrease(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                                        @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoupIncrease inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoupIncrease inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned; it is added to parent
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.hxzt_news_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoupIncrease bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so that a break reports the right resource.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) JetSelf.ventrodorsal(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new SoupIncrease((ConstraintLayout) rootView, recyclerView, tvHeader);
        }
        // getResourceName supplies the readable name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
