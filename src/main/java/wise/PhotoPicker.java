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
        currentPhotoPath = tempPath;
        photoPath = tempPath;
        photoUri = imageUri;
    }

    public boolean showPickDialog() {
        return showPickerDialog();
    }

    public String getPhotoPath(Intent data) {
        return resolveOutput(data);
    }

    public String getPathFromIntent(Intent data) {
        return resolveOutput(data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onPermissionResult(requestCode, permissions, grantResults);
    }
}
