/*
 * Binds a LinearLayout-rooted layout into a holder of a FrameLayout container and a ViewStub. The
 * inflate overloads create the tree and pass it to bind, which requires both ids in order and
 * throws with the first missing id's name.
 */
package general;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class SpinWell {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFragment;
    /**
     * Holds the stub itself. Once ViewStub.inflate runs, the stub removes itself from the
     * hierarchy, so this field does not point at the inflated content.
     */
    @NonNull
    public final ViewStub userInfoResultLayout;

    public SpinWell(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFragment,
                                    @NonNull ViewStub userInfoResultLayout) {
        this.rootView = rootView;
        this.contentFragment = contentFragment;
        this.userInfoResultLayout = userInfoResultLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinWell inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinWell inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root is returned; attachToParent then adds it
        // to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.cahj_user_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinWell bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the view that was not found.
        missingId: {
            id = R.id.contentFragment;
            FrameLayout contentFragment = (FrameLayout) JetSelf.ventrodorsal(rootView, id);
            if (contentFragment == null) {
                break missingId;
            }

            id = R.id.user_info_result_layout;
            // A ViewStub is found here only while it has not been inflated; after inflation this
            // lookup returns null and bind throws.
            ViewStub userInfoResultLayout = (ViewStub) JetSelf.ventrodorsal(rootView, id);
            if (userInfoResultLayout == null) {
                break missingId;
            }

            return new SpinWell((LinearLayout) rootView, contentFragment, userInfoResultLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
