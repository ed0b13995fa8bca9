/*
 * A FrameLayout that stacks one TextView per notice and shows one at a time, rotating them on a
 * main-thread handler. setNoticeList and setNoticeList2 rebuild the children from strings or from
 * title objects, show the first item and start rotation when there is more than one. SwitchTask
 * hides the current view with the exit animation, advances currentIndex with wrap-around, shows
 * the next view with the enter animation and reposts itself after noticeDuration. The switching
 * flag prevents double scheduling; only startSwitching and stopSwitching change it. A click
 * reports the view that is shown and its index.
 */
package administrator.decision.character;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import patient.TextDecoder;

public class TextNoticeView extends FrameLayout implements View.OnClickListener {

    /**
     * Default length of the enter and exit animations, in milliseconds.
     */
    public final long shortDelay = 500;
    /**
     * Default time each notice stays visible before the next one replaces it, in milliseconds.
     */
    public final long longDelay = 5000;
    /**
     * Opaque black in ARGB, used when the noticeTextColor attribute is absent.
     */
    public final int defaultColor = 0xff000000;

    public interface ItemClickListener {
        void onItemClick(TextView noticeView, int position);
    }

    public Handler handler;
    /**
     * One TextView per notice, in list order, each also a child of this layout; currentIndex
     * indexes into it.
     */
    public List<TextView> noticeViews;
    public FrameLayout.LayoutParams itemLayoutParams;

    /**
     * Index of the visible item. SwitchTask advances it, and each list rebuild resets it to 0.
     */
    public int currentIndex;
    /**
     * True while a SwitchTask is queued on the handler.
     */
    public boolean switching;
    public long noticeDuration = longDelay;

    public SwitchTask switchTask;

    public AnimationSet enterAnimation;
    public AnimationSet exitAnimation;
    public ItemClickListener itemClickListener;

    public int textColor = defaultColor;
    public TextPaint measurePaint;
    public float textSize;

    public TextNoticeView(Context context) {
        this(context, null);
    }

