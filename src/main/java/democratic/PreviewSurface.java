package democratic;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/** The surface the preview is drawn on, under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.camera.CameraSurface}. */
public class PreviewSurface extends com.journeyapps.barcodescanner.camera.CameraSurface {

    public PreviewSurface(SurfaceHolder holder) {
        super(holder);
    }

    public PreviewSurface(SurfaceTexture texture) {
        super(texture);
    }
}
