package wise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** {@link ImagePicker} under the names its callers use; its output path and uri are kept in the callers' fields. */
public class PhotoPicker extends ImagePicker {

    public String currentPhotoPath;
    public String photoPath;
    public Uri photoUri;

    public PhotoPicker(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void onOutputChosen() {
        currentPhotoPath = cameraPath;
        photoPath = cameraPath;
        photoUri = cameraUri;
    }

    public boolean showPickDialog() {
        return showPicker();
    }

    public String getPhotoPath(Intent data) {
        return getPath(data);
    }

    public String getPathFromIntent(Intent data) {
        return getPath(data);
    }
}
