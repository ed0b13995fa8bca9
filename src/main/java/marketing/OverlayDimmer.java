/*
 * Dims an activity's whole window by adding a translucent black drawable to the root view's
 * overlay, or removes every overlay drawable. applyDim chooses between the two and casts the
 * context to Activity, so it must be given an Activity context.
 */
package marketing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayDimmer {
    public static void clearOverlay(Activity activity) {
        ViewGroup viewGroup = ((ViewGroup) activity.getWindow().getDecorView().getRootView());
        ViewGroupOverlay overlay = viewGroup.getOverlay();
        // Removes every drawable on the root overlay, not only the dim layers added here.
        overlay.clear();
    }

    // A value of exactly 1 removes the overlay instead of adding a dim layer.
    public static void applyDim(Context context, float dimAlpha) {
        if (dimAlpha == 1f) clearOverlay((Activity) context);
        else addDimOverlay((Activity) context, dimAlpha);
    }

    public static void addDimOverlay(Activity activity, float alpha) {
        ViewGroup viewGroup = ((ViewGroup) activity.getWindow().getDecorView().getRootView());
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // Bounds come from the root's size at call time, so before layout both are 0 and the layer
        // covers nothing.
        dim.setBounds(
                0,
                0,
                viewGroup.getWidth(),
                viewGroup.getHeight()
        );
        // Maps alpha 0..1 onto 0..255; for example 0.4 gives 255 * 0.4 = 102.
        dim.setAlpha((int) (255 * alpha));
        viewGroup.getOverlay().add(dim);
    }
}
