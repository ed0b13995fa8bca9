/*
 * A LinearLayout row that shows up to maxImageCount picked images followed by an add tile.
 * addImage takes a view from a reuse pool, inserts it before the tile, fades it in and slides the
 * tile. removeImage and removeImages take views out and return them to the pool; removeImage also
 * slides later images and the tile back. updateHint keeps the tile's text and icon in step with
 * the count. While an add or shift animation runs, isAnimating makes addImage and removeImage
 * ignore calls.
 */
package park.numerous.adjust.language;

import advantage.ResUtils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import collective.lawn.bombing.source.ImageViewWithDelete;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import patient.StringDecoder;

/*
 * 图片选择组件
 */
public class ImagePickerView extends LinearLayout {

    /**
     * Displayed images in on-screen order; positions in this list are the indices passed to
     * onImageClick.
     */
    public List<ImageViewWithDelete> images = new ArrayList<>();

    /**
     * Cleared image views kept for reuse by obtainImageView; only recycle adds to it.
     */
    public List<ImageViewWithDelete> pool = new ArrayList<>();

    public OnPickImageListener listener;
    public FrameLayout addButton;
    public ImageView addPlus;
    public TextView hintText;
    public int maxImageCount = 3;  // 最大图片数
    /**
     * Set only by AnimationStateListener, so it covers the add and shift animations but not the
     * add tile's fades.
     */
    public boolean isAnimating = false;

    public ImagePickerView(Context context) {
        super(context);
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The add tile is created once here and stays the last child, which addImage relies on
        // when it inserts images before it.
        initViews();
        setMinimumHeight(dp(109));
    }

