/*
 * A LinearLayout that holds a content TextView and a state TextView, found by id, and collapses
 * the text to a line limit. It animates between collapsed and expanded heights on click. setText
 * marks a remeasure as pending and binds the children lazily. The next onMeasure measures the full
 * text, records its height, applies the line limit when collapsed, and shows the state view only
 * when the text has more lines than maxCollapsedLines. onClick flips the collapsed flag, updates
 * the hint and optional icon, notifies the listener and runs ExpandAnimation. setConvertText sets
 * the state without animating.
 */
package administrator.justice.mmhmm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import patient.StringDecoder;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode("", "");
    public TextView contentText, stateText;
    /**
     * Starts true, so text is first shown with the line limit applied.
     */
    public boolean collapsed = true;
    public int maxCollapsedLines;
    public int textHeight;
    /**
     * The gap between this layout's height and the content view's height, read after layout while
     * collapsed. Each animation frame subtracts it so the content's max height covers the text
     * alone.
     */
    public int heightOffset;
    /**
     * Set by setText and cleared by onMeasure; the full two-pass measuring runs only while it is
     * set.
     */
    public boolean pendingMeasure;
    public boolean showImage;
    public int animDuration;
    /**
     * Measured height of the whole view in the collapsed state; onClick animates back to it when
     * collapsing.
     */
    public int fullHeight;
    public float animAlphaStart;
    public Drawable expandDrawable;
    public Drawable collapseDrawable;
    /**
     * With 0, the whole view, the text and the state view all toggle. With 1, only the state view
     * does. Any other value attaches no click listener.
     */
    public int clickListenerType;
    public String expandHint;
    public String collapseHint;
    public OnExpandChangedListener listener;

    /**
     * This constructor skips initAttributes, so maxCollapsedLines and animDuration stay 0; with a
     * limit of 0, any text with one or more lines counts as overflowing.
     */
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Returns the content text, or an empty string before the views are bound.
     *
     * @return CharSequence
     */
    public CharSequence getText() {
        if (contentText == null) {
            return "";
        } else {
            return contentText.getText();
        }
    }

    /**
     * Full height of the laid-out text including compound padding.
     */
    public final int getTextHeight(TextView textView) {
        // The top of line index lineCount is the bottom of the last line, which is the total text
        // height. For example, 5 lines of 20px give 100, plus the top and bottom compound padding.
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    /**
     * Reads the ExpandableTextView attributes.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults are 3 lines, 200 ms and 0.7 when the attribute is absent.
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 3);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, 200);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        clickListenerType = typedArray.getInt(R.styleable.ExpandableTextView_clickListenerType, 0);
        // The TypedArray must be recycled after reading and not used afterwards.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing unless the state view is visible, which onMeasure allows only when the
        // text overflowed the line limit.
        if (stateText.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        if (collapsed) {
            stateText.setText(expandHint);
            if (showImage) {
                Drawable d = getResources().getDrawable(R.mipmap.flash_news_open);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                stateText.setCompoundDrawables(null, null, d, null);
            }
        } else {
            stateText.setText(collapseHint);
            if (showImage) {
                Drawable d = getResources().getDrawable(R.mipmap.flash_news_close);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                stateText.setCompoundDrawables(null, null, d, null);
            }
        }
        if (listener != null) {
            listener.onExpandChanged(collapsed);
        }

        ExpandAnimation expandAnimation;
        if (collapsed) {
            // Collapsing animates from the current height back to the collapsed height recorded in
            // onMeasure.
            expandAnimation = new ExpandAnimation(this, getHeight(), fullHeight);
        } else {
            // Expanding grows the current height by the hidden part of the text. For example,
            // height 120, textHeight 200 and a visible content height of 60 give a target of 260.
            expandAnimation = new ExpandAnimation(this, getHeight(), getHeight() + textHeight - contentText.getHeight());
        }
        // fillAfter keeps the last frame. The height written into the layout params by the final
        // frame stays after onAnimationEnd clears the animation.
        expandAnimation.setFillAfter(true);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Clears any running animation so a quick second click starts from the height the view has
        // reached.
        clearAnimation();
        startAnimation(expandAnimation);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Normal measuring applies unless a setText is pending; a GONE view also skips the extra
        // passes.
        if (!pendingMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        pendingMeasure = false;

        // Measure the full text first to see whether it needs collapsing.
        stateText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Short text returns here with the state view hidden and no limit, so onClick ignores
        // clicks.
        if (contentText.getLineCount() <= maxCollapsedLines) {
            return;
        }
        textHeight = getTextHeight(contentText);
        if (collapsed) {
            contentText.setMaxLines(maxCollapsedLines);
        }

        stateText.setVisibility(View.VISIBLE);
        // The second pass measures the layout with the line limit and the visible state view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {
            // Posting defers the read until after layout, because getHeight during measuring still
            // reflects the previous layout.
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - contentText.getHeight();
                }
            });
            fullHeight = getMeasuredHeight();
        }
    }

    /**
     * Sets the text and the collapsed state without animating.
     */
    public void setConvertText(boolean collapsed, CharSequence text) {
        // If the children are not bound yet, the hint and line-limit steps below are skipped, and
        // only setText binds them.
        clearAnimation();
        this.collapsed = collapsed;
        if (stateText != null) {
            if (collapsed) {
                stateText.setText(expandHint);
                if (showImage) {
                    Drawable d = getResources().getDrawable(R.mipmap.flash_news_open);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    stateText.setCompoundDrawables(null, null, d, null);
                }
            } else {
                stateText.setText(collapseHint);
                if (showImage) {
                    Drawable d = getResources().getDrawable(R.mipmap.flash_news_close);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    stateText.setCompoundDrawables(null, null, d, null);
                }
            }
        }
        clearAnimation();
        if (this.collapsed) {
            if (contentText != null) {
                contentText.setMaxLines(maxCollapsedLines);
            }
        } else {
            if (contentText != null) {
                contentText.setMaxLines(Integer.MAX_VALUE);
            }
        }
        // The layout params must already exist. Resetting to WRAP_CONTENT drops the fixed height
        // left by a previous animation.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // setText sets pendingMeasure, so the requested layout recomputes the overflow and
        // collapsed height for the new text.
        setText(text);
        requestLayout();
    }

    public void setExpandCollapseHintText(String expandHint, String collapseHint) {
        this.expandHint = expandHint;
        this.collapseHint = collapseHint;
    }

    public void setShowImage(boolean isShow) {
        this.showImage = isShow;
        // Only the open icon is set here, whatever the current collapsed state.
        if (stateText != null && isShow) {
            Drawable d = getResources().getDrawable(R.mipmap.flash_news_open);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            stateText.setCompoundDrawables(null, null, d, null);
        }
    }

    public void setText(CharSequence text) {
        // pendingMeasure is set before binding so the next onMeasure runs the full measuring.
        // Empty text hides the whole view, which makes onMeasure take the plain path.
        pendingMeasure = true;
        if (contentText == null) {
            initViews();
        }
        contentText.setText(text);
        setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Binds the child views and their click listeners.
     */
    public final void initViews() {
        // Binding happens lazily from setText, so the children with these ids must already be
        // inflated inside this layout before the first setText.
        contentText = (TextView) findViewById(R.id.expandable_text);
        stateText = (TextView) findViewById(R.id.expandable_state_text);
        if (stateText != null && showImage) {
            Drawable d = getResources().getDrawable(R.mipmap.flash_news_open);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            stateText.setCompoundDrawables(null, null, d, null);
        }
        if (clickListenerType == 0) {
            setOnClickListener(this);
            contentText.setOnClickListener(this);
            stateText.setOnClickListener(this);
        } else if (clickListenerType == 1) {
            contentText.setClickable(false);
            setClickable(false);
            stateText.setOnClickListener(this);
        }
    }

    public class ExpandAnimation extends Animation {
        public final int startHeight;
        public final int endHeight;
        public final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation between heights: start 120, end 260 and time 0.5 give 190, so
            // the content's max height becomes 190 minus heightOffset.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentText.setMaxHeight(newHeight - heightOffset);
            // The height is written straight into the layout params each frame, and requestLayout
            // applies it.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true signals that this animation changes the view's size.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Receives the new collapsed state; onClick calls it before the animation starts.
     */
    public static interface OnExpandChangedListener {
        void onExpandChanged(boolean isCollapsed);
    }

    public void setOnExpandChangedListener(OnExpandChangedListener listener) {
        this.listener = listener;
    }
}
