/*
 * Lets the user pick two photos, a front and a back, show them in place of sample images, upload
 * both and hand the resulting upload ids to a listener. A tap on either image container records
 * which slot (index 0 or 1, plus its ImageView) is being filled, then PhotoPicker opens its
 * dialog. The picked result comes back through onActivityResult into setImage, which stores the
 * URI and marks that slot ready. The next button is enabled only when both slots are ready;
 * tapping it uploads both files in parallel background tasks, and the upload that finishes second
 * makes uploadFiles report the list. The arrays filePaths and uploadIds are shared by index
 * between all these steps, and reset clears them.
 */
package collective.organic.pocket.drawing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import advantage.ResUtils;

import anything.SampleImages;

import cancer.ResultListener;

import captain.TaskExecutor;

import collective.session.attract.everybody.UploadFileInfo;

import com.bumptech.glide.Glide;

import data.RequestCallback;

import define.ClickUtils;

import file.BitmapUtils;

import housing.BaseFragment;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import layer.GsonHolder;

import patient.StringDecoder;

import production.FileUtils;

import story.UriUtils;

import terrorist.NetworkUtils;

import true_.FileUploader;

import wide.wealth.it.issue.UploadResult;

import wise.PhotoPicker;

public class BackInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by setImage for each slot and cleared by reset; both must be true for updateNextButton
     * to enable the next button.
     */
    public boolean frontReady = false;
    public boolean backReady = false;
    public ImageView frontImageView;
    public ImageView backImageView;
    public View frontAlphaView;
    public View backAlphaView;
    /**
     * Target of the next picked image; onClick sets it together with currentIndex, so the two
     * always name the same slot.
     */
    public ImageView currentImageView;
    public TextView signInButton;     // 下一步按钮
    public RelativeLayout frontContainer;
    public RelativeLayout backContainer;
    public ProgressBar progressBar;   // 加载时显示等待动画
    public PhotoPicker uploader;

    /**
     * Embedded in each fileType by buildFileList and also passed to listener.onResult.
     */
    public int type = 0;
    /**
     * Index 0 is the front and 1 the back; a path is filled only when its upload task turns the
     * URI into a file.
     */
    public String[] filePaths = new String[2];
    /**
     * Server ids from each upload response, indexed like filePaths; a non-empty pair means both
     * sides are uploaded and can be reported without uploading again.
     */
    public String[] uploadIds = new String[2];
    public int currentIndex = 0;
    public ResultListener<ArrayList<UploadFileInfo>> listener;
    public FileUploader callback;
    /**
     * Non-null once the user has picked an image for that side; onNextClicked does nothing until
     * both are set.
     */
    public Uri frontUri = null;
    public Uri backUri = null;


    @Override
    public int getLayoutId(){
        return R.layout.fragment_kyc_userinfo_backinfo1;
    }

    @Override
    public void initData() {
        // The picker gets this fragment so it can start activities whose results arrive in
        // onActivityResult below.
        uploader = new PhotoPicker(getActivity(), this);
        // Dereferences signInButton, so it relies on initView having already run.
        updateNextButton();
    }

    @Override
    public void initView() {

        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);
        frontImageView = (ImageView) rootView.findViewById(R.id.backinfo_image_view);
        frontAlphaView = (View) rootView.findViewById(R.id.backinfo_image_alpha_1);
        frontContainer = (RelativeLayout) rootView.findViewById(R.id.ll_backinfo_image_view);
        backImageView = (ImageView) rootView.findViewById(R.id.backinfo_back_image_view);
        backAlphaView = (View) rootView.findViewById(R.id.backinfo_back_image_alpha_2);
        backContainer = (RelativeLayout) rootView.findViewById(R.id.ll_backinfo_back_image_view);

        // Sample images are shown until the user picks a real photo; reset puts them back.
        frontImageView.setImageBitmap(BitmapUtils.decodeBitmap(ResUtils.getResources(), SampleImages.frontSample));
        backImageView.setImageBitmap(BitmapUtils.decodeBitmap(ResUtils.getResources(), SampleImages.backSample));
        signInButton.setOnClickListener(this);
        frontContainer.setOnClickListener(this);
        backContainer.setOnClickListener(this);
    }

    /**
     * Returns both slots to the empty state, so each side must be picked again and no earlier id
     * can be reported.
     */
    public void reset() {
        frontReady = false;
        backReady = false;
        frontImageView.setImageBitmap(BitmapUtils.decodeBitmap(ResUtils.getResources(), SampleImages.frontSample));
        backImageView.setImageBitmap(BitmapUtils.decodeBitmap(ResUtils.getResources(), SampleImages.backSample));
        frontAlphaView.setVisibility(View.GONE);
        backAlphaView.setVisibility(View.GONE);
        filePaths[0] = null;
        filePaths[1] = null;
        uploadIds[0] = null;
        uploadIds[1] = null;
        frontUri = null;
        backUri = null;
        updateNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current slot untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                // For request code 3 the Intent's data URI is used; without an Intent, a path from
                // the picker or its stored photoPath is tried, and if neither exists on disk the
                // stored path is dropped and nothing changes.
                case 3:
                    Uri selectedUri;
                    if (data != null) {
                        selectedUri = data.getData();
                    } else {
                        String pathFromDir = uploader.getPathFromIntent(data);
                        if (TextUtils.isEmpty(pathFromDir) || !new File(pathFromDir).exists()) {
                            pathFromDir = uploader.photoPath;
                            if (TextUtils.isEmpty(pathFromDir) || !new File(pathFromDir).exists()) {
                                uploader.photoPath = null;
                                return;
                            }
                        }
                        selectedUri = Uri.fromFile(new File(pathFromDir));
                    }
                    // A URI whose text contains the decoded marker is refused with a tip instead
                    // of being displayed.
                    if (selectedUri.toString().contains(StringDecoder.decode("", ""))) {
                        showToast(ResUtils.getString(R.string.kyc_userinfo_backinfo_tips2));
                        break;
                    }
                    setImage(selectedUri);
                    break;
                case 4:
                    Uri cameraUri;
                    // On API 29 and above the picker's own photoUri is used, which may be null;
                    // setImage ignores a null URI.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        if (uploader.photoUri != null) {
                            cameraUri = uploader.photoUri;
                        } else {
                            cameraUri = null;
                        }
                    } else {
                        // Below API 29 the same path fallback as for request code 3 applies,
                        // ending in a file URI.
                        String pathFromDir2 = uploader.getPathFromIntent(data);
                        if (TextUtils.isEmpty(pathFromDir2) || !new File(pathFromDir2).exists()) {
                            pathFromDir2 = uploader.photoPath;
                            if (TextUtils.isEmpty(pathFromDir2) || !new File(pathFromDir2).exists()) {
                                uploader.photoPath = null;
                                return;
                            }
                        }
                        cameraUri = Uri.fromFile(new File(pathFromDir2));
                    }
                    setImage(cameraUri);
                    break;
            }
        } catch (Exception e1) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the picker can continue whatever request it started.
        if (uploader != null) {
            uploader.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallback(FileUploader callback) {
        this.callback = callback;
    }

    /**
     * 根据之前上传文件时获得的 uploadIds[0] 和 uploadIds[1]判断是否上传完成
     * 完成后，通过 listener 的回调方法返回图片上传结果
     */
    public final void uploadFiles() {
        // Runs after each successful upload. Only the call that finds both ids filled reports: if
        // the front finishes first, uploadIds[1] is still empty and that call returns, and the
        // back's success then reports both.
        if (!TextUtils.isEmpty(uploadIds[0]) && !TextUtils.isEmpty(uploadIds[1])) {
            hideLoading();
            ArrayList<UploadFileInfo> list = buildFileList();
            if (listener != null) {
                listener.onResult(list, type);
            } else {
                // Without a listener, loading is still hidden, but the result only produces a
                // toast.
                showToast(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Builds one entry per slot, front first.
     */
    public ArrayList<UploadFileInfo> buildFileList() {
        ArrayList<UploadFileInfo> list = new ArrayList<>();
        for (int i = 0; i < filePaths.length; i++) {
            File file = new File(filePaths[i]); // 当前图片路径
            UploadFileInfo model = new UploadFileInfo();
            model.fileName = file.getName();
            // The upload id, not the local path, goes into filePath; the local file only supplies
            // fileName.
            model.filePath = uploadIds[i];
            if (i == 0) {
                // Each branch puts type between two decoded pieces, so each side's fileType
                // carries the selected type.
                model.fileType = StringDecoder.decode("", "") + type + StringDecoder.decode("", "");
            } else if (i == 1) {
                model.fileType = StringDecoder.decode("", "") + type + StringDecoder.decode("", "");
            }
            list.add(model);
        }
        return list;
    }

    /**
     * 按钮点击事件的监听者
     *
     * @param v 点击的按钮
     */
    @Override
    public void onClick(View v) {

        // Checked before any click is handled, so without a network even picking a photo is
        // blocked.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.sign_in_button) {
            try {
                onNextClicked();
            } catch (Exception e) {
            }
        }

        if (id == R.id.ll_backinfo_image_view) {
            // The slot must be chosen before the dialog opens, because setImage later reads
            // currentImageView and currentIndex to decide where the result goes.
            currentImageView = frontImageView;
            currentIndex = 0;
            if (uploader != null) {
                uploader.showPickDialog();
            }
        }

        if (id == R.id.ll_backinfo_back_image_view) {
            currentImageView = backImageView;
            currentIndex = 1;
            if (uploader != null) {
                uploader.showPickDialog();
            }
        }


    }

    /**
     * 显示加载动画，使下一步按钮不可点击
     */
    public void showLoading() {
        // Clearing the text leaves room for the progress bar, and making the button unclickable
        // blocks a second upload start while one is running.
        signInButton.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }

    /**
     * 不显示加载动画，下一步按钮可以点击
     */
    public void hideLoading() {
        // The null check lets load and the upload callbacks call this even before initView has
        // found the views.
        if (signInButton != null) {
            signInButton.setClickable(true);
            progressBar.setVisibility(View.INVISIBLE);
            signInButton.setText(ResUtils.getString(R.string.btn_next));
        }
    }


    /**
     * 更新下一步按钮状态，设置可点击状态和背景图
     */
    public void updateNextButton() {
        // Only the background and clickability change here; showLoading and hideLoading toggle
        // clickability separately during an upload.
        if (frontReady && backReady) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * 下一步按钮的点击事件
     * 根据 uploadIds[0] 和 uploadIds[1] 是否为空判断图片是否上传成功，上传成功则调用 uploadFiles() 方法，
     * 将得到的文件列表返回；否则调用 callback 的方法上传图片文件，上传得到的结果同样放在 uploadIds[0] 和 uploadIds[1]中
     */
    public final void onNextClicked() {

        // Both sides must have been picked; otherwise the tap is ignored silently.
        if (frontUri == null || backUri == null) {
            return;
        }

        // Both ids present means no photo was replaced since the last upload, so the result can be
        // reported without uploading.
        boolean uploaded = !TextUtils.isEmpty(uploadIds[0]) && !TextUtils.isEmpty(uploadIds[1]);
        if (!uploaded) {
            FileUtils.writeLog(tag, StringDecoder.decode("", "") + filePaths[0]);
            FileUtils.writeLog(tag, StringDecoder.decode("", "") + filePaths[1]);
        }
        // Shown before either path so the button stays blocked until uploadFiles or a failure
        // calls hideLoading.
        showLoading();
        if (uploaded) {
            uploadFiles();
            return;
        }
        // 分别上传正反两面图片
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = UriUtils.uriToFile(getActivity(), frontUri);
                if (callback != null && file != null) {
                    // The local path is recorded just before the upload, so buildFileList can
                    // later take the file name from it.
                    filePaths[0] = file.getAbsolutePath();
                    callback.upload(getActivity(), filePaths[0], new RequestCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            try {
                                UploadResult model2 = GsonHolder.gson.fromJson(response.toString(), UploadResult.class);
                                // The response is parsed as an UploadResult whose data field
                                // becomes the id for this side.
                                uploadIds[0] = model2.data;
                                uploadFiles();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String msg) {
                            // A failure on either side re-enables the button and shows the
                            // message; the other side's id, if it arrived, stays stored, but the
                            // next tap uploads both again because the pair is incomplete.
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
            }
        });
        // Same steps as the front task, for index 1 and backUri.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file2 = UriUtils.uriToFile(getActivity(), backUri);
                if (callback != null && file2 != null) {
                    filePaths[1] = file2.getAbsolutePath();
                    callback.upload(getActivity(), filePaths[1], new RequestCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            try {
                                UploadResult model1 = GsonHolder.gson.fromJson(response.toString(), UploadResult.class);
                                uploadIds[1] = model1.data;
                                uploadFiles();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
            }
        });

    }

    /**
     * 显示选中的图片，并把当前位置的 uploadIds 清为null
     * 表示该图片还未上传
     *
     * @param uri 要设置为的图片的路径
     */
    public final void setImage(final Uri uri) {
        // Ignores results that arrive with no URI or before onClick has chosen a slot.
        if (uri == null || currentImageView == null) {
            return;
        }
        Glide.with(getActivity()).load(uri).into(currentImageView);
        // A newly picked photo voids this side's previous id, so onNextClicked uploads again
        // instead of reporting the old file.
        uploadIds[currentIndex] = null;
        if (currentIndex == 0) {
            frontUri = uri;
            frontReady = true;
            // The overlay view marks the slot as filled.
            frontAlphaView.setVisibility(View.VISIBLE);
        } else if (currentIndex == 1) {
            backUri = uri;
            backReady = true;
            backAlphaView.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    public void setListener(ResultListener<ArrayList<UploadFileInfo>> listener) {
        this.listener = listener;
    }

    // 宿主页面所用的名字

    /** 页面的接口请求到了：照片由它上传 */
    public void setUserInfo(true_.JetSelf request) {
        // The host hands in its request object, and the photos are uploaded through a FileUploader
        // built from it.
        setCallback(new FileUploader(request.hulda));
    }

    /** 选中的银行卡：上传的文件类型与结果里带上它 */
    public void selectItem(int type) {
        // Stores the type used later in each fileType and passed to the listener.
        setType(type);
    }

    /**
     * The items callback is stored as the result listener that uploadFiles reports to.
     */
    public void setOnItemsLoadedListener(cancer.ItemsCallback<ArrayList<UploadFileInfo>> listener) {
        setListener(listener);
    }

    /** 换了一张卡：照片重新选 */
    @Override
    public void refresh() {
        // A new selection discards both picked photos and their ids.
        reset();
    }

    /** 页面显示时：下一步按钮可以点击 */
    public void load() {
        // Makes the next button show its label and no progress when the page appears.
        hideLoading();
    }

    /** 离开页面时：选过的照片不再保留 */
    public void save() {
        // Leaving the page clears the picked photos, so nothing is kept for the next visit.
        reset();
    }


}
