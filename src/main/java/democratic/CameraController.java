/*
 * Holds one zxing CameraManager per controller and forwards each call to it, renaming some:
 * setDisplayConfig becomes setDisplayConfiguration, setPreviewSurface becomes setPreviewDisplay,
 * and setFlipped becomes setTorch. Calls follow the library's order: open, configure,
 * setPreviewSurface, then startPreview, with stopPreview before close.
 */
package democratic;

import android.content.Context;

import java.io.IOException;

/**
 * The camera under the names {@link CameraSession} uses; the work is zxing-android-embedded's
 * {@link com.journeyapps.barcodescanner.camera.CameraManager} (a final class, so held rather than extended).
 */
public class CameraController {

    public final com.journeyapps.barcodescanner.camera.CameraManager manager;

    public CameraController(Context context) {
        manager = new com.journeyapps.barcodescanner.camera.CameraManager(context);
    }

    public void setCameraSettings(CameraSettings settings) {
        manager.setCameraSettings(settings);
    }

    public void setDisplayConfig(DisplayConfig config) {
        manager.setDisplayConfiguration(config);
    }

    public void open() {
        manager.open();
    }

    public void configure() {
        manager.configure();
    }

    public void setPreviewSurface(PreviewSurface surface) throws IOException {
        manager.setPreviewDisplay(surface);
    }

    public void startPreview() {
        manager.startPreview();
    }

    public void stopPreview() {
        manager.stopPreview();
    }

    public void close() {
        manager.close();
    }

    public void requestPreviewFrame(FrameCallback callback) {
        manager.requestPreviewFrame(callback);
    }

    // 闪光灯
    public void setFlipped(boolean on) {
        manager.setTorch(on);
    }

    public region.Resolution getPreviewSize() {
        com.journeyapps.barcodescanner.Size size = manager.getPreviewSize();
        // When the manager has no preview size yet, the method returns null instead of a
        // Resolution.
        return size == null ? null : new region.Resolution(size.width, size.height);
    }
}
