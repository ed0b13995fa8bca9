/*
 * Feedback screen that collects a message of up to 200 characters, an optional phone number and up
 * to three images, then posts them as one multipart form on a background thread. Images come from
 * the gallery (request 22), the camera (23) or a path in the launching intent. They are tracked in
 * selectedImagePaths alongside the PhotoPickerView, and the preview screen (24) returns paths to
 * drop from both. submit checks the network and the content, uses the submitting flag to block
 * repeat taps and queues a SubmitTask. The task compresses images over 100 KB, uploads them, and
 * on a response code of 200 finishes the activity; otherwise it shows an error toast.
 */
package administrator.justice.island;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import captain.ThreadPool;

import collective.lawn.bombing.source.ImageItemView;

import data.ServerConfig;

import hyh.ph.bn.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import park.numerous.adjust.language.PhotoPickerView;

import block.seven.submit.educational.ImagePreviewActivity;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends sake.BaseActivity implements TextWatcher {

    public final String TAG;

    public PhotoPickerView photoPicker;
    public EditText contentEdit;
    public EditText phoneEdit;
    public TextView wordCountView;
    public TextView submitButton;

    public struggle.PermissionHelper permissionHelper;
    public Uri cameraImageUri;
    public String cameraImagePath;

    /**
     * Paths currently attached, kept in step with photoPicker. The checks in onActivityResult cap
     * the list at three, matching the picker's setMaxCount.
     */
    public final ArrayList<String> selectedImagePaths;

    /**
     * Set by submit and cleared once SubmitTask gets a response or an exception; submit returns
     * early while it is true.
     */
    public boolean submitting;

    public final static String EXTRA_IMAGE_PATH = patient.StringCodec.decode("", "");

    public FeedbackActivity() {
        TAG = patient.StringCodec.decode("", "");
        selectedImagePaths = new ArrayList<>(3);
        submitting = false;
    }

    /**
     * Returns null for a null or empty list. Otherwise there is one entry per existing file: files
     * over 102400 bytes are re-encoded by compressImage into a new path, and smaller ones keep
     * their own path. Empty paths and missing files are dropped, so the result can be shorter than
     * the input.
     */
    public final List<String> compressImagePaths(List<String> filePaths) {
        if (filePaths == null || filePaths.isEmpty()) {
            return null;
        }

        List<String> compressFilePaths = new ArrayList<>();
        String compressFilePath;
        for (String imagePath : filePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                continue;
            }

            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                if (imageFile.length() > 100 * 1024) {
                    compressFilePath = compressImage(imageFile);
                } else {
                    compressFilePath = imagePath;
                }
                compressFilePaths.add(compressFilePath);
            }
        }
        return compressFilePaths;
    }

    public final String compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        long fileSize = file.length();
        long maxResultSize = 100 * 1024;
        // The sample size is the file size divided by 100 KB, rounded up. For example, a 350 KB
        // file gives 3.5 and so 4, and a 250 KB file gives 3.
        options.inSampleSize = (int) Math.ceil(fileSize / (double) maxResultSize);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // Writes the result as a JPEG at quality 100 to a fresh path. On FileNotFoundException the
        // error is only logged, and the path is still returned.
        File resultFile = new File(story.ImageUtils.createImagePath());
        try {
            FileOutputStream fos = new FileOutputStream(resultFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            production.Logger.error(TAG, e);
        }
        return resultFile.getPath();
    }

    /**
     * From API 29 the camera writes into a content Uri, which onActivityResult later copies to a
     * file. On older versions it writes straight to cameraImagePath. Both paths use request code
     * 23, and any exception while building or launching the intent is swallowed, so nothing opens.
     */
    public final void openCamera() {
        try {

            if (Build.VERSION.SDK_INT >= 29) {
                cameraImageUri = story.ImageUtils.createImageUri(this, "");
                Intent intent = story.ImageUtils.getCameraIntentForUri(cameraImageUri);
                startActivityForResult(intent, 23);
            } else {
                cameraImagePath = story.ImageUtils.createImagePath();
                Intent intent = story.ImageUtils.getCameraIntentForPath(FeedbackActivity.this, cameraImagePath);
                startActivityForResult(intent, 23);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Request code 22 is the code that onActivityResult handles as a gallery pick; the launch goes
     * through hostActivity.
     */
    public final void openGallery() {
        Intent intent = story.ImageUtils.getGalleryIntent();
        hostActivity.startActivityForResult(intent, 22);
    }

    /**
     * The positive button opens the app's system settings and then closes this screen; the
     * negative button just closes it.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(this).setMessage(patient.StringCodec.decode("", "")).setPositiveButton(patient.StringCodec.decode("", ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                struggle.PermissionHelper.openAppSettings(FeedbackActivity.this);
                FeedbackActivity.this.finish();
            }
        }).setNegativeButton(patient.StringCodec.decode("", ""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FeedbackActivity.this.finish();
            }
        }).create().show();
    }

    /**
     * The gallery option opens directly. The camera option first goes through the permission
     * check, which opens the camera once both permissions are held.
     */
    public final void showPhotoSourceDialog() {
        new sport.PhotoSourceDialog(this)
                .setListener(new sport.PhotoSourceDialog.OnOptionClickListener() {
                    @Override
                    public void onGalleryClick(final sport.PhotoSourceDialog dialog, View v) {
                        openGallery();
                    }

                    @Override
                    public void onCameraClick(final sport.PhotoSourceDialog dialog, final View v) {
                        requestStoragePermissions();
                    }
                })
                .show();
    }

    /**
     * A path passed in the launching intent becomes the first attached image. Registering this
     * activity as a text watcher drives the submit button's selected state through onTextChanged.
     */
    @Override
    public void initData() {
        String filePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (!TextUtils.isEmpty(filePath)) {
            selectedImagePaths.add(filePath);
            photoPicker.addImage(filePath);
        }

        contentEdit.addTextChangedListener(this);
    }

    /**
     * Every branch needs RESULT_OK, so a cancelled picker or camera leaves all state unchanged,
     * including a pending cameraImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Gallery results are refused once three images are attached. A Uri containing the decoded
        // marker string is rejected with a tip toast; any other Uri is copied to a local JPEG
        // whose path is stored.
        if (requestCode == 22 && data != null) {
            // 相册选择返回
            if (selectedImagePaths.size() >= 3) {
                return;
            }

            Uri photoUri = data.getData();
            if (photoUri == null) {
                return;
            }
            if (photoUri.toString().contains(patient.StringCodec.decode("", ""))) {
                toast(advantage.ResourceUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                return;
            }
            String imagePath = saveUriToFile(photoUri);
            selectedImagePaths.add(imagePath);
            photoPicker.addImage(imagePath);
        } else if (requestCode == 23) {
            // 拍照返回
            if (selectedImagePaths.size() >= 3) {
                return;
            }

            // On API 29 and later the captured Uri is copied to a file here; older versions
            // already have the file at cameraImagePath. The path is cleared after use, so a later
            // empty camera result adds nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                if (cameraImageUri != null) {
                    cameraImagePath = saveUriToFile(cameraImageUri);
                }
            }

            if (TextUtils.isEmpty(cameraImagePath)) {
                return;
            }
            selectedImagePaths.add(cameraImagePath);
            photoPicker.addImage(cameraImagePath);
            cameraImagePath = null;
        } else if (requestCode == 24 && data != null) {
            // 图片预览页面删除图片的操作
            ArrayList<String> deletedImages = data.getStringArrayListExtra(patient.StringCodec.decode("", ""));
            if (deletedImages == null || deletedImages.isEmpty()) {
                return;
            }

            // removeAll drops every copy of each returned path. The picker removes the same paths,
            // so the list and the picker stay in step.
            selectedImagePaths.removeAll(deletedImages);
            photoPicker.removeImages(deletedImages);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper exists only after requestStoragePermissions has created it, so results
        // that arrive before then go only to the superclass.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void initView() {
        photoPicker = findViewById(R.id.piv_add_photo);
        contentEdit = findViewById(R.id.et_content);
        phoneEdit = findViewById(R.id.et_phone_number);
        wordCountView = findViewById(R.id.tv_word_count);
        submitButton = findViewById(R.id.tv_submit);

        submitButton.setOnClickListener(this);
        titleBar.setAppTitle(R.string.feedback_title);

        // Caps the content at 200 characters. The watcher below shows the current length against
        // that same limit of 200.
        contentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLength = s.toString().length();
                wordCountView.setText(String.format(Locale.getDefault(), patient.StringCodec.decode("", ""), textLength, 200));
            }
        });
        // Removing a tile only updates selectedImagePaths. Tapping a tile opens the preview with a
        // copy of the list and the tapped index, and deletions come back under request code 24.
        photoPicker.setMaxCount(3);
        photoPicker.setOnPickImageListener(new PhotoPickerView.OnPickImageListener() {
            @Override
            public void onAddClick(PhotoPickerView view) {
                showPhotoSourceDialog();
            }

            @Override
            public void onImageRemove(PhotoPickerView view, ImageItemView ciiv, String imagePath) {
                selectedImagePaths.remove(imagePath);
            }

            @Override
            public void onImageClick(PhotoPickerView view, int position) {
                Intent intent = new Intent(FeedbackActivity.this, ImagePreviewActivity.class);
                ArrayList<String> paths = new ArrayList<>(selectedImagePaths);
                intent.putStringArrayListExtra(patient.StringCodec.decode("", ""), paths);
                intent.putExtra(patient.StringCodec.decode("", ""), position);
                startActivityForResult(intent, 24);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
        submit(v);
    }

    /**
     * Checks run in order: network, non-empty content, then the submitting flag, so a tap without
     * network or text never sets the flag. Images are compressed here on the calling thread before
     * the task is queued, and the loading indicator is shown after queueing.
     */
    public void submit(View view) {
        production.Logger.debug(TAG, patient.StringCodec.decode("", ""));

        if (!terrorist.NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.feedback_network_error);
            return;
        }

        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.feedback_content_empty);
            return;
        }

        // Ignore repeated taps while a submission is in progress
        if (submitting) {
            production.Logger.debug(TAG, patient.StringCodec.decode("", ""));
            return;
        }
        submitting = true;

        String phone = phoneEdit.getText().toString();
        ArrayList<String> paths =  new ArrayList<>(selectedImagePaths);
        List<String> filePaths = compressImagePaths(paths);
        
        production.Logger.debug(TAG, patient.StringCodec.decode("", ""));
        ThreadPool.getInstance().execute(new SubmitTask(content, phone, filePaths));
        
        showLoading();
    }

    /**
     * Posts to the UI thread, so SubmitTask can call it from its worker thread.
     */
    public final void showToast(final int msgId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new involved.ToastPopup(advantage.ResourceUtils.getContext(), advantage.ResourceUtils.getString(msgId)).show();
            }
        });
    }

    /**
     * The submit button is selected whenever the content has at least one character.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            submitButton.setSelected(true);
        } else {
            submitButton.setSelected(false);
        }
    }

    /**
     * Decodes the Uri into a bitmap and writes it as a JPEG at quality 100 into a new path. The
     * path is returned even when opening the output stream failed and only a log entry was
     * written.
     */
    public final String saveUriToFile(Uri uri) {
        Bitmap bitmap = story.ImageUtils.decodeBitmap(this, uri);
        File resultFile = new File(story.ImageUtils.createImagePath());
        try {
            FileOutputStream fos = new FileOutputStream(resultFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            production.Logger.error(TAG, e);
        }
        return resultFile.getPath();
    }


    /**
     * The camera opens only when both checked permissions are held. Otherwise the helper requests
     * them under request code 5 and opens the camera from onGranted; a denial does nothing.
     */
    public final void requestStoragePermissions() {
        boolean hasReadPermission = legend.PermissionUtils.checkPermission(this, patient.StringCodec.decode("", ""));
        boolean hasWritePermission = legend.PermissionUtils.checkPermission(this, patient.StringCodec.decode("", ""));
        if (hasReadPermission && hasWritePermission) {
            openCamera();
        } else {
            if (permissionHelper == null) {
                permissionHelper = new struggle.PermissionHelper();
            }
            permissionHelper.request(this, patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""), 5, new struggle.PermissionHelper.Callback() {
                @Override
                public void onDenied() {

                }

                @Override
                public void onGranted() {
                    openCamera();
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns the text after the last occurrence of the decoded separator. It returns an empty
     * string for an empty path, for a path without the separator, or when the separator's last
     * occurrence is at index 0.
     */
    public final String getFileName(String path) {
        String fileName = "";
        if (TextUtils.isEmpty(path) || !path.contains(patient.StringCodec.decode("", ""))) {
            return fileName;
        }

        int nameStartPosition = path.lastIndexOf(patient.StringCodec.decode("", ""));
        if (nameStartPosition > 0) {
            fileName = path.substring(nameStartPosition + 1);
        }
        return fileName;
    }

    /**
     * Captures the form values at submit time, so the upload does not read the views from the
     * worker thread.
     */
    public class SubmitTask implements Runnable {

        public final String content;
        public final String phone;
        public final List<String> imagePaths;

        public SubmitTask(String content, String phone, List<String> imagePaths) {
            this.content = content;
            this.phone = phone;
            this.imagePaths = imagePaths;
        }

        @Override
        public void run() {
            production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
            // If the activity is already finishing, the task stops before it builds any request.
            if (isFinishing()) {
                production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                return;
            }
            OkHttpClient client = com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation.buildTcpClient(new OkHttpClient.Builder());
            // The form carries the content, the phone and a value read from app preferences, then
            // one file part per image, named by getFileName.
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            builder.addFormDataPart(patient.StringCodec.decode("", ""), content);
            builder.addFormDataPart(patient.StringCodec.decode("", ""), phone);
            builder.addFormDataPart(patient.StringCodec.decode("", ""), spread.AppStore.getInstance().preferences.getString(patient.StringCodec.decode("", "")));
            // The list passed in goes through compressImagePaths again; a null or empty result
            // adds no file parts.
            List<String> compressFilePaths = compressImagePaths(imagePaths);
            if (compressFilePaths != null && !compressFilePaths.isEmpty()) {
                for (String imagePath : compressFilePaths) {
                    RequestBody photoBody = RequestBody.create(MediaType.parse(patient.StringCodec.decode("", "")), new File(imagePath));
                    builder.addFormDataPart(patient.StringCodec.decode("", ""), getFileName(imagePath), photoBody);
                }
            }
            String reqUrl = ServerConfig.getInstance().getBaseUrl() + patient.StringCodec.decode("", "");
            production.Logger.log(patient.StringCodec.decode("", "") + reqUrl);
            Request request = new Request.Builder()
                    .url(reqUrl)
                    .post(builder.build())
                    .build();
            final Call call = client.newCall(request);

            try {
                Response response = call.execute();
                production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                // The flag is cleared as soon as any response arrives, whatever its status, so the
                // user can tap again after an error.
                submitting = false;
                if (response != null && response.isSuccessful()) {
                    production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    String res = response.body().string();
                    production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", "") + res);
                    if (!TextUtils.isEmpty(res)) {
                        // Success needs an HTTP success status, a non-empty body and a JSON field
                        // equal to 200. optInt reads a missing field as 0, which counts as
                        // failure.
                        int code = new JSONObject(res).optInt(patient.StringCodec.decode("", ""));
                        production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", "") + code);
                        if (code == 200) {
                            showToast(R.string.feedback_submit_success);
                            hideLoading();
                            // This return skips the error toast below.
                            finish();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                production.Logger.debug(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                submitting = false;
                production.Logger.error(patient.StringCodec.decode("", ""), e);
            }
            // Reached after a non-success status, an empty body, a code other than 200 or an
            // exception.
            showToast(R.string.feedback_submit_error);
            hideLoading();
        }
    }
}
