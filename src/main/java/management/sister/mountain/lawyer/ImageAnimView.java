/*
 * Wraps one image in a RelativeLayout and animates one of its float properties from 0.4 to 1.0 and
 * back over three seconds, repeating until cancelled. The image comes from an optional layout
 * attribute at inflation, or later from either setImageSrc overload. The animation starts from the
 * constructor, is restarted when the view becomes VISIBLE, and is cancelled when the view becomes
 * GONE or leaves the window.
 */
package management.sister.mountain.lawyer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import hyh.ph.bn.R;

import patient.StringDecoder;

public class ImageAnimView extends RelativeLayout {

    public ImageView imageView;
    public ObjectAnimator animator;

    public ImageAnimView(Context context) {
        this(context, null);
    }

    public ImageAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor ends up here: it inflates the child layout into this view, applies the
     * image attribute if there is one, and then starts the animation.
     */
    public final void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_image, this);
        imageView = (ImageView) view.findViewById(R.id.imageViewAnim);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnimView);
            if (ta.hasValue(R.styleable.ImageAnimView_image_mipRes)) {
                int imageSrc = ta.getResourceId(R.styleable.ImageAnimView_image_mipRes, 0);
                // A resource id of 0 means no usable image was given, so it is skipped.
                if (imageSrc != 0) {
                    setImageSrc(imageSrc);
                }
            }
            // The TypedArray is recycled whether or not the attribute was present.
            ta.recycle();
        }
        startAnimation(imageView);
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator repeats without end, so it is cancelled when the view is detached from the
        // window.
        if (null != animator) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setImageSrc(int res) {
        imageView.setImageResource(res);
    }

    public void setImageSrc(Bitmap imageSrc) {
        imageView.setImageBitmap(imageSrc);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE neither starts nor cancels the animator, so it keeps running while hidden;
        // VISIBLE starts it again from 0.4.
        if (visibility == VISIBLE) {
            if (null != animator) {
                animator.start();
            }
        } else if (visibility == GONE) {
            if (null != animator) {
                animator.cancel();
            }
        }
    }

    public final void startAnimation(View view) {
        // The values run 0.4, 1.0, 0.4 over 3000 ms, and RESTART begins each repeat again at 0.4.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0.4f, 1.0f, 0.4f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(3000);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

}
