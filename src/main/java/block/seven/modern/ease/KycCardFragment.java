/*
 * Collects the front and back images of an identity card for KYC, previews them, uploads each to a
 * server and passes the resulting file list to a callback. A tap on either card area records the
 * target view and slot index, then opens the image picker. onActivityResult resolves the picked
 * URI and showSelectedImage stores it in that slot. submit uploads both sides in parallel on the
 * thread pool, and each successful upload calls submitFiles, which continues only once both remote
 * paths are known. setUploader and setFileListCallback must be called before submit.
 */
package block.seven.modern.ease;

import advantage.AppUtil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anything.ImageAssets;

import captain.ThreadPool;

import collective.concern.hell.degree.FileInfo;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import data.UploadCallback;

import define.ClickUtil;

import file.BitmapUtil;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import patient.StringDecoder;

import story.FileUtil;

import terrorist.NetworkUtil;

import wide.wealth.it.issue.UploadResult;

/**
 * KYC证件正反面图片上传
 */
public class KycCardFragment extends housing.JetSelf implements View.OnClickListener {

    public ImageView cardFrontImage;
    public ImageView uploadIcon4;
    public ImageView uploadIcon1;
    public ImageView uploadIcon3;
    /**
     * Preview view that receives the next picked image; onClick sets it to the front or back
     * preview, and showSelectedImage reads it.
     */
    public ImageView currentImage;
    public View cardFrontAlpha;
    public RelativeLayout cardFrontLayout;
    public ImageView uploadIcon2;
    /**
     * Performs the uploads; when it is null, each upload task returns without uploading.
     */
    public true_.FileUploader uploader;
    /**
     * Receives the finished list in submitFiles; when it is null, a toast is shown instead.
     */
    public data.FileListCallback fileListCallback;

    public ImageView cardBackImage;
    public TextView submitButton;
    public ProgressBar submitProgress;
    public View cardBackAlpha;
    public RelativeLayout cardBackLayout;

