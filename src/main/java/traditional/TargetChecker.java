/*
 * Decides whether content can be pulled up or down. A delegate, when set, decides both on its own.
 * Otherwise ScrollUtils is asked using the touch point that OverscrollHelper recorded, with
 * boundaryEnabled passed only to the pull-up test.
 */
package traditional;

import android.graphics.PointF;
import android.view.View;

import fewer.ScrollUtils;

import incredible.BoundaryChecker;

public class TargetChecker implements BoundaryChecker {
    public BoundaryChecker delegate;
    public PointF touchPoint;
    public boolean boundaryEnabled = true;
    @Override
    public boolean checkPullUp(View content) {
        if (delegate != null) {
            return delegate.checkPullUp(content);
        }
        return ScrollUtils.canPullUp(content, touchPoint, boundaryEnabled);
    }

    @Override
    public boolean checkPullDown(View content) {
        if (delegate != null) {
            return delegate.checkPullDown(content);
        }
        return ScrollUtils.canPullDown(content, touchPoint);
    }
}
