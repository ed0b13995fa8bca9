package racial;

import android.widget.ImageView;

/**
 * Callback when the photo is tapped, with the coordinates of the tap.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);

}
