/*
 * Callback for a tap on an image view, with the tap coordinates.
 */
package dining;

import android.widget.ImageView;

public interface PhotoTapListener {

    /**
     * 照片点击
     */
    void onPhotoTap(ImageView view, float x, float y);
}
