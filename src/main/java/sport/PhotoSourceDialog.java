/*
 * Builds the base dialog with fixed options and installs an inherited Listener. That Listener
 * turns the dialog's camera and gallery callbacks into calls on an optional OnOptionClickListener,
 * passing this dialog and the view that was tapped.
 */
package sport;

import android.content.Context;
import android.view.View;

/** 选图来源（{@link cheap.JetSelf}，反馈页所用之名）：相册或拍照，点选时告诉监听。 */
public class PhotoSourceDialog extends cheap.JetSelf {

    /**
     * The Listener reads this field at click time, so it may be set after construction; while it
     * is null, taps on either option are dropped.
     */
    public OnOptionClickListener optionListener;

    public interface OnOptionClickListener {
        void onGalleryClick(PhotoSourceDialog dialog, View v);

        void onCameraClick(PhotoSourceDialog dialog, View v);
    }

    public PhotoSourceDialog(Context context) {
        super(context, true, true, null);
        // This assigns the listener field inherited from cheap.JetSelf; onCancel reaches no
        // OnOptionClickListener method.
        listener = new Listener() {
            @Override
            public void onTakePhoto() {
                if (optionListener != null) {
                    optionListener.onCameraClick(PhotoSourceDialog.this, takePhotoView);
                }
            }

            @Override
            public void onSelectImage() {
                if (optionListener != null) {
                    optionListener.onGalleryClick(PhotoSourceDialog.this, selectImgView);
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Sets optionListener, not the inherited listener field, and returns this so the call can be
     * chained after the constructor.
     */
    public PhotoSourceDialog setListener(OnOptionClickListener listener) {
        this.optionListener = listener;
        return this;
    }
}
