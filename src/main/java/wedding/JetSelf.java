/*
 * Holds an animator update listener and two float values that both start at 1.0, each readable
 * through a getter.
 */
package wedding;

import android.animation.ValueAnimator;

public class JetSelf {
	public ValueAnimator.AnimatorUpdateListener munich;

	public float ventrodorsal = 1.0f, hula = 1.0f;

	public JetSelf(ValueAnimator.AnimatorUpdateListener updatelistener) {
		munich = updatelistener;
	}

	public float hula() {
		return (ventrodorsal);
	}

	public float ventrodorsal() {
		return (hula);
	}
}
