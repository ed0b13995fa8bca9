/*
 * Groups ViewPropertyAnimatorCompat animators so they start together with a shared duration,
 * interpolator and listener. Chain adds a pair in which the second waits for the first's duration.
 * The started flag locks configuration: setters and add are ignored once started, until cancel or
 * the final end resets it.
 */
package kid;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;

/**
 * 动画执行队列
 * 队列中的所有动画执行完成时才会回调onAnimationEnd()
 */
public class AnimationSequence
{
	public boolean started;
	public long duration = -1L;
	public ViewPropertyAnimatorListener listener;
	public Interpolator interpolator;
	/**
	 * Attached only when a listener is set, so without one, endCount and the automatic reset never
	 * happen.
	 */
	public final ViewPropertyAnimatorListenerAdapter internalListener = new ViewPropertyAnimatorListenerAdapter()
	{
		public int endCount = 0;
		public boolean cancelled = false;
		@Override
		public void onAnimationEnd(View view)
		{
			endCount++;
			// Example: with three animators the outer listener fires once, on the third end, with
			// a null view; state then resets so start can run again.
			if (endCount == animators.size())
			{
				if (listener != null)
				{
					listener.onAnimationEnd(null);
				}
				resetState();
			}
		}

		public void resetState()
		{
			endCount = 0;
			cancelled = false;
			reset();
		}

		@Override
		public void onAnimationCancel(View view)
		{
			// Each animator reports its own cancel, so this guard passes only the first one to the
			// outer listener.
			if (cancelled)
			{
				return;
			}
			cancelled = true;
			if (listener != null)
			{
				listener.onAnimationCancel(null);
			}
		}
	};
	public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

	public void start()
	{
		if (started)
		{
			return;
		}
		for (ViewPropertyAnimatorCompat animator : animators)
		{
			if (duration >= 0)
			{
				animator.setDuration(duration);
			}
			if (interpolator != null)
			{
				animator.setInterpolator(interpolator);
			}
			if (listener != null)
			{
				animator.setListener(internalListener);
			}
			animator.start();
		}
		started = true;
	}
	
	public AnimationSequence setInterpolator(Interpolator interpolator)
	{
		if (!started)
		{
			this.interpolator = interpolator;
		}
		return this;
	}
	
	public AnimationSequence chain(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat next)
	{
		animators.add(first);
		// Reads first's duration at call time, so set it on first before chaining; a later
		// sequence-wide setDuration changes the durations but not this delay.
		next.setStartDelay(first.getDuration());
		animators.add(next);
		return this;
	}
	
	public AnimationSequence setDuration(long duration)
	{
		if (!started)
		{
			this.duration = duration;
		}
		return this;
	}

	public AnimationSequence setListener(ViewPropertyAnimatorListener listener)
	{
		if (!started)
		{
			this.listener = listener;
		}
		return this;
	}

	public AnimationSequence add(ViewPropertyAnimatorCompat animator)
	{
		if (!started)
		{
			animators.add(animator);
		}
		return this;
	}
	
	public void cancel()
	{
		if (!started)
		{
			return;
		}
		for (ViewPropertyAnimatorCompat animator : animators)
		{
			animator.cancel();
		}
		started = false;
	}
	
	public void reset()
	{
		started = false;
	}
	
}
