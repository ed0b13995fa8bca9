package wise;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Picking a file for a web page's upload field; it is {@link ImagePicker}, the photo's output kept in {@link #photoPath} / {@link #photoUri}. */
public class FileChooser extends ImagePicker {

    /** 拍照输出文件（Android 10 以下） */
    public String photoPath;
    /** 拍照输出位置（Android 10 起） */
    public Uri photoUri;

    public FileChooser(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void onOutputChosen() {
        photoPath = cameraPath;
        photoUri = cameraUri;
    }

    public boolean show() {
        return showPicker();
    }

    public boolean open() {
        return showPicker();
    }
}
