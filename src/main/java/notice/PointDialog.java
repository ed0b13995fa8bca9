/*
 * A dialog that shows a point value with an icon and a title. The constructor stores value and
 * title, initConfig sets the layout and horizontal margins, and initView binds views from that
 * layout and formats both stored strings into them. The header is hidden and the footer shown.
 * Touches outside the dialog do not cancel it, so tapping the subtitle view is the dialog's own
 * way to dismiss.
 */
package notice;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.FontHolder;

import hyh.ph.bn.R;

import join.BaseDialog;

public class PointDialog extends BaseDialog {

    public String title = patient.StringCipher.decode("","");
    public String value;
    public TextView valueView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public PointDialog(Context context,String value, String title) {
        super(context);
        patient.StringCipher.decode("","");
        this.value = value;
        this.title = title;
    }

    @Override
    public void initConfig() {
        layoutId = R.layout.dialog_activity_point;
        // Converts 20 density units to pixels for the left and right margins, with no vertical
        // margin; at density 2.0 this gives 40 px.
        int padding = (int) (20 * stroke.DisplayHelper.getInstance().getDensity(context));
        setMargins(padding, 0, padding, 0);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(View view) {
        rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        valueView = view.findViewById(R.id.point_value);
        titleView = view.findViewById(R.id.title_view1);
        subtitleView = view.findViewById(R.id.title_view3);
        iconView = view.findViewById(R.id.point_icon);
        // The custom typeface is optional, and without it the value text keeps the layout's font.
        if (FontHolder.getInstance().typeface != null) {
            valueView.setTypeface(FontHolder.getInstance().typeface);
        }
        Bitmap icon = file.BitmapLoader.load(advantage.ResUtils.getContext(), anything.ImageRes.pointIcon);
        iconView.setImageBitmap(icon);
        // Both texts come from format string resources, with the stored value and title as their
        // arguments.
        valueView.setText(advantage.ResUtils.format(R.string.activity_dialog_point, value));
        titleView.setText(advantage.ResUtils.format(R.string.activity_dialog_point_title, title));
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