    public TextNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The main looper makes SwitchTask run on the UI thread whatever thread posts it.
        handler = new Handler(Looper.getMainLooper());

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.TextNoticeView);
        textColor = a.getColor(R.styleable.TextNoticeView_noticeTextColor,
                defaultColor);
        // The fallback is the field's own initial value, 0f. With 0, the created TextViews keep
        // their default size, because setTextSize is only called when textSize > 0.
        textSize = a.getDimension(R.styleable.TextNoticeView_noticeTextSize,
                textSize);
        a.recycle();
        // Both animation sets are built once and shared by every notice view.
        initExitAnimation();
        initEnterAnimation();
        measurePaint = new TextPaint();
        noticeViews = new ArrayList<>();
    }

    /**
     * 跑马灯退出动画
     */
    public final void initExitAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        // Y moves from the view's own position up by one parent height while the view fades from
        // opaque to transparent.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(shortDelay);
        exitAnimation = animationSet;
    }

    /**
     * 跑马灯进入动画
     */
    public final void initEnterAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        // The view starts one parent height below, slides up into place and fades in.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(shortDelay);
        enterAnimation = animationSet;
    }

    /**
     * 创建普通公告条目
     */
    public final TextView createTextView(String text, int maxLines) {

        // position stays 0 when the decoded marker is absent. The marker is then removed, and the
        // text from its former index to the end is coloured. A marker at index 0 also gives no
        // span, because 0 means "no colour" here. Example: a marker at index 5 colours characters
        // 5 to the end of the shortened text.
        int position = 0;
        if (text.contains(TextDecoder.decode("", ""))) {
            position = text.indexOf(TextDecoder.decode("", ""));
        }
        SpannableString spannableString = new SpannableString(text.replace(TextDecoder.decode("", ""), ""));
        if (position != 0) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(TextDecoder.decode("", "")));
            spannableString.setSpan(redSpan, position, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // A single LayoutParams instance is created lazily and shared by every item.
        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        TextView tv = new TextView(getContext());
        tv.setLayoutParams(itemLayoutParams);
        tv.setMaxLines(maxLines);
        // Adds textSize pixels of extra line spacing on top of a 1.02 line-height multiplier.
        tv.setLineSpacing(textSize, 1.02f);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(textColor);
        // Items start hidden; the list setters make only the first one visible.
        tv.setVisibility(View.GONE);
        tv.setText(spannableString);
        // TextView.setTextSize(float) treats the value as sp.
        if (textSize > 0)
            tv.setTextSize(textSize);
        return tv;
    }

    /**
     * Builds a bold, single-line item from the text returned by the title object's munich().
     */
    public final TextView createTitleView(water.JetSelf text) {

        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        TextView tv = new TextView(getContext());
        tv.setLayoutParams(itemLayoutParams);
        tv.setLineSpacing(textSize, 1.02f);
        tv.setLines(1);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(textColor);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setVisibility(View.GONE);
        tv.setText(text.munich());
        if (textSize > 0)
            tv.setTextSize(textSize);
        return tv;
    }

    /**
     * Does nothing while already switching or with fewer than two items. Any pending task is
     * removed before posting, so at most one SwitchTask is queued. The first switch happens after
     * noticeDuration.
     */
    public void startSwitching() {
        if (switching) return;
        if (noticeViews.size() > 1) {
            if (switchTask == null) {
                switchTask = new SwitchTask();
            } else {
                handler.removeCallbacks(switchTask);
            }
            handler.postDelayed(switchTask, noticeDuration);
            switching = true;
        }
    }

    public void stopSwitching() {
        if (!switching) return;
        if (switchTask != null) {
            handler.removeCallbacks(switchTask);
        }
        switching = false;
    }

    public void setEnterAnimation(AnimationSet animationSet) {
        enterAnimation = animationSet;
    }

    public void setExitAnimation(AnimationSet animationSet) {
        exitAnimation = animationSet;
    }

    /**
     * Non-positive values are ignored. SwitchTask reads the field each time it reposts, so a
     * change applies from the next scheduling on.
     */
    public void setNoticeDuration(long noticeDuration) {
        if (noticeDuration > 0) {
            this.noticeDuration = noticeDuration;
        }
    }

    /**
     * Changes only the sets in use now; sets passed later through the setters keep their own
     * durations.
     */
    public void setAnimationDuration(long duration) {
        if (duration > 0) {
            if (enterAnimation != null) {
                enterAnimation.setDuration(duration);
            }
            if (exitAnimation != null) {
                exitAnimation.setDuration(duration);
            }
        }
    }

    /**
     * A null or empty list returns early and leaves the shown views and rotation as they are. If
     * isSpecial is true, createSpannedTextView is used, which ignores maxLines and the given
     * textColor.
     */
    public void setNoticeList(List<String> notices, int textColor, float textSize, int maxLines, boolean isSpecial) {
        if (notices == null || notices.size() == 0) {
            return;
        }

        this.textColor = textColor;
        this.textSize = textSize;

        // Rotation is stopped before the views are cleared, so a queued SwitchTask cannot index
        // into the rebuilt list.
        stopSwitching();
        removeAllViews();
        if (this.noticeViews == null) {
            this.noticeViews = new ArrayList<>();
        }
        this.noticeViews.clear();

        for (int i = 0; i < notices.size(); i++) {
            TextView tv;
            if (isSpecial) {
                tv = createSpannedTextView(notices.get(i));
            } else {
                tv = createTextView(notices.get(i), maxLines);
            }

            noticeViews.add(tv);
            addView(tv);
        }
        currentIndex = 0;
        noticeViews.get(currentIndex).setVisibility(View.VISIBLE);
        // A single item is shown statically; startSwitching would skip it anyway.
        if (notices.size() > 1) {
            startSwitching();
        }
    }

    /**
     * Same rebuild as setNoticeList, but from title objects. LinkMovementMethod makes links in the
     * text clickable, and the transparent highlight stops a tap from painting a background.
     */
    public void setNoticeList2(List<water.JetSelf> notices, int textColor, float textSize) {
        if (notices == null || notices.size() == 0) {
            return;
        }

        this.textColor = textColor;
        this.textSize = textSize;

        stopSwitching();
        removeAllViews();
        if (this.noticeViews == null) {
            this.noticeViews = new ArrayList<>();
        }
        this.noticeViews.clear();

        for (int i = 0; i < notices.size(); i++) {
            TextView tv = createTitleView(notices.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            noticeViews.add(tv);
            addView(tv);
        }
        currentIndex = 0;
        noticeViews.get(currentIndex).setVisibility(View.VISIBLE);
        if (notices.size() > 1) {
            startSwitching();
        }
    }

    /**
     * Two ranges get a colour and bold style. The first runs from one past the start marker to
     * galaxy; the second runs from galaxy + 3 to the index of a third marker. Example: start 2,
     * galaxy 8, third marker 15 gives spans [3,8) and [11,15). setSpan throws
     * IndexOutOfBoundsException if a marker is missing or the ranges come out reversed.
     */
    public final TextView createSpannedTextView(String text) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }

        TextView tv = new TextView(getContext());
        tv.setLayoutParams(itemLayoutParams);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getResources().getColor(R.color.color_c));
        tv.setVisibility(View.GONE);
        int indexOf;
        SpannableString spannableString = new SpannableString(text);
        int galaxy;
        // galaxy is the index of the first marker if the text contains it, otherwise the index of
        // the second marker.
        if (text.contains(TextDecoder.decode("", ""))) {
            galaxy = text.indexOf(TextDecoder.decode("", ""));
        } else {
            galaxy = text.indexOf(TextDecoder.decode("", ""));
        }

        int start = text.indexOf(TextDecoder.decode("", ""));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(TextDecoder.decode("", "")));
        spannableString.setSpan(redSpan, start + 1, galaxy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start + 1, galaxy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int great = galaxy + 3;
        indexOf = text.indexOf(TextDecoder.decode("", ""));

        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor(TextDecoder.decode("", "")));
        spannableString.setSpan(redSpan2, great, indexOf, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), great, indexOf, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString);
        if (textSize > 0)
            tv.setTextSize(textSize);
        return tv;
    }

    public class SwitchTask implements Runnable {

        @Override
        public void run() {
            // 获取要退出的View
            TextView outView = noticeViews.get(currentIndex);
            outView.setVisibility(View.GONE);
            // 启动出屏幕动画
            if (exitAnimation != null) {
                outView.startAnimation(exitAnimation);
            }
            // 获取下一个View
            currentIndex++;
            // Wrap-around: with 3 items, index 2 advances to 3 and is reset to 0.
            if (currentIndex >= noticeViews.size()) {
                // 最后一个View时，回到第一个
                currentIndex = 0;
            }
            TextView inView = noticeViews.get(currentIndex);
            inView.setVisibility(View.VISIBLE);
            // 启动进屏幕动画
            if (enterAnimation != null) {
                inView.startAnimation(enterAnimation);
            }
            // The task reposts itself, so rotation continues until stopSwitching removes it from
            // the handler.
            handler.postDelayed(this, noticeDuration);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the item that is shown now; a click does nothing when no list has been set.
        if (itemClickListener != null && noticeViews != null
                && noticeViews.size() > 0) {
            itemClickListener.onItemClick(noticeViews.get(currentIndex), currentIndex);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        // The whole layout is the click target, so a click anywhere reports the visible item.
        setOnClickListener(this);
        itemClickListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height stays 0 when the spec is EXACTLY or no text size is set. resolveSize then yields
        // the spec's size or 0.
        int height = 0;
        // 高度未固定且设置了字号时，按字体行高计算
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && textSize > 0) {
            measurePaint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = measurePaint.getFontMetrics();
            // Line height from the font metrics. For example, top -30 and bottom 8 give 38 px.
            height = (int) (fontMetrics.bottom - fontMetrics.top);
        }
        setMeasuredDimension(resolveSize(widthMeasureSpec, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Positions outside the list are ignored. Only the text changes; visibility and rotation stay
     * as they are.
     */
    public void setTextViewTitle(int position, water.JetSelf title) {

        if (position >= 0 && position < noticeViews.size()) {
            TextView textView = noticeViews.get(position);
            if (textView != null) {
                textView.setText(title.munich());
            }
        }
    }
}
