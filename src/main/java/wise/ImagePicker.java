/*
 * Shows a chooser dialog and starts one of two external activities for an image, through the
 * fragment when one is given and otherwise through the activity. The dialog's "select image"
 * option calls openCamera, which launches PhotoUtils' pick intent under request code 3. The "take
 * photo" option first requests a permission with code 5, and only a grant calls openGallery.
 * openGallery stores an output target and launches under code 4. The host must forward permission
 * results to onRequestPermissionsResult and read the picked path back through getPath.
 */
package wise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import struggle.PermissionHelper;

public class ImagePicker extends dead.ImageChooser {
    public Activity activity;
    public Fragment fragment;
    /**
     * Set by openCamera just before launching; getPath passes it to PhotoUtils, so it stays null
     * until openCamera has run once.
     */
    public Intent cameraIntent;
    /**
     * Filled by openGallery only on API levels below 29; on 29 and above cameraUri is filled
     * instead.
     */
    public String cameraPath;

    public ImagePicker(Activity activity, Fragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Created lazily by showPicker and reused on later calls, so its listener is bound once for
     * this picker.
     */
    public cheap.JetSelf pickerDialog;
    /**
     * A new helper replaces this one on every permission request, and onRequestPermissionsResult
     * forwards only to the latest one.
     */
    public PermissionHelper permissionHelper;
    public Uri cameraUri;

    public String getPath(Intent data) {
        return story.PhotoUtils.resolveImagePath(activity, cameraIntent, data);
    }

    /**
     * Always returns true; the same dialog instance is shown again on each call.
     */
    public boolean showPicker() {
        if (pickerDialog == null) {
            pickerDialog = new cheap.JetSelf(activity, false, false,
                    new cheap.JetSelf.Listener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSelectImage() {
                            // This option launches the intent from openCamera under request code 3
                            // without asking for any permission first.
                            runCamera(ImagePicker.this);
                        }

                        @Override
                        public void onTakePhoto() {
                            // With no fragment the request goes through the activity, so the
                            // result arrives there; in both branches a grant leads to openGallery.
                            if (fragment == null) {
                                runActivityPermission(ImagePicker.this);
                            } else {
                                runFragmentPermission(ImagePicker.this);
                            }
                        }
                    });
        }
        pickerDialog.show();
        return true;
    }

    public static void runCamera(ImagePicker imagePicker) {
        imagePicker.openCamera();
    }

    public static void runGallery(ImagePicker imagePicker) {
        imagePicker.openGallery();
    }

    public static void runActivityPermission(ImagePicker imagePicker) {
        imagePicker.requestActivityPermission();
    }

    public final void requestActivityPermission() {
        permissionHelper = new PermissionHelper();
        // Request code 5 must reach onRequestPermissionsResult unchanged for this callback to
        // fire; a denial does nothing.
        permissionHelper.requestPermission(activity,
                patient.StringDecoder
                        .decode("", ""),
                5, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        runGallery(ImagePicker.this);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }

    public static void runFragmentPermission(ImagePicker imagePicker) {
        imagePicker.requestFragmentPermission();
    }

    public final void requestFragmentPermission() {
        permissionHelper = new PermissionHelper();
        permissionHelper.requestPermission(fragment,
                patient.StringDecoder
                        .decode("", ""),
                5, new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        runGallery(ImagePicker.this);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }

    /**
     * The hosting activity or fragment must call this from its own permission callback; before any
     * request the helper is null and the result is dropped.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Launching through the fragment routes the result to the fragment's onActivityResult instead
     * of the activity's. An exception while building or starting the intent ends the call with
     * nothing launched.
     */
    public final void openCamera() {
        try {
            cameraIntent = story.PhotoUtils.createImagePickIntent();
            if (fragment == null) {
                activity.startActivityForResult(cameraIntent, 3);
            } else {
                fragment.startActivityForResult(cameraIntent, 3);
            }
        } catch (Exception e) {
        }
    }

    public final void openGallery() {
        try {
            final Intent pickIntent;
            // From API 29 the output target is a content Uri; older versions get a fresh temporary
            // file path that PhotoUtils turns into the intent.
            if (Build.VERSION.SDK_INT >= 29) {
                cameraUri = story.PhotoUtils.toContentUri(activity, "");
                pickIntent = story.PhotoUtils.buildUriIntent(cameraUri);
            } else {
                cameraPath = story.PhotoUtils.newTempFilePath();
                pickIntent = story.PhotoUtils.buildPathIntent(activity, cameraPath);
            }
            // Runs after the output target is stored and before the activity starts, so an
            // override can read cameraUri or cameraPath.
            onOutputChosen();
            // The result returns under request code 4, distinct from code 3 in openCamera, so the
            // host can tell the two flows apart.
            if (fragment == null) {
                activity.startActivityForResult(pickIntent, 4);
            } else {
                fragment.startActivityForResult(pickIntent, 4);
            }
        } catch (Exception e) {
        }
    }

    /** 拍照输出位置（cameraUri / cameraPath）选定之后 */
    public void onOutputChosen() {
    }
}
