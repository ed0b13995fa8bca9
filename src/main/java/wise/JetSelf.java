package wise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** {@link ImagePicker} under its machine-given names; its output path and uri are kept in the callers' fields. */
public class JetSelf extends ImagePicker {

    /** 拍照输出文件（Android 10 以下） */
    public String interrogator;
    /** 拍照输出位置（Android 10 起） */
    public Uri nous;

    public JetSelf(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    @Override
    public void onOutputChosen() {
        interrogator = cameraPath;
        nous = cameraUri;
    }

    /** 选择拍照或相册 */
    public boolean elaboration() {
        return showPicker();
    }

    public String backstairs(Intent data) {
        return getPath(data);
    }

    public void nous(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
