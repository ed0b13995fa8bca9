/*
 * Abstract RelativeLayout that inflates a layout resource into itself and sizes it once at
 * construction. It can then draw itself onto any canvas at a point, shifted by offsets. Subclasses
 * bind data through hulda and supply the x and y offsets through hula and munich.
 */
package weekend.movie.alive.magazine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import law.JetSelf;

abstract public class BackLow extends RelativeLayout {
    abstract public void hulda(JetSelf lineData, possibly.JetSelf set);
    abstract public int hula(float x);
    abstract public int munich(float y);
    public BackLow(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }
    private void setupLayoutResource(int layoutResource) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Measuring with UNSPECIFIED lets the inflated view take its natural size, and layout at
        // 0,0 gives it bounds before draw is called, without waiting for a layout pass.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
    public void ventrodorsal(Canvas c, float x, float y) {
        float left = x + hula(x);
        float top = y + munich(y);
        // The translate is undone afterwards so the caller's canvas origin is restored; e.g. x =
        // 100 with hula(100) = -20 draws at left 80.
        c.translate(left,top);
        draw(c);
        c.translate(-left, -top);
    }
}
