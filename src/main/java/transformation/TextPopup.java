/*
 * Shows a small drop-down popup with two text entries and reports a tap to a popup-item listener
 * as index 0 or 1, with no item object. The constructor stores the background resource before init
 * so content-view setup can apply it. It then sizes the window to its content and keeps the window
 * background transparent.
 */
package transformation;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hyh.ph.bn.R;

public class TextPopup extends mouth.BasePopup implements View.OnClickListener {

    public int backgroundRes;

    public TextPopup(Activity context, View targetView, int res, car.OnPopupItemClickListener listener) {
        this.backgroundRes = res;
        init(context, targetView, R.layout.dialog_text, listener);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(pile.DrawableUtils.getDrawable(context, R.color.transparent));
        popupWindow.setTouchable(true);
        // Returning false leaves touches to normal popup dispatch.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void initContentView(View contentView) {
        contentView.setBackgroundResource(backgroundRes);
        TextView mTextLayout1 = (TextView) contentView.findViewById(R.id.mTextlayout1);
        TextView mTextLayout2 = (TextView) contentView.findViewById(R.id.mTextlayout2);
        mTextLayout1.setOnClickListener(this);
        mTextLayout2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mTextlayout1) {
            listener.onItemClick(0, null);
        } else if (id == R.id.mTextlayout2) {
            listener.onItemClick(1, null);
        }
    }

    public void show(View anchor) {
        // The popup does not open if it is already showing or the activity is finishing.
        if (isShowing()) return;
        if (activity.isFinishing()) {
            return;
        }
        // The x offset is the configured offset in pixels. The y offset is a fixed -30 raw pixels
        // with no density scaling.
        popupWindow.showAsDropDown(anchor, stroke.ScreenUtils.getInstance().toPixels(struggle.PopupSettings.getInstance().getOffset()), -30);
    }
}
