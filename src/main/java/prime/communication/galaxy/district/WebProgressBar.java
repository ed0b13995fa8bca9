/*
 * Draws a thin bar whose filled length is progress percent of the view's width, moved by animators
 * rather than directly by reported values. The first report below 95 starts a slow linear run
 * toward 95, and later reports below 95 only keep the view visible. A report of 95 or more, or
 * below zero, runs a quick set to 100 and then marks loading finished. The field state becomes 1
 * when an animation starts and 2 when loading finishes, and the quick set's end listener hides and
 * resets the bar only when state is 2 and progress reached 100. The static durations are shared by
 * every instance and rescaled on each size change.
 */
package prime.communication.galaxy.district;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import patient.StringDecoder;

/**
 * 顶部进度条
 */
public class WebProgressBar extends FrameLayout
{

    /**
     * Duration in ms of the slow run across a full-screen-wide bar; being static, a size change in
     * any instance rescales it for all.
     */
    public static int maxDuration = 8000;
    public int width = 0;
    public static int heightDp = 3;
    public static int shortDuration = 450;
    public int height;
    public static String progressColor = StringDecoder.decode("",
            "");  //进度条颜色
    public Paint paint;
    public int color;

    /**
     * 0 after a reset, 1 once an animation has been started, 2 once finishLoading ran;
     * onLoadComplete and setProgress branch on it.
     */
    public int state = 0;
    public boolean started = false; 
    public float progress = 0;
    /**
     * The current slow animator or quick set, cancelled before a new one starts and when the view
     * leaves the window.
     */
    public Animator animator;
    
