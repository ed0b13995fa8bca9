/*
 * Control surface of a refresh layout that components call. It sets the spinner position, adjusts
 * drag behaviour, animates height and installs header or footer components; its mutators return
 * the kernel for chaining.
 */
package incredible;

import android.animation.ValueAnimator;

public abstract interface LayoutKernel
{
    LayoutKernel setState(int spinner, boolean isAnimation);

    LayoutHandle getLayoutHandle();

    LayoutKernel setEnableDrag(boolean enableHeaderDrag);

    LayoutKernel setDragOffset(int dragOffset, float dragPercent, float offsetRate);

    ValueAnimator animateHeight(int height);

    LayoutKernel setOnStateChanged(purpose.LayoutState state);

    LayoutKernel reset();

    LayoutKernel setFooterComponent(ViewComponent viewComponent, boolean isFirstField);

    LayoutKernel setHeaderComponent(ViewComponent spinnerComponent, int headerDragHeight);
}
