/*
 * Builds an 80dp square image with a 20dp delete button pinned to its top-right corner. Tapping
 * the button passes this view to the registered OnRemoveListener. setResource loads a URL through
 * Glide and remembers it, and clear resets the view for reuse.
 */
package collective.lawn.bombing.source;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

public class ImageViewWithDelete extends RelativeLayout {
    public ImageView imageView;
    public OnRemoveListener listener;
    public String imageUrl;

    public ImageViewWithDelete(Context context) {
        super(context);
        initViews();
    }

    public ImageViewWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageViewWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Every constructor calls this, so each instance gets its own image and delete button. The
     * image is aligned to the bottom and the button to the right, so the two overlap at the
     * corner.
     */
    public final void initViews() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imageParams = new LayoutParams(dpToPx(80), dpToPx(80));
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(imageView, imageParams);

        ImageView deleteButton = new ImageView(getContext());
        deleteButton.setImageResource(R.mipmap.edf_feedback_delete);
        LayoutParams deleteParams = new LayoutParams(dpToPx(20), dpToPx(20));
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(deleteButton, deleteParams);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, for example after clear, a tap does nothing.
                if (listener != null) {
                    listener.onRemove(ImageViewWithDelete.this);
                }
            }
        });
    }

    /**
     * Dropping the listener stops a reused view from reporting removals to its previous owner.
     */
    public void clear(){
        imageUrl = null;
        Glide.with(getContext()).clear(imageView);
        imageView.setImageResource(0);
        listener = null;
    }

    public void setResource(String url) {
        imageUrl = url;
        Glide.with(getContext()).load(url).into(imageView);
    }

    /**
     * At 480 dpi the scale is 480 / 160 = 3. So 80dp gives 240 + 0.5, which truncates to 240
     * pixels; the added 0.5 rounds to the nearest pixel.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * ((float) getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) + 0.5f);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnRemoveListener {
        void onRemove(ImageViewWithDelete imageViewWithDelete);
    }
}
