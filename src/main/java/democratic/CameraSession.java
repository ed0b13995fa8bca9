/*
 * Drives a CameraController from the main thread by queuing each camera operation as a Runnable on
 * the CameraThread and reporting outcomes back through uiHandler messages. Its life cycle runs
 * markStarted (opens the device), then release (configures and reports the preview size), then
 * open (binds the surface and starts preview), and finally stop (stops preview and closes the
 * device). The started flag is only touched on the main thread and gates every request, while
 * ready tracks whether the camera has fully closed. Failures inside the queued work are turned
 * into zxing_camera_error messages rather than thrown.
 */
package democratic;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import hyh.ph.bn.R;

import patient.StringCodec;
import region.Resolution;
import region.ThreadUtils;

public class CameraSession {

    public static final String TAG = "SilentGate";

    /**
     * True while no camera is held: cleared by markStarted, set again when stopRunnable finishes,
     * or at once by stop() if the session was never started.
     */
    public boolean ready = true;

    /**
     * Main-thread flag set by markStarted and cleared by stop; it gates settings changes,
     * flipping, frame requests, open and release.
     */
    public boolean started = false;

    public CameraController cameraController;
    public Handler uiHandler;
    public PreviewSurface surface;
    public DisplayConfig displayConfig;

    public Handler handler;
    public CameraThread cameraThread;

    /**
     * Default settings handed to the controller in the constructor; they can only be replaced
     * while the session is not started.
     */
    public CameraSettings cameraSettings = new CameraSettings();

    public CameraSession(Context context) {
        ThreadUtils.ensureMainThread();
        cameraThread = CameraThread.getInstance();
        //创建相机
        cameraController = new CameraController(context);
        cameraController.setCameraSettings(cameraSettings);
        // The no-argument Handler binds to the calling thread's looper, so requestFrame posts back
        // to the thread that built the session.
        handler = new Handler();

    }

    /**
     * <h4>设置相机配置</h4>
     */
    public void setCameraSettings(CameraSettings cameraSettings) {
        // Changes are dropped without error while started, so the controller is never reconfigured
        // mid-session.
        if (started) {
            return;
        }
        this.cameraSettings = cameraSettings;
        cameraController.setCameraSettings(cameraSettings);
    }

    /**
     * 相机已启动时在相机线程中请求预览帧
     */
    private void postWhenStarted(final FrameCallback callback) {
        // Checked again after the hop through handler, because stop may have run between
        // requestFrame and this post; the request is then only logged.
        if (!started) {
            Log.d(TAG, StringCodec.decode("", ""));
            return;
        }
        cameraThread.enqueue(() -> applyFrameRequest(callback));
    }

    public final void postError(Exception e) {
        // With no uiHandler set, the error is not reported anywhere beyond the caller's own log
        // call.
        if (uiHandler != null) {
            uiHandler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
        }
    }

    public void setFlipped(final boolean isFlipped) {
        ThreadUtils.ensureMainThread();
        // When not started the flip request is ignored rather than queued for later.
        if (started) {
            cameraThread.enqueue(() -> applyFlipped(isFlipped));
        }
    }

    public final void checkStarted() {
        if (!started) {
            // Raised by open and release when called before markStarted or after stop.
            throw new IllegalStateException(StringCodec.decode("", ""));
        }
    }

    public void open() {
        ThreadUtils.ensureMainThread();

        checkStarted();

        // openRunnable reads surface when it runs, so setSurface must be called before this work
        // reaches the camera thread.
        cameraThread.enqueue(openRunnable);
    }

    public void stop() {
        ThreadUtils.ensureMainThread();
        if (started) {
            cameraThread.enqueue(stopRunnable);
        } else {
            ready = true;
        }
        // Cleared at once even though closing is still queued, so requests made in the meantime
        // are dropped instead of reaching a closing camera.
        started = false;
    }

    /**
     * 启用相机
     */
    public void markStarted() {
        ThreadUtils.ensureMainThread();
        started = true;
        // The camera counts as busy from here until stopRunnable completes.
        ready = false;

        // 打开相机设备
        cameraThread.startAndEnqueue(startRunnable);
    }

    public void release() {
        ThreadUtils.ensureMainThread();
        checkStarted();
        // Queues configuration of the controller followed by the preview-size report to the UI.
        cameraThread.enqueue(previewSizeRunnable);
    }

    public void setSurface(PreviewSurface surface) {
        this.surface = surface;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public void setDisplayConfig(DisplayConfig displayConfig) {
        this.displayConfig = displayConfig;
        cameraController.setDisplayConfig(displayConfig);
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void requestFrame(FrameCallback callback) {
        // Two hops: first onto this session's handler, then onto the camera thread.
        handler.post(() -> postWhenStarted(callback));
    }

    private void applyFrameRequest(FrameCallback callback) {
        cameraController.requestPreviewFrame(callback);
    }

    private void applyFlipped(boolean flipped) {
        cameraController.setFlipped(flipped);
    }

    /**
     * 关闭
     */
    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, StringCodec.decode("", ""));
                //关闭预览
                cameraController.stopPreview();
                //释放相机
                cameraController.close();
            } catch (Exception e) {
                Log.e(TAG, StringCodec.decode("", ""), e);
            }
            // Set even when closing threw, so isReady does not stay false after a failed close.
            ready = true;
            // 发送相机关闭消息给主线程
            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(R.id.zxing_camera_closed);
            }
            cameraThread.onCameraClosed();
        }
    };

    public Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, StringCodec.decode("", ""));
                cameraController.open();
            } catch (Exception e) {
                // Runs on the camera thread, so a failure to open is sent to the UI as an error
                // message instead of propagating.
                postError(e);
                Log.e(TAG, StringCodec.decode("", ""), e);
            }
        }
    };

    public Runnable previewSizeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, StringCodec.decode("", ""));
                // 计算预览分辨率
                cameraController.configure();
                // 通知UI线程预览尺寸已就绪
                if (uiHandler != null) {
                    // The size is read after configure so it reflects the resolution just
                    // computed; it travels as the message object.
                    uiHandler.obtainMessage(R.id.zxing_prewiew_size_ready, getPreviewSize()).sendToTarget();
                }
            } catch (Exception e) {
                postError(e);
                Log.e(TAG, StringCodec.decode("", ""), e);
            }
        }
    };

    public Runnable openRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, StringCodec.decode("", ""));
                // The surface must be attached before startPreview is called.
                cameraController.setPreviewSurface(surface);
                cameraController.startPreview();
            } catch (Exception e) {
                postError(e);
                Log.e(TAG, StringCodec.decode("", ""), e);
            }
        }
    };

    public final Resolution getPreviewSize() {
        return cameraController.getPreviewSize();
    }

    public boolean isReady() {
        return ready;
    }
}
