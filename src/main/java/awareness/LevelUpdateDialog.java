/*
 * Shows a level-up dialog whose icon and title depend on the level given to the constructor.
 * initLayout picks the layout and padding, onViewCreated hides the base dialog's two buttons and
 * fills in the icon, title and its own confirm button, and onClick reports that button's id to the
 * listener before closing the dialog.
 */
package awareness;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import advantage.Res;
import hyh.ph.bn.R;

import join.BaseDialog;

import patient.Cipher;
import spiritual.CheckInHelper;
import stroke.ScreenHelper;

public class LevelUpdateDialog extends BaseDialog {


    public ImageView iconView;
    public TextView titleView;
    public TextView confirmButton;
    public int level;

    public LevelUpdateDialog(Context context, int level) {
        super(context);
        this.level = level;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_activity_level_update;
        // Scales 15 by the screen density to get pixels, so a density of 2.0 gives 30 px of left
        // and right padding.
        int margin = (int) (ScreenHelper.getInstance().getDensity(context) * 15);
        setContentPadding(margin, 0, margin, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's own confirm button is handled. The listener, if one is set, hears
        // about the click before dismiss() runs.
        if(v.getId() == R.id.tv_dialog_btn1) {
            if(listener != null) {
                listener.onDialogClick(v.getId());
            }
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view) {
        rootLayout.setBackgroundColor(Color.parseColor(Cipher.decode("", "")));
        // The base dialog's standard buttons are hidden because this layout supplies its own
        // confirm button.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        confirmButton = (TextView) view.findViewById(R.id.tv_dialog_btn1);
        iconView = (ImageView) view.findViewById(R.id.icon_view);
        titleView = (TextView) view.findViewById(R.id.title_view);
        confirmButton.setOnClickListener(this);
        // Levels outside 1 to 5 match no case, so iconResId stays 0 when it reaches
        // setImageResource.
        int iconResId = 0;
        switch (level) {
            // Levels 1 and 2 fall through to the same icon.
            case 1:
            case 2:{
                iconResId = R.mipmap.klo_activity_level_update2;
                break;
            }
            case 3: {
                iconResId = R.mipmap.klo_activity_level_update3;
                break;
            }
            case 4: {
                iconResId = R.mipmap.klo_activity_level_update4;
                break;
            }
            case 5: {
                iconResId = R.mipmap.klo_activity_level_update5;
                break;
            }
        }
        iconView.setImageResource(iconResId);
        // The title is a formatted string resource with the level's name, from
        // CheckInHelper.levelName(level), filled in.
        titleView.setText(Res.format(R.string.activity_dialog_level_title, CheckInHelper.levelName(level)));
    }
}