    /**
     * Builds the 80x80 dp add tile: a plus icon filling a FrameLayout, with the hint text at its
     * bottom, and the tile bottom-aligned in the row.
     */
    public final View initViews() {
        addButton = new FrameLayout(getContext());

        addPlus = new ImageView(getContext());
        addPlus.setScaleType(ImageView.ScaleType.FIT_XY);
        addPlus.setImageResource(R.mipmap.edf_feedback_add);
        addButton.addView(addPlus, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        hintText = new TextView(getContext());
        hintText.setTextColor(0xffb5b5b5);
        hintText.setTextSize(12f);
        hintText.setText(ResUtils.getString(R.string.feedback_add_image));
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        fl.bottomMargin = dp(15);
        addButton.addView(hintText, fl);

        // The tile adds nothing itself; it only reports the click to the listener.
        addButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick(ImagePickerView.this);
            }
        });

        LayoutParams addLp = new LayoutParams(dp(80), dp(80));
        addLp.gravity = Gravity.BOTTOM;
        addView(addButton, addLp);

        return addButton;
    }
    /**
     * Picks one of three states from the image count: with none it shows the initial text and
     * icon; at or above the maximum, or in between, it switches the icon and formats a decoded
     * pattern with two ints. For example, 2 of 3 formats (2, 3), and 3 of 3 formats (3, 3).
     */
    public final void updateHint() {
        int count = images.size();
        if (count <= 0) {
            hintText.setText(ResUtils.getString(R.string.feedback_add_image));
            addPlus.setImageResource(R.mipmap.edf_feedback_add);
        } else if (count >= maxImageCount) {
            hintText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), maxImageCount, maxImageCount));
            addPlus.setImageResource(R.mipmap.a_feedback_add_plus);
        } else {
            hintText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), count, maxImageCount));
            addPlus.setImageResource(R.mipmap.a_feedback_add_plus);
        }
    }
    /**
     * 设置最大图片数量
     */
    public void setMaxCount(int maxCount) {
        // Only stores the value; the hint, icon and tile visibility are not updated until the next
        // add or remove, and images above a lowered limit stay.
        this.maxImageCount = maxCount;
    }
    /**
     * 添加一张图片
     *
     * @param resId 图片资源路径
     */
    public void addImage(String resId) {
        // Dropped silently while an animation runs or once the row is full.
        if (isAnimating || images.size() >= maxImageCount) {
            return;
        }

        ImageViewWithDelete imageView = obtainImageView();
        imageView.setResource(resId);
        setupImage(imageView);

        // Inserts just before the last child, the add tile; for example, with 2 images plus the
        // tile (3 children) the new view goes in at index 2.
        int index = getChildCount() - 1;
        if (index < 0) {
            index = 0;
        }
        addView(imageView, index);

        images.add(imageView);

        // 更新添加按钮状态
        updateHint();

        // 如果达到最大数量，隐藏添加按钮
        if (images.size() >= maxImageCount) {
            // Hiding only fades the tile and makes it unclickable, so it keeps its slot in the
            // layout.
            hideAddButton(true);
        }

        // 播放添加动画
        animateAdded(imageView);

    }
    /**
     * 移除一张图片
     *
     * @param imageView 要移除的图片
     */
    public final void removeImage(ImageViewWithDelete imageView) {
        // A call skipped here leaves the view in images, so onRemove in setupImage does not notify
        // the listener.
        if (isAnimating || imageView == null) {
            return;
        }

        // Captures the images after this one while its index is still known; removing index 0 of 3
        // captures indices 1 and 2.
        List<ImageViewWithDelete> animateViews = new ArrayList<>();
        int index = images.indexOf(imageView);

        if (index < images.size() - 1) {
            animateViews.addAll(images.subList(index + 1, images.size()));
        }

        // 立即从列表中移除view
        removeView(imageView);
        images.remove(imageView);
        // The view is cleared and pooled at once, so the next addImage may hand the same object
        // out again.
        recycle(imageView);
        // 更新添加按钮状态
        updateHint();
        // Fades the tile in on every removal, even if it was already visible.
        showAddButton(true);

        // 对跟随该索引的所有图像启动“左移”动画
        shiftFollowing(imageView, animateViews);
    }

    /**
     * 根据路径列表移除图片
     *
     * @param resPaths 要移除的图片路径列表
     */
    public void removeImages(List<String> resPaths) {
        // Removes every image whose imageUrl is contained in resPaths; paths that match no image
        // are ignored.
        if (resPaths == null) {
            return;
        }

        for (ListIterator<ImageViewWithDelete> iterator = images.listIterator(); iterator.hasNext(); ) {
            ImageViewWithDelete image = iterator.next();
            if (resPaths.contains(image.imageUrl)) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // images is being walked.
                iterator.remove();
                removeView(image);
                recycle(image);
            }
        }
        updateHint();
        // No slide here: remaining views jump into place, the tile appears at once, and
        // onImageRemoved is not called.
        showAddButton(false);
    }

    /**
     * 设置图片选择Listener
     */
    public void setOnPickImageListener(OnPickImageListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on each addImage, including for pooled views; setOnClickListener replaces any earlier
     * click listener.
     */
    public final void setupImage(ImageViewWithDelete imageView) {
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                // The index is looked up at click time, so it reflects removals made since the
                // view was added.
                int idx = images.indexOf(imageView);
                listener.onImageClick(ImagePickerView.this, idx);
            }
        });

        imageView.setOnRemoveListener(new ImageViewWithDelete.OnRemoveListener() {
            @Override
            public void onRemove(ImageViewWithDelete image) {
                // The path is read before removeImage recycles and clears the view.
                String path = image.imageUrl;
                removeImage(image);
                // Reports the removal only when removeImage actually took the view out.
                if (listener != null && !images.contains(image)) {
                    listener.onImageRemoved(ImagePickerView.this, image, path);
                }
            }
        });
    }
    /**
     * Wraps the single new view in a list so it can be passed to animateIn.
     */
    public final void animateAdded(ImageViewWithDelete imageView) {
        List<ImageViewWithDelete> animateViews = new ArrayList<>();
        animateViews.add(imageView);
        animateIn(animateViews);
    }
    // ==================== 动画 ====================

    /**
     * 添加图片时，从左到右进入动画
     */
    public final void animateIn(final List<ImageViewWithDelete> animateViews) {
        if (animateViews == null || animateViews.isEmpty()) {
            return;
        }

        // Slide distance is one view width times the number of views; for one 85 dp image the tile
        // starts 85 dp left of its new slot.
        final int distance = animateViews.get(0).getLayoutParams().width * animateViews.size();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            float alpha = progress;
            // translateX runs from -distance to 0, so the tile starts where it sat before the
            // insert while the new images fade from alpha 0 to 1.
            float translateX = distance * (progress - 1);

            for (ImageViewWithDelete view : animateViews) {
                view.setAlpha(alpha);
            }

            addButton.setTranslationX(translateX);
        });

        animator.addListener(new AnimationStateListener());
        animator.start();
    }

    /**
     * 移除图片时，后续图片与添加按钮的左移动画
     *
     * @param imageView    要移除的图片
     * @param following    位于被移除图片之后的图片
     */
    public final void shiftFollowing(final ImageViewWithDelete imageView,
                                final List<ImageViewWithDelete> following) {
        // The removed view's width is still readable from its layout params after removeView.
        final int distance = imageView.getLayoutParams().width;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();

            // 添加按钮连同图片序列呈左移动画
            float translateX = distance * (1 - progress);
            // Starts one width to the right, where the views sat before the removal, and reaches 0
            // when progress hits 1.
            addButton.setTranslationX(translateX);

            if (!following.isEmpty()) {
                for (ImageViewWithDelete view : following) {
                    view.setTranslationX(translateX);
                }
            }
        });

        animator.addListener(new AnimationStateListener());
        animator.start();
    }

    public final void hideAddButton(boolean animated) {
        // Made unclickable at once, before the fade, so the tile cannot be tapped while it fades
        // out.
        addButton.setClickable(false);
        if (!animated) {
            addButton.setAlpha(0);
            return;
        }

        // No AnimationStateListener is attached here, so this fade leaves isAnimating unchanged.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            addButton.setAlpha(1 - progress);
        });
        animator.start();
    }

    public final void showAddButton(boolean animated) {
        // Clickable again at once, before the fade-in finishes.
        addButton.setClickable(true);
        if (!animated) {
            addButton.setAlpha(1);
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            addButton.setAlpha(progress);
        });
        animator.start();
    }

    public final ImageViewWithDelete obtainImageView() {
        if (!pool.isEmpty()) {
            // Reuses the oldest pooled view, which still has the 85 dp layout params and 5 dp
            // right margin set when it was created.
            return pool.remove(0);
        }

        ImageViewWithDelete imageView = new ImageViewWithDelete(getContext());
        LayoutParams lp = new LayoutParams(dp(85), dp(85));
        lp.rightMargin = dp(5);
        imageView.setLayoutParams(lp);
        return imageView;
    }

    public final void recycle(ImageViewWithDelete imageView) {
        imageView.clear();
        pool.add(imageView);
    }
    /**
     * Converts dp to pixels with densityDpi / 160 and rounds to nearest; for example, 80 dp at 480
     * dpi gives 80 * 3 + 0.5 = 240.5, which truncates to 240.
     */
    public final int dp(float dp) {
        Resources res = getContext().getResources();
        int scalDensity = res.getDisplayMetrics().densityDpi;
        return (int) (dp * (scalDensity / 160f) + 0.5f);
    }


    /**
     * A cancelled animation is treated like an ended one, so the flag is cleared in both cases.
     */
    public class AnimationStateListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimating = true;
        }
    }
    /**
     * Callbacks for a click on the add tile, a click on an image with its current index, and a
     * completed removal with the path the image had.
     */
    public interface OnPickImageListener {

        void onAddClick(ImagePickerView sampleView);

        void onImageClick(ImagePickerView sampleView, int index);

        void onImageRemoved(ImagePickerView sampleView, ImageViewWithDelete imageView, String path);
    }
}
