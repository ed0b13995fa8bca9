/*
 * Sets fixed titles on the two text rows of a TextPopup and turns a press on either row into a
 * PopupMenuItem carrying its position and title. The wrapped listener hands that item on to
 * menuListener. The show, hide and showing methods only forward to the popup's own isShowing, show
 * and dismiss.
 */
package transformation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * The two-entry "more" menu of a title bar (first and second line of {@link TextPopup}); a press reaches the
 * listener with the entry's position and a {@link medical.PopupMenuItem} holding its title.
 */
public class MoreMenuPopup extends TextPopup {

    public MoreMenuPopup(Activity context, View targetView, int bgRes, final car.OnMenuItemClickListener menuListener) {
        // Presses are dropped when menuListener is null. The cast holds for the items onClick
        // builds, which are PopupMenuItem instances.
        super(context, targetView, bgRes, new car.OnPopupItemClickListener() {
            @Override
            public void onItemClick(int position, medical.PropertyBag item) {
                if (menuListener != null) {
                    menuListener.onMenuItemClick(position, (medical.PopupMenuItem) item);
                }
            }
        });
    }

    @Override
    public void initContentView(View contentView) {
        // Both rows are looked up by id in contentView, so the layout must contain mTextlayout1
        // and mTextlayout2, or setText meets a null view.
        super.initContentView(contentView);
        ((TextView) contentView.findViewById(R.id.mTextlayout1)).setText(R.string.p06_mark_all_read);
        ((TextView) contentView.findViewById(R.id.mTextlayout2)).setText(R.string.p06_message_settings);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: a press on mTextlayout2 gives position 1, while any other view id gives -1 and
        // returns before the listener is called.
        int position = id == R.id.mTextlayout1 ? 0 : id == R.id.mTextlayout2 ? 1 : -1;
        if (position < 0) return;
        medical.PopupMenuItem item = new medical.PopupMenuItem();
        item.putInt("position", position);
        // The title is added only when the pressed view is a TextView, so another view type would
        // reach the listener with a position but no title.
        if (v instanceof TextView) {
            item.put("title", String.valueOf(((TextView) v).getText()));
        }
        listener.onItemClick(position, item);
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    public void showPopup(View anchor) {
        show(anchor);
    }

    public void hidePopup() {
        dismiss();
    }
}