    public wise.ImagePicker imagePicker;
    /**
     * frontSelected and backSelected must both be true before updateSubmitButton enables the
     * submit button.
     */
    public boolean frontSelected = false;
    public boolean backSelected = false;
    public Gson gson = new Gson();
    /**
     * Absolute local file paths resolved from the URIs (index 0 front, 1 back); the upload tasks
     * fill them and buildFileList takes file names from them.
     */
    public String[] localPaths = new String[2];
    /**
     * Remote paths parsed from upload responses (index 0 front, 1 back); an empty slot makes
     * submit upload again, and submitFiles needs both slots filled.
     */
    public String[] uploadedPaths = new String[2];
    public int currentIndex = 0;//当前选择的是哪张图片
    /**
     * frontUri and backUri are set by showSelectedImage; submit does nothing until both are
     * non-null.
     */
    public Uri frontUri = null;
    public Uri backUri = null;
    public boolean submitting = false;//是否正在提交


    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_card1;
    }

    public void setUploader(true_.FileUploader uploader) {
        this.uploader = uploader;
    }

    public void setFileListCallback(data.FileListCallback fileListCallback) {
        this.fileListCallback = fileListCallback;
    }

    /**
     * The picker is bound to this fragment, so its results come back through onActivityResult and
     * onRequestPermissionsResult.
     */
    @Override
    public void initData() {
        imagePicker = new wise.ImagePicker(getActivity(), this);
    }

    @Override
    public void initView() {
        submitButton = rootView.findViewById(R.id.sign_in_button);
        submitProgress = rootView.findViewById(R.id.sign_in_progress);
        cardFrontImage = (ImageView) rootView.findViewById(R.id.card_image_view);
        cardFrontAlpha = rootView.findViewById(R.id.card_image_alpha_1);
        cardFrontLayout = rootView.findViewById(R.id.ll_card_image_view);
        cardBackImage = rootView.findViewById(R.id.card_back_image_view);
        cardBackAlpha = rootView.findViewById(R.id.card_back_image_alpha_2);
        cardBackLayout = rootView.findViewById(R.id.ll_card_back_image_view);
        submitButton.setOnClickListener(this);
        cardFrontLayout.setOnClickListener(this);
        cardBackLayout.setOnClickListener(this);
        uploadIcon1 = rootView.findViewById(R.id.text_upload1);
        uploadIcon2 = rootView.findViewById(R.id.text_upload2);
        uploadIcon3 = rootView.findViewById(R.id.text_upload3);
        uploadIcon4 = rootView.findViewById(R.id.text_upload4);
        uploadIcon1.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.uploadIcon1));
        uploadIcon2.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.uploadIcon2));
        uploadIcon3.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.uploadIcon3));
        uploadIcon4.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.uploadIcon4));

        cardFrontImage.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.cardFront));
        cardBackImage.setImageBitmap(BitmapUtil.decodeBitmap(AppUtil.getApp(), ImageAssets.cardBack));
        // Called once after setup; neither side is selected yet, so the button starts disabled.
        updateSubmitButton();
    }

    /**
     * The network check runs before the fast-click debounce, so taps while offline only show a
     * toast.
     */
    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isConnected()) {
            showToast(AppUtil.getString(R.string.no_network_error2));
            return;
        }
        if (ClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.sign_in_button)
            submit();
        else if (id == R.id.ll_card_image_view) {
            // currentImage and currentIndex must be set before the picker opens, because the
            // asynchronous result is stored using them.
            currentImage = cardFrontImage;
            currentIndex = 0;
            if (imagePicker != null) {
                imagePicker.showPicker();
            }
        } else if (id == R.id.ll_card_back_image_view) {
            currentImage = cardBackImage;
            currentIndex = 1;
            if (imagePicker != null) {
                imagePicker.showPicker();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results so the picker can continue once access is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null)
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        switch (requestCode) {
            case 4:
                try {
                    // On Android Q and later only imagePicker.cameraUri is used. Below Q, a path
                    // from the intent is tried first and then cameraPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (imagePicker.cameraUri != null) {
                            uri = imagePicker.cameraUri;
                        }
                    } else {
                        String path = imagePicker.getPath(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = imagePicker.cameraPath;
                            // If neither path exists, cameraPath is cleared and nothing is shown.
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                imagePicker.cameraPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    // uri can still be null here on Q or later if cameraUri was never set;
                    // showSelectedImage then returns without effect.
                    showSelectedImage(uri);
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    // When the intent carries data, its URI is used directly. Otherwise the same
                    // file-path fallback as the camera branch applies.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        String path = imagePicker.getPath(data);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = imagePicker.cameraPath;
                            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                                imagePicker.cameraPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    }
                    String uriStr = uri.toString();
                    // A URI whose text contains the decoded marker is rejected with a tip toast
                    // and is never stored.
                    if (uriStr.contains(StringDecoder.decode("", ""))) {
                        showToast(AppUtil.getString(R.string.kyc_userinfo_backinfo_tips2));
                    } else {
                        showSelectedImage(uri);
                    }

                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Loads the image into the chosen preview, stores the URI for that slot and shows its overlay.
     * Clearing uploadedPaths for the slot makes the next submit upload again instead of reusing
     * the old remote path.
     */
    public final void showSelectedImage(Uri uri) {
        if (uri == null || currentImage == null) return;
        Glide.with(getActivity()).load(uri).into(currentImage);
        uploadedPaths[currentIndex] = null;//重置为null
        if (currentIndex == 0) {
            frontUri = uri;
            frontSelected = true;
            cardFrontAlpha.setVisibility(View.VISIBLE);
        } else if (currentIndex == 1) {
            backUri = uri;
            backSelected = true;
            cardBackAlpha.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    /**
     * If either side has no remote path, both sides are uploaded again in two separate thread pool
     * tasks. Each success stores its remote path and calls submitFiles. Example: the front
     * finishes first, so submitFiles sees uploadedPaths[1] empty and returns. The back finishes
     * next, both slots are filled, and the callback receives the list.
     */
    public final void submit() {
        if (frontUri == null || backUri == null) return;
        if (TextUtils.isEmpty(uploadedPaths[0]) || TextUtils.isEmpty(uploadedPaths[1])) {//如果图片为空就上传
            //上传图片
            showSubmitting();
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The URI is turned into a File off the main thread; a null file or a missing
                    // uploader ends this task.
                    File file = FileUtil.uriToFile(getActivity(), frontUri);
                    if (uploader == null || file == null)
                        return;
                    localPaths[0] = file.getAbsolutePath();
                    uploader.upload(getActivity(), localPaths[0], new UploadCallback() {
                                @Override
                                public void onFailure(String type, String msg) {
                                    // Failure on either side shows the message and restores the
                                    // button so the user can retry.
                                    showToast(msg);
                                    hideSubmitting();
                                }

                                @Override
                                public void onSuccess(Object code) {
                                    try {
                                        // The response's toString is parsed as JSON into
                                        // UploadResult, and its data field becomes the remote
                                        // path.
                                        UploadResult mb = gson.fromJson(code.toString(), UploadResult.class);
                                        uploadedPaths[0] = mb.data;
                                        submitFiles();
                                    } catch (Exception e) {
                                    }
                                }
                            });

                }
            });
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    File file = FileUtil.uriToFile(getActivity(), backUri);
                    if (uploader == null || file == null)
                        return;
                    localPaths[1] = file.getAbsolutePath();
                    uploader.upload(getActivity(), localPaths[1], new UploadCallback() {
                        @Override
                        public void onFailure(String type, String msg) {
                            showToast(msg);
                            hideSubmitting();
                        }

                        @Override
                        public void onSuccess(Object code) {
                            try {
                                UploadResult mb = gson.fromJson(code.toString(), UploadResult.class);
                                uploadedPaths[1] = mb.data;
                                submitFiles();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
        } else {//如果图片不为空就提交
            showSubmitting();
            submitFiles();
        }
    }

    /**
     * Builds one FileInfo per slot in front, back order. The name comes from the local file, the
     * path is the remote path, and the type is a decoded string chosen by index. Example:
     * localPaths[0] "/cache/a.jpg" gives fileName "a.jpg".
     */
    public ArrayList<FileInfo> buildFileList() {
        ArrayList<FileInfo> list = new ArrayList<>();
        for (int i = 0; i < localPaths.length; i++) {
            File file = new File(localPaths[i]);
            FileInfo be = new FileInfo();
            be.fileName = file.getName();
            be.filePath = uploadedPaths[i];
            if (i == 0) {
                be.fileType = StringDecoder.decode("", "");
            } else if (i == 1) {
                be.fileType = StringDecoder.decode("", "");
            }
            list.add(be);
        }
        return list;
    }

    public final void submitFiles() {
        // Returns until both uploads have succeeded, so only the second successful upload reaches
        // the callback.
        if (TextUtils.isEmpty(uploadedPaths[0]) || TextUtils.isEmpty(uploadedPaths[1])) {
            return;
        }
        hideSubmitting();
        ArrayList<FileInfo> list = buildFileList();
        if (fileListCallback != null) {
            fileListCallback.onSubmit(list);
        } else {
            showToast(StringDecoder.decode("", ""));
        }
    }


    /**
     * Enables the button and switches its background only when both sides have been picked.
     */
    public void updateSubmitButton() {
        if (frontSelected && backSelected) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * Disables the button and swaps its label for the progress spinner while uploads run.
     */
    public void showSubmitting() {
        submitting = true;
        submitButton.setClickable(false);
        submitProgress.setVisibility(View.VISIBLE);
        submitButton.setText("");
    }

    public void hideSubmitting() {
        // Restores the label and clickability only when the view has been bound.
        if (submitButton != null) {
            submitting = false;
            submitButton.setClickable(true);
            submitProgress.setVisibility(View.INVISIBLE);
            submitButton.setText(AppUtil.getString(R.string.btn_submit));
        }
    }
}