    /**
     * Attached only to the quick set; Android also calls onAnimationEnd after cancel, so a
     * cancelled quick set still runs onLoadComplete.
     */
    public AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            resetAfterAnimation(WebProgressBar.this);
        }
    };

    public WebProgressBar(Context context) {
        this(context, null);
    }

    public WebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        paint = new Paint();
        color = Color.parseColor(progressColor);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        // Until onSizeChanged runs, width is the screen width, which setColor(int,int) uses for
        // its gradient span.
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = dpToPx(heightDp);
    }

    public void setColor(int startColor, int endColor) {
        // The gradient runs from the top left to (width, height) as they are at call time; a
        // shader on the paint takes over from its solid color when drawing.
        Shader mShader = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
    }

    public void setColor(String startColor, String endColor) {
        setColor(Color.parseColor(startColor), Color.parseColor(endColor));
    }

    public void setColor(String c) {
        setColor(Color.parseColor(c));
    }

    /**
     * Only the solid color changes; a gradient shader set earlier stays on the paint and still
     * takes effect.
     */
    public void setColor(int c) {
        this.color = c;
        paint.setColor(c);
    }

    /**
     * Rounds to nearest: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, cast to 8.
     */
    public final int dpToPx(float dp) {
        Resources r = getContext().getResources();
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST is adjusted: width is capped at the screen width and height becomes the
        // preset height; EXACTLY and UNSPECIFIED keep the spec sizes.
        int widthAdjust = widthSize;
        int heightAdjust = heightSize;

        // 如果宽度设置为WRAP_CONTENT，那么进度条宽度等于默认屏幕宽度
        if (widthMode == MeasureSpec.AT_MOST && widthSize > getContext().getResources().getDisplayMetrics().widthPixels) {
            widthAdjust = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        // 如果高度设置为WRAP_CONTENT,那么进度条的高度等于height属性中的大小

        if (heightMode == MeasureSpec.AT_MOST) {
            heightAdjust = height;
        }

        setMeasuredDimension(widthAdjust, heightAdjust);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Measure size changed, let's adjust mear duration.

        width = getMeasuredWidth();
        int baseWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // A bar narrower than the screen scales both durations by its share of the screen width,
        // keeping the fill speed in pixels per ms about the same; a 540 px bar on a 1080 px screen
        // gets 4000 and 225.
        if (width >= baseWidth) {
            maxDuration = 8000;
            shortDuration = 450;
        } else {
            maxDuration = (int) ((Float.valueOf(width) / baseWidth) * 8000);
            shortDuration = (int) ((Float.valueOf(width) / baseWidth) * 450);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // Drawing happens here instead of in onDraw, filling from the left; progress 50 on a 1080
        // px view fills 540 px.
        float r = progress / 100 * Float.valueOf(getWidth());
        canvas.drawRect(0, 0, r, getHeight(), paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a started quick set here still reaches onLoadComplete through endListener.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator = null;
        }
    }

    public static void resetAfterAnimation(WebProgressBar bar) {
        bar.onLoadComplete();
    }

    public final void onLoadComplete() {
        // Only a finished load that reached 100 hides the bar and restores progress and alpha;
        // state returns to 0 either way, so a later report of 100 goes straight to hiding in
        // setProgress.
        if(state == 2 && progress == 100.0f) {
            setVisibility(View.GONE);
            progress = 0.0f;
            setAlpha(1.0f);
        }
        
        state = 0;
    }

    /**
     * Copies each animated value into progress and redraws; the slow animator and both quick fill
     * stages use it.
     */
    public ValueAnimator.AnimatorUpdateListener progressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float r = (Float) valueAnimator.getAnimatedValue();
            progress = r;
            invalidate();
        }
    };

    public final void animateProgress(boolean quick) {
        // A slow run stops at 95 and waits for the finishing report; a quick run ends at 100.
        float targetProgress = quick ? 100 : 95;
        
        if(animator != null && animator.isStarted()) {
            animator.cancel();
        }

        // A zero progress is replaced by a tiny positive value before any animator starts from it.
        float originProgress = progress == 0f ? 0.00000001f : progress;
        progress = originProgress;
        
        if (!quick) {
            ValueAnimator animator = ValueAnimator.ofFloat(originProgress,  targetProgress);
            // Duration shrinks with what is left: from 0 the ratio is 0.95, giving 7600 ms at the
            // default 8000; from 50 it is 0.45, giving 3600 ms.
            float ratio = 1 - (progress / 100) - 0.05f;
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration((long) (maxDuration * ratio));
            animator.addUpdateListener(progressUpdateListener);
            animator.start();
            this.animator = animator;
        }else {
            ValueAnimator quickScaleAnimator1 = null;
            
            // The catch-up stage to 95 uses shortDuration scaled the same way, about 427 ms from 0
            // at the default 450, decelerating; at or above 95 it is skipped.
            if(originProgress < 95 ) {
            	quickScaleAnimator1 = ValueAnimator.ofFloat(originProgress,  95.f); 
            	float ratio = 1 - (progress / 100) - 0.05f;
                quickScaleAnimator1.setInterpolator(new LinearInterpolator());
                quickScaleAnimator1.setDuration((long) (shortDuration * ratio));
                quickScaleAnimator1.setInterpolator(new DecelerateInterpolator());
                quickScaleAnimator1.addUpdateListener(progressUpdateListener);
            }
            
            // Animates the property named by the decoded string from 1 to 0 over 630 ms, alongside
            // the 500 ms fill from 95 to 100.
            ObjectAnimator progressAnimator0 = ObjectAnimator.ofFloat(WebProgressBar.this, StringDecoder.decode("",
					""), 1.0f, 0.0f);
            progressAnimator0.setDuration(630);
            
            ValueAnimator quickScaleAnimator2 = ValueAnimator.ofFloat(95.0f,  100.0f); 
            quickScaleAnimator2.setDuration(500);
            quickScaleAnimator2.addUpdateListener(progressUpdateListener);
            
            AnimatorSet quickScaleAnimatorSet = new AnimatorSet();
            quickScaleAnimatorSet.playTogether(progressAnimator0, quickScaleAnimator2);
                        
            // When a catch-up stage exists the final pair waits for it, so the bar reaches 95
            // before finishing.
            if(quickScaleAnimator1 != null) {
                AnimatorSet allAnimator = new AnimatorSet();
                allAnimator.play(quickScaleAnimatorSet).after(quickScaleAnimator1);
                quickScaleAnimatorSet = allAnimator;
            }
            
            // The end listener sits on the outermost set, so the reset runs once after every
            // stage.
            quickScaleAnimatorSet.addListener(endListener);
            quickScaleAnimatorSet.start();
            this.animator = quickScaleAnimatorSet;
        }
        
        // Set after the cancel above, so a reset fired by cancelling an earlier quick set cannot
        // overwrite it.
        state = 1;
    }

    public void setWebProgress(int progress) {
        // Negative or 95 and above counts as finished: setProgress starts the quick animation
        // while state is not yet 2, then finishLoading sets state 2 for the end listener.
        if (progress < 0 || progress >= 95) {
            setProgress(progress);
            finishLoading();
        } else {
            
            // Only the first report below 95 starts the slow run; later ones reach setProgress,
            // which returns early below 95 and leaves movement to the animator.
            if(!started) {
            	
            	start();
            	
            }else {
            	setProgress(progress);
            }
        }
    }
    
    public void setProgress(int progress) {
        setProgress((float)Float.valueOf(progress));
    }
    
    public void setProgress(float progress) {
        
        // With state 0, as after a reset, a report of 100 just hides the bar without animating.
        if(state == 0 && progress == 100.0f) {
        
            setVisibility(View.GONE);
        
        }else {
        
            if(getVisibility() == View.GONE) setVisibility(View.VISIBLE);
            
            if(progress < 95.0f) return;
            
            // Once state is 2, further reports of 95 or more start nothing new.
            if(state != 2) {
                animateProgress(true);   
            }
        }
    }
    
    public final void finishLoading() {
        started = false;
        state = 2;
    }

    public void start() {
        started = true;
        setVisibility(View.VISIBLE);
        progress = 0;
        animateProgress(false);
    }

	/**
	 * Goes the same path as a report of 100.
	 */
	public void complete() {
		setWebProgress(100);
	}
}
