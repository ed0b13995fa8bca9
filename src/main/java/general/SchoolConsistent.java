/*
 * Holds typed references to three views of a LinearLayout-rooted row: a content TextView, a
 * right-side ImageView and a CheckBox. bind is the only factory, so the caller inflates the layout
 * and passes its root. bind checks the three ids in order and throws, naming the first missing
 * one.
 */
package general;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selbedor.mktapp.R;

import naturally.JetSelf;

public final class SchoolConsistent {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView settingItemContent;
    @NonNull
    public final ImageView settingItemImgRight;
    @NonNull
    public final CheckBox settingItemSwitch;

    public SchoolConsistent(@NonNull LinearLayout rootView,
                                        @NonNull TextView settingItemContent,
                                        @NonNull ImageView settingItemImgRight,
                                        @NonNull CheckBox settingItemSwitch) {
        this.rootView = rootView;
        this.settingItemContent = settingItemContent;
        this.settingItemImgRight = settingItemImgRight;
        this.settingItemSwitch = settingItemSwitch;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolConsistent bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break carries the missing id out
        // of the block.
        missingId: {
            id = R.id.cahj_setting_item_content;
            TextView settingItemContent = (TextView) JetSelf.ventrodorsal(rootView, id);
            if (settingItemContent == null) {
                break missingId;
            }

            id = R.id.cahj_setting_item_img_right;
            ImageView settingItemImgRight = (ImageView) JetSelf.ventrodorsal(rootView, id);
            if (settingItemImgRight == null) {
                break missingId;
            }

            id = R.id.cahj_setting_item_switch;
            // The view under this id must be a CheckBox or subclass; another type throws
            // ClassCastException instead of the missing-view error.
            CheckBox settingItemSwitch = (CheckBox) JetSelf.ventrodorsal(rootView, id);
            if (settingItemSwitch == null) {
                break missingId;
            }

            return new SchoolConsistent((LinearLayout) rootView, settingItemContent,
                    settingItemImgRight, settingItemSwitch);
        }
        // getResourceName gives the package:type/name string for id, so the message names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
