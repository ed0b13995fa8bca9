/*
 * Gives TipsDialog's show calls and click callback the names its callers use; the static style
 * fields are tip positions copied from TipsDialog.
 */
package overcome;

import android.content.Context;
import android.view.View;

/** {@link TipsDialog} under the name its callers use; a style is the tip's position. */
public class TipsPopup extends TipsDialog {

    /**
     * Three names hold the same left position; all are static and not final, so assigning one
     * changes it for later readers but leaves the other two.
     */
    public static int DEFAULT_STYLE = positionLeft;
    public static int STYLE_DEFAULT = positionLeft;
    public static int DEFAULT_POSITION = positionLeft;
    public static int menuStyle = positionRight;
    public static int walletStyle = positionBottomCenter;

    public TipsPopup(Context context) {
        super(context);
    }

    public void setup(View view, String tips, int position) {
        showAtPosition(view, tips, position);
    }

    /**
     * Only this overload passes a horizontal offset, through show; the three-argument forms all
     * call showAtPosition.
     */
    public void setup(View view, String tips, int position, int horizontalOffset) {
        show(view, tips, position, horizontalOffset);
    }

    public void setAnchor(View view, String tips, int position) {
        showAtPosition(view, tips, position);
    }

    public void attach(View view, String tips, int position) {
        showAtPosition(view, tips, position);
    }

    public void bind(View view, String tips, int position) {
        showAtPosition(view, tips, position);
    }

    public void setCallback(struggle.ClickCallback callback) {
        setClickCallback(callback);
    }

    public void setOnActionListener(final struggle.OnActionListener listener) {
        // A null listener clears the callback rather than being wrapped.
        setClickCallback(listener == null ? null : new struggle.ClickCallback() {
            @Override
            public void onClick(int which) {
                listener.onAction(which);
            }
        });
    }
}
