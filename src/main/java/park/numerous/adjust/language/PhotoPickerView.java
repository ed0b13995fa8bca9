/*
 * Renames the image picker's callbacks for its callers: the listener receives this PhotoPickerView
 * instead of the base view, and each removal reports the removed image as an ImageItemView.
 */
package park.numerous.adjust.language;

import android.content.Context;
import android.util.AttributeSet;

import collective.lawn.bombing.source.ImageItemView;
import collective.lawn.bombing.source.ImageViewWithDelete;

/** 选图区（{@link ImagePickerView}，反馈页所用之名）：加图、点图、删图时告诉监听。 */
public class PhotoPickerView extends ImagePickerView {

    public interface OnPickImageListener {
        void onAddClick(PhotoPickerView view);

        void onImageRemove(PhotoPickerView view, ImageItemView item, String imagePath);

        void onImageClick(PhotoPickerView view, int position);
    }

    public PhotoPickerView(Context context) {
        super(context);
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener must not be null, because each add, click or removal event calls it without a
     * check; the null only surfaces at the first event, not here.
     */
    public void setOnPickImageListener(final OnPickImageListener listener) {
        setOnPickImageListener(new ImagePickerView.OnPickImageListener() {
            @Override
            public void onAddClick(ImagePickerView view) {
                listener.onAddClick(PhotoPickerView.this);
            }

            @Override
            public void onImageClick(ImagePickerView view, int index) {
                listener.onImageClick(PhotoPickerView.this, index);
            }

            @Override
            public void onImageRemoved(ImagePickerView view, ImageViewWithDelete image, String path) {
                // A removed image that is not an ImageItemView is passed on as null, but its path
                // is still reported.
                listener.onImageRemove(PhotoPickerView.this, image instanceof ImageItemView ? (ImageItemView) image : null, path);
            }
        });
    }
}
