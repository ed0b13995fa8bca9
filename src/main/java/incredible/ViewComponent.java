/*
 * Contract for a view driven by a refresh layout. Callbacks report initialization, pulling,
 * moving, release and animator start, each with sizes, and onFinish returns an int. State changes
 * arrive through dirt.StateListener.
 */
package incredible;

import android.view.View;

public abstract interface ViewComponent extends dirt.StateListener
{
    void onInitialized(LayoutHandle layout, int height, int maxDragHeight);

    void onPulling(float percent, int offset, int height);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    void onReleased(LayoutHandle layout, int height, int maxDragHeight);
    void onStartAnimator(LayoutKernel kernel, int height, int maxDragHeight);

    int onFinish(LayoutHandle layout, boolean success);

    void setPrimaryColors(int... colors);

    View getView();

    purpose.Mode getSpinnerStyle();

    boolean canRelease();
}
