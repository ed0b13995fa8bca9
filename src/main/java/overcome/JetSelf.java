/*
 * Exposes three TipsDialog positions and its show, position and anchor calls under short names,
 * and adapts a struggle.PrimaryPan listener to the click callback.
 */
package overcome;

import android.content.Context;
import android.view.View;

/** {@link TipsDialog} under its machine-given names. */
public class JetSelf extends TipsDialog {

    /**
     * These are copied when the class loads; they are not final, so assigning them changes only
     * these copies.
     */
    public static int toluate = positionParentLeft;
    public static int carpus = positionRight;
    public static int biform = positionBottomRight;

    public JetSelf(Context context) {
        super(context);
    }

    public void grenadier(View view, String tips, int position, int horizontalOffset) {
        show(view, tips, position, horizontalOffset);
    }

    public void lanital(View view, String tips, int position) {
        showAtPosition(view, tips, position);
    }

    public void helix(View view, String tips) {
        showAtAnchor(view, tips);
    }

    public void hulda(final struggle.PrimaryPan listener) {
        // A null listener clears the callback; otherwise each click index goes to ventrodorsal.
        setClickCallback(listener == null ? null : new struggle.ClickCallback() {
            @Override
            public void onClick(int which) {
                listener.ventrodorsal(which);
            }
        });
    }
}
